/*
 * Drives one activity to resumed under Robolectric with native graphics, renders its decor view
 * into an ARGB bitmap and writes that bitmap out as a PNG. The WebView step comes before the
 * looper is idled, so anything the page-finished callback posts still runs before the window is
 * drawn.
 */
package com.obvarex.quranenglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts a launcher activity (-Dactivity=MainActivity or MainNoteActivity) as a user would, through
 * to resumed, and saves a picture of its window under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		String name = System.getProperty("activity", "MainActivity");
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.obvarex.quranenglish", "com.obvarex.quranenglish." + name);
		// Class.forName throws ClassNotFoundException for an unknown name, and asSubclass throws
		// ClassCastException for a class that is not an Activity, so a bad -Dactivity stops the
		// test here.
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
		WebView webView = activity.findViewById(R.id.webView);
		if (webView != null) {
			// The host's part: the WebView reports the loaded page as finished and fills the space
			// below the bars with its background colour. Robolectric's WebView takes no size, so its
			// parent is painted in that colour instead.
			ShadowWebView shadow = shadowOf(webView);
			shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
			((View) webView.getParent()).setBackgroundColor(shadow.getBackgroundColor());
		}
		shadowOf(activity.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		// The decor view has a size only after setup() has laid it out; a width or height of 0
		// makes createBitmap throw IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and target/ must already exist or
		// FileOutputStream throws FileNotFoundException.
		File png = new File("target/" + name + ".png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + png);
	}
}
