/* Stand-in for AppCompatActivity: a framework Activity whose toolbar is the action bar. */
package c;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public class j_2 extends Activity {

	/** Sets the toolbar as the action bar. */
	public void v(Toolbar toolbar) {
		setActionBar(toolbar);
	}

	/** The action bar. */
	public ActionBar t() {
		// A new wrapper each call; AppCompat keeps one.
		return new ActionBar(getActionBar());
	}
}
