/*
 * Links page-load events to the reader activity's views and scroll state, which it reads and
 * updates through public fields of MainActivity.
 */
package o1;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvarex.quranenglish.MainActivity;

/**
 * The reader's WebViewClient. It shows the progress bar while a page loads and, when the page has
 * finished, closes the loading dialog and scrolls to an opened bookmark or to the last mark.
 */
public class ReaderWebViewClient extends WebViewClient {

	public final MainActivity activity;

	public ReaderWebViewClient(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressBar.setVisibility(View.GONE);
		// The loading dialog is not cancelable, so only this closes it.
		activity.dialog.dismiss();
		// When satu is set, every finished load scrolls vertically to scrolly; the flag is not
		// cleared here.
		if (activity.satu) {
			view.scrollTo(0, activity.scrolly);
		}
		// The last mark is applied once: clearing lastMarks afterwards keeps later loads from
		// jumping back to it. Because it runs after the satu scroll, it wins when both are set.
		if (activity.lastMarks) {
			h_2.b();
			view.scrollTo(h_2.d.a("x", Integer.class), h_2.d.a("y", Integer.class));
			activity.lastMarks = false;
		}
	}
}
