/*
 * Hosts the reader: a WebView showing bundled HTML pages, with a navigation drawer, toolbar menu,
 * in-page find bar, background colours, font zoom, bookmarks and a last-read mark. onCreate wires
 * everything in a fixed order: loading dialog, binding the billing service, starting the ads SDK
 * and requesting a first interstitial, toolbar and WebView setup, restoring history, then drawer,
 * find bar and keep-screen switch. Settings are split across the default preferences (background
 * colour under "SelectedItem"), "config" (keep-screen flag) and "bookmarks" (title mapped to
 * "url,scrollY"), while the last mark is written through h_2.d. Interstitials are shown after
 * going back or opening bookmarks or notes, and closing one loads the next. Purchase results come
 * back through onActivityResult, which checks the signature with verifyPurchase before reporting
 * the ad-removal purchase.
 */
package com.obvarex.quranenglish;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b2.i1_2;

import billing.BillingHelper;
import billing.BillingServiceConnection;

import c.j_2;

import app.callback.a_2;

import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import k0.n_2;

import o1.h_2;

import org.json.JSONException;
import org.json.JSONObject;

import t1.e_2;
import t1.k_2;

import y2.a3_2;
import y2.jq;
import y2.kq;
import y2.lq;
import y2.mq;
import y2.p00;
import y2.p80;
import y2.sr;
import y2.xn;

/**
 * Implements NavigationView.a_2 for drawer item selection (registered via
 * setNavigationItemSelectedListener(this)), View.OnClickListener for the four find-bar buttons,
 * and BillingHelper.PurchaseListener so the billing helper can hold this activity, which
 * onActivityResult later casts back to MainActivity.
 */
public class MainActivity extends j_2
		implements NavigationView.a_2, View.OnClickListener, BillingHelper.PurchaseListener {

	/**
	 * Latest loading dialog; onCreate and the lastread menu item each replace it with a freshly
	 * shown one.
	 */
	public AlertDialog dialog;
	public EditText editText;
	public NavigationView navView;

	public BillingHelper billingHelper;
	public static final int NONE = 0;

	public ProgressBar progressBar;
	public EditText findBox;
	public RelativeLayout findBar;
	public WebView webView;
	public Button nextButton;
	public Button closeButton;
	public Button searchButton;
	public Button previousButton;
	/**
	 * Set true only when the launching intent carries extras; addFavo branches on it.
	 */
	public boolean satu = false;
	public SharedPreferences defaultSharedPreferences;
	public SharedPreferences.Editor edit;
	/**
	 * Start page, loaded in onCreate and used as the first history entry; addFavo stores it as the
	 * bookmark URL.
	 */
	public String currentUrl = "file:///android_asset/web/quranenglish.html";
	/**
	 * Visited URLs, kept across activity recreation under the Bundle key "lu"; onCreate makes sure
	 * it holds at least one entry.
	 */
	public ArrayList<String> history;
	public SharedPreferences widgetSharedPreferences;
	public Boolean boolFlag;
	public Integer positionList = 11;
	public String catFile;
	/**
	 * Vertical scroll offset in pixels, read from the launching intent's "scrollY" extra and
	 * overwritten when a bookmark is saved.
	 */
	public int scrolly = 0;
	/**
	 * Set true when the lastread menu item starts loading the marked page.
	 */
	public boolean lastMarks = false;

	/**
	 * Currently loaded interstitial, or null when none is ready; showInterstitialAd does nothing
	 * while it is null.
	 */
	public a_2 interstitialAd;

	public BillingHelper.InventoryListener inventoryListener = new BillingHelper.InventoryListener() {};

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public final void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		webView = findViewById(R.id.webView);

		webView.loadUrl("file:///android_asset/web/quranenglish.html");

		// Builds and shows a dialog whose content view is R.layout.layout_loading while the rest
		// of onCreate runs.
		final AlertDialog.Builder builderCustom = new AlertDialog.Builder(this);
		AlertController.AlertParams params = builderCustom.a;
		params.m = false;
		params.r = null;
		params.q = R.layout.layout_loading;


		dialog = builderCustom.a();
		dialog.show();


		// The helper receives the same base64PublicKey resource that verifyPurchase reads when
		// checking signatures.
		billingHelper = new BillingHelper(this, getResources().getString(R.string.base64PublicKey));
		billingHelper.checkNotDisposed();
		billingHelper.debugLogging = true;
		billingHelper.debugTag = "QuranEnglish";
		billingHelper.purchaseListener = this;

		// Start the in-app billing setup by binding to the Play billing service
		BillingHelper helper = this.billingHelper;
		BillingHelper.SetupListener billingListener = new BillingHelper.SetupListener() {};
		helper.checkNotDisposed();
		// Setup may run only once per helper; a second attempt on the same helper throws instead
		// of binding twice.
		if (helper.setupDone) {
			throw new IllegalStateException("IAB helper is already set up.");
		}
		helper.logDebug("Starting in-app billing setup.");
		helper.serviceConnection = new BillingServiceConnection(helper, billingListener);
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		// Binds only when the package manager resolves a service for this intent inside the Play
		// package; otherwise no bind is attempted and only describeResponse(3) is called.
		if (!helper.context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
			helper.context.bindService(serviceIntent, helper.serviceConnection, Context.BIND_AUTO_CREATE);
		} else {
			BillingHelper.describeResponse(3);
		}

		// Initialize the Google Mobile Ads SDK
		NoOpCallback initListener = new NoOpCallback();
		mq settingManager = mq.a();
		// Runs under the lock held in settingManager.b: if d is already set the listener is only
		// queued, if e is set c() runs, otherwise d is set before queuing and the start sequence
		// runs, so a second caller entering the lock takes the queuing branch.
		synchronized (settingManager.b) {
			if (settingManager.d) {
				mq.a().a.add(initListener);
			} else if (settingManager.e) {
				settingManager.c();
			} else {
				settingManager.d = true;
				mq.a().a.add(initListener);
				try {
					if (a3_2.g == null) {
						a3_2.g = new a3_2(3);
					}
					a3_2.g.c(this, null);
					settingManager.d(this);
					settingManager.c.z2(new lq(settingManager));
					settingManager.c.d1(new p00());
					settingManager.c.b();
					settingManager.c.k3(null, new w2.b_2<>(null));
					sr.a(this);
					if (!xn.d.c.a(sr.i3).booleanValue() && !settingManager.b().endsWith("0")) {
						i1_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						settingManager.g = new kq(settingManager, 0);
						p80.b.post(new jq(settingManager, initListener, 0));
					}
				} catch (RemoteException e) {
					// A RemoteException from any step of the start sequence is logged and onCreate
					// continues.
					i1_2.j("MobileAdsSettingManager initialization failed", e);
				}
			}
		}
		// The first interstitial is requested during onCreate, so one can be ready for the first
		// back or bookmark navigation.
		loadInterstitialAd();
		// The "config" preferences hold the "noImageMode" switch state.
		this.widgetSharedPreferences = this.getSharedPreferences("config", MODE_PRIVATE);


		Toolbar toolbar = findViewById(R.id.toolbar);
		v(toolbar);
		t().m();
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect; both
		// are API 21 calls, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			final Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.parseColor("#330716"));
		}


		webView = findViewById(R.id.webView);

		webView.setWebViewClient(new o1.ReaderWebViewClient(this));
		// Default preferences are fetched lazily; the same null check guards every reader of
		// "SelectedItem".
		if (defaultSharedPreferences == null) {
			defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		}
		// Background is white until a colour menu item has saved "SelectedItem".
		int color = defaultSharedPreferences.getInt("SelectedItem", Color.WHITE);
		webView.setBackgroundColor(color);


		// Built-in pinch zoom is kept while the on-screen zoom buttons are hidden.
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(false);
		webView.setWebChromeClient(new WebChromeClient());
		// After recreation the history list comes back from the Bundle that onSaveInstanceState
		// filled.
		if (savedInstanceState != null) {
			history = savedInstanceState.getStringArrayList("lu");
		}
		// On first launch, or when the restored list is empty, history is seeded with the start
		// page.
		if (history == null || history.isEmpty()) {
			history = new ArrayList<String>();
			history.add(currentUrl);
		}
		webView.loadUrl(currentUrl);
		String prefsName = getPackageName();

		// Locked on h_2.class; an empty package name throws, and h_2.d is initialised with this
		// context only while its flag a is false, so repeated onCreate calls do not redo it.
		synchronized (h_2.class) {
			if (TextUtils.isEmpty(prefsName)) {
				throw new RuntimeException("You must provide a valid context and shared prefs name when initializing Remember");
			}
			h_2 remember = h_2.d;
			if (!remember.a) {
				remember.c(this, prefsName);
			}
		}

		progressBar = findViewById(R.id.progressBar);
		// Tints the progress spinner with the same colour as the status bar.
		progressBar.getIndeterminateDrawable()
				.setColorFilter(Color.parseColor("#330716"), PorterDuff.Mode.SRC_IN);

		// Any extras at all set satu; the "catFile" URL is loaded over the start page and the
		// "scrollY" extra is kept in scrolly.
		if (getIntent().getExtras() != null) {
			satu = true;
			catFile = getIntent().getStringExtra("catFile");
			scrolly = getIntent().getIntExtra("scrollY", 0);
			webView.loadUrl(catFile);
			Log.e("[GetExtra]", " | catfile: " + catFile + " | Scroll: " +
					scrolly + " | CurrentUrl: " + this.currentUrl);
		}

		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// Connects the drawer to the toolbar and registers the toggle as the drawer's listener.
		c.d_2 toggle = new c.d_2(
				this, drawer, toolbar);
		drawer.setDrawerListener(toggle);
		toggle.e(toggle.b.n() ? 1.0f : 0.0f);
		int descriptionRes;
		if (toggle.b.n()) {
			descriptionRes = toggle.e;
		} else {
			descriptionRes = toggle.d;
		}

		if (!toggle.f && !toggle.a.d()) {
			Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
			toggle.f = true;
		}

		toggle.a.b(toggle.c_4, descriptionRes);

		navView = findViewById(R.id.nav_view);
		navView.setNavigationItemSelectedListener(this);


		nextButton = findViewById(R.id.nextButton);
		closeButton = findViewById(R.id.closeButton);
		searchButton = findViewById(R.id.searchButton);
		previousButton = findViewById(R.id.previousButton);
		findBox = findViewById(R.id.findBox);
		// Single-line input, so Enter reaches the key listener below as a search trigger rather
		// than adding a new line.
		findBox.setSingleLine(true);
		findBox.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down of Enter searches, so one press runs one search instead of
				// also firing on key-up.
				if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
						(keyCode == KeyEvent.KEYCODE_ENTER)) {
					MainActivity.this.webView.findAllAsync(findBox.getText().toString());

					try {
						// Any failure of the reflective lookup or call is swallowed, so the search
						// itself still runs.
						Method[] methods = WebView.class.getDeclaredMethods();

						// Hidden WebView method that keeps the find highlights visible
						for (Method method : methods) {
							if (method.getName().equals("setFindIsUp")) {
								method.setAccessible(true);
								method.invoke(MainActivity.this.webView, true);
								break;
							}
						}

					} catch (Exception ignored) {
					} finally {
						// The soft keyboard is hidden in finally, whether or not the reflective
						// call succeeded, and only while some view has focus.
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						if (getCurrentFocus() != null) {
							imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						}
					}
				}
				// Returning false leaves the key event unconsumed, so normal EditText handling
				// still runs.
				return false;
			}
		});


		nextButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		previousButton.setOnClickListener(this);


		// Must run after navView and widgetSharedPreferences are assigned above, since it reads
		// both.
		setupKeepScreenSwitch();
	}

	@Override
	public final void onDestroy() {

		super.onDestroy();
		// Disposes the billing helper inline: clears setupDone, unbinds when a connection was
		// created, then marks it disposed.
		BillingHelper helper = billingHelper;
		if (helper != null) {
			helper.logDebug("Disposing.");
			helper.setupDone = false;
			if (helper.serviceConnection != null) {
				helper.logDebug("Unbinding from service.");
				Context context = helper.context;
				if (context != null) {
					context.unbindService(helper.serviceConnection);
				}
			}
			// Dropping context, connection, service and listener means the helper keeps no
			// reference to this activity after destruction.
			helper.disposed = true;
			helper.context = null;
			helper.serviceConnection = null;
			helper.service = null;
			helper.purchaseListener = null;
		}

		// Later billing calls in onActivityResult read this field, which is null from here on.
		billingHelper = null;

	}

	/**
	 * Syncs the drawer's keep-screen switch with the "noImageMode" flag in "config"; the default
	 * true keeps the screen on for a fresh install, and the window flag and title are set before
	 * the listener is attached, so the initial setChecked triggers no toast.
	 */
	public final void setupKeepScreenSwitch() {
		SwitchCompat switchItem = navView.getMenu()
				.findItem(R.id.noImagesSwitch)
				.getActionView()
				.findViewById(R.id.noImagesSwitch);

		boolean keepScreenOn = widgetSharedPreferences.getBoolean("noImageMode", true);


		if (keepScreenOn) {
			switchItem.setChecked(true);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// The title is changed on the menu item at position 4 of the drawer menu, so
			// reordering the menu moves which item gets this title.
			navView.getMenu().getItem(4).setTitle("Keep Screen On");
		} else {
			switchItem.setChecked(false);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			navView.getMenu().getItem(4).setTitle("Keep Screen Off");
		}


		// Each toggle saves the flag with apply(), which writes asynchronously, then updates the
		// window flag, the title and shows a toast.
		switchItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
				if (isChecked) {
					widgetSharedPreferences.edit().putBoolean("noImageMode", true).apply();
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					navView.getMenu().getItem(4).setTitle("Keep Screen On");
					Toast.makeText(MainActivity.this, "The screen will always keep on", Toast.LENGTH_LONG).show();
				} else {
					widgetSharedPreferences.edit().putBoolean("noImageMode", false).apply();
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					navView.getMenu().getItem(4).setTitle("Keep Screen Off");
					Toast.makeText(MainActivity.this, "The screen will turn off after a while", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Checks the item id against each action in turn; the branches that return true consume the
	 * event, while exitmenu and back_button have no return and fall through to the later checks
	 * and then super.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.exitmenu) {
			// No return follows, so after the dialog is shown the remaining id checks run and
			// super handles the item.
			confirmExit();
		}
		if (item.getItemId() == R.id.action_search) {

			findBar = findViewById(R.id.layoutId);
			if (defaultSharedPreferences == null) {
				defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			}
			findBar.setBackgroundColor(defaultSharedPreferences.getInt("SelectedItem", Color.WHITE));
			// Toggles only between GONE and VISIBLE; a bar in any other visibility state is left
			// as it is.
			if (findBar.getVisibility() == View.GONE) {
				findBar.setVisibility(View.VISIBLE);
			} else if (findBar.getVisibility() == View.VISIBLE) {
				findBar.setVisibility(View.GONE);
			}
			return true;
		}


		if (item.getItemId() == R.id.savehere) {
			addFavo();
			return true;
		}
		if (item.getItemId() == R.id.favorites) {
			Intent intent = new Intent(this, BookmarksActivity.class);
			startActivity(intent);
			showInterstitialAd();
			return true;
		}
		if (item.getItemId() == R.id.increasefont) {
			WebSettings settings = webView.getSettings();
			// Text zoom is a percentage: for example 100 becomes 110 here, and 110 becomes 100
			// with decreasefont.
			settings.setTextZoom(settings.getTextZoom() + 10);
			return true;
		}
		if (item.getItemId() == R.id.decreasefont) {
			WebSettings settings = webView.getSettings();
			settings.setTextZoom(settings.getTextZoom() - 10);
			return true;
		}

		if (item.getItemId() == R.id.back_button) {
			// Same back behaviour as onBackPressed, minus the drawer check; no return follows.
			if (this.webView.canGoBack()) {
				webView.goBack();
				showInterstitialAd();
			} else {
				finish();
			}
		}
		if (item.getItemId() == R.id.markthisplace) {
			saveLastMark();
			Toast.makeText(this, "Marked", Toast.LENGTH_SHORT).show();
			return true;
		}

		if (item.getItemId() == R.id.lastread) {
			// The item acts only when a last mark was saved under "lu"; otherwise it consumes the
			// event and does nothing.
			h_2.b();
			h_2 remember = h_2.d;
			if (remember.c.containsKey("lu")) {
				final AlertDialog.Builder builderCustom = new AlertDialog.Builder(this);
				AlertController.AlertParams params = builderCustom.a;
				params.m = false;
				params.r = null;
				params.q = R.layout.layout_loading;


				dialog = builderCustom.a();
				dialog.show();
				lastMarks = true;
				h_2.b();
				String lastUrl = remember.a("lu", String.class);
				// A mark stored without a URL becomes an empty string before loading.
				if (lastUrl == null) {
					lastUrl = "";
				}

				// History is reset to exactly two entries, the start page followed by the marked
				// URL.
				history.clear();
				history.add(currentUrl);
				history.add(lastUrl);
				webView.loadUrl(lastUrl);

				Toast.makeText(this, "The last marked place", Toast.LENGTH_LONG).show();

			}
			return true;
		}


		if (item.getItemId() == R.id.savetonote) {
			Intent intent = new Intent(this, NoteActivity.class);
			startActivity(intent);
			showInterstitialAd();
			return true;
		}


		// Each colour item paints both the find bar and the WebView, then persists the colour so
		// onCreate restores it.
		if (item.getItemId() == R.id.greybackground) {

			webView = findViewById(R.id.webView);
			findBar = findViewById(R.id.layoutId);
			findBar.setBackgroundColor(Color.GRAY);
			webView.setBackgroundColor(Color.GRAY);
			saveBackgroundColor(Color.GRAY);
			return true;

		}
		if (item.getItemId() == R.id.defaultcolor) {

			webView = findViewById(R.id.webView);
			findBar = findViewById(R.id.layoutId);
			findBar.setBackgroundColor(Color.WHITE);
			webView.setBackgroundColor(Color.WHITE);
			saveBackgroundColor(Color.WHITE);
			return true;

		}
		if (item.getItemId() == R.id.acikboz) {

			webView = findViewById(R.id.webView);
			findBar = findViewById(R.id.layoutId);
			findBar.setBackgroundColor(Color.LTGRAY);
			webView.setBackgroundColor(Color.LTGRAY);
			saveBackgroundColor(Color.LTGRAY);
			return true;

		}

		if (item.getItemId() == R.id.plum) {

			webView = findViewById(R.id.webView);
			findBar = findViewById(R.id.layoutId);
			findBar.setBackgroundColor(Color.parseColor("#F1D5EE"));
			webView.setBackgroundColor(Color.parseColor("#F1D5EE"));

			saveBackgroundColor(Color.parseColor("#F1D5EE"));
			return true;
		}


		if (item.getItemId() == R.id.pasir) {

			webView = findViewById(R.id.webView);
			findBar = findViewById(R.id.layoutId);
			findBar.setBackgroundColor(Color.parseColor("#CEC79C"));
			webView.setBackgroundColor(Color.parseColor("#CEC79C"));

			saveBackgroundColor(Color.parseColor("#CEC79C"));
			return true;
		}

		return super.onOptionsItemSelected(item);

	}

	/**
	 * Asks for a bookmark title in the add_favorito layout; on YES the current page and scroll
	 * offset are saved under that title in the "bookmarks" preferences.
	 */
	private void addFavo() {
		final AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);

		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.add_favorito, null);

		AlertController.AlertParams params = myAlertDialog.a;
		params.r = dialogView;
		params.q = 0;
		params.d = "Do you want save this place?";


		editText = dialogView.findViewById(R.id.addfavorite);

		myAlertDialog.c("YES",
				new DialogInterface.OnClickListener() {


					public void onClick(DialogInterface arg0, int arg1) {
						SharedPreferences savedCat = getSharedPreferences("bookmarks", MODE_PRIVATE);
						SharedPreferences.Editor editor = savedCat.edit();
						if (satu == true) {
							catFile = currentUrl;
							scrolly = webView.getScrollY();
						} else {
							catFile = currentUrl;
							scrolly = webView.getScrollY();
						}
						editor.putString(editText.getText().toString(), catFile + "," + scrolly);
						// commit() writes synchronously before the toast appears.
						editor.commit();
						Log.e("[Bookmark ID]", "MATCHED: " + catFile + " | Scroll: " + scrolly);
						Toast.makeText(MainActivity.this, "Saved", Toast.LENGTH_SHORT).show();
					}
				});
		myAlertDialog.b("NO", new CloseDialogOnClickListener());
		myAlertDialog.d();

	}

	/**
	 * Three-button exit prompt: "evet" quits at once, "kaydet" saves the last mark and then quits,
	 * and "hayir" only closes the prompt.
	 */
	public final void confirmExit() {
		final AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.a.f = "Do you want leave without marking this place?";
		myAlertDialog.c(getText(R.string.evet), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {
				// finishAffinity closes this task's activities and System.exit then ends the
				// process.
				finishAffinity();
				System.exit(0);
			}
		});
		myAlertDialog.b(getText(R.string.kaydet), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {
				saveLastMark();
				// The exit is posted 100 ms later on the main thread instead of running at once,
				// after saveLastMark has returned.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						finishAffinity();
						System.exit(0);
					}
				}, 100);
			}
		});
		// Third button, labelled with R.string.hayir, whose listener only dismisses.
		myAlertDialog.a.k = getText(R.string.hayir);
		myAlertDialog.a.l = new DismissNoListener();
		myAlertDialog.a().show();
	}

	/**
	 * Requests an interstitial; on success the result is stored in interstitialAd, on failure the
	 * field is cleared so nothing stale is shown.
	 */
	public final void loadInterstitialAd() {

		e_2.a_2 requestBuilder = new e_2.a_2();
		a_2.a(this, "ca-app-pub-0000000000000000/0000000000", new e_2(requestBuilder),
				new c2.b_2() {
					@Override
					public final void b(Object result) {
						interstitialAd = (a_2) result;
					}

					@Override
					public final void a(k_2 error) {
						interstitialAd = null;
					}
				});
	}

	/**
	 * Shows the ad only if one is loaded; the override b clears the field and requests a new ad,
	 * so each shown ad is followed by one fresh load, while a call with no ad loaded starts no
	 * load.
	 */
	public final void showInterstitialAd() {
		if (interstitialAd != null) {
			interstitialAd.d(MainActivity.this);
			interstitialAd.b(new n_2() {
				@Override
				public final void b() {
					interstitialAd = null;
					loadInterstitialAd();
				}

				@Override
				public final void c() {
				}
			});
		}
	}

	/**
	 * Appends the package name as the id query: a base string "x" yields the URI "x?id=" followed
	 * by getPackageName().
	 */
	public final Intent buildAppUrlIntent(String appId) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", appId, getPackageName())));
		// The opened activity is kept out of the back stack and opened as a separate document in
		// its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		return intent;
	}

	/**
	 * Builds exactly the same intent as buildAppUrlIntent for the given base string.
	 */
	public final Intent buildAppLinkIntent(String appLink) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", appLink, getPackageName())));
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		return intent;
	}

	/**
	 * Back first closes the drawer when drawer.n() holds; otherwise the WebView steps back with an
	 * interstitial, and only with no page history left does the activity finish.
	 */
	@Override
	public final void onBackPressed() {

		DrawerLayout drawer = findViewById(R.id.drawer_layout);

		if (drawer.n()) {
			drawer.b();
		} else {
			if (this.webView.canGoBack()) {
				webView.goBack();
				showInterstitialAd();
			} else {
				finish();
			}
		}
	}

	/**
	 * findBar is assigned only in onOptionsItemSelected, so the close button relies on the
	 * find bar having been opened from the menu.
	 */
	@Override
	public void onClick(View v) {
		if (v == nextButton) {
			// true moves to the next match of the last findAllAsync search, false at
			// previousButton moves to the previous one.
			webView.findNext(true);
		} else if (v == searchButton) {
			webView.findAllAsync(findBox.getText().toString());
		} else if (v == previousButton) {
			webView.findNext(false);
		} else if (v == closeButton) {
			findBar.setVisibility(View.GONE);
			// Removes the match highlights along with hiding the bar.
			webView.clearMatches();
		}
	}


	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Stores the WebView's horizontal and vertical scroll offsets under "x" and "y" and the
	 * current URL under "lu" through h_2.d, calling h_2.b() before each write; the lastread menu
	 * item reads "lu" back.
	 */
	public final void saveLastMark() {
		int x = webView.getScrollX();
		h_2.b();
		h_2 remember = h_2.d;
		remember.d("x", x);
		int y = webView.getScrollY();
		h_2.b();
		remember.d("y", y);
		String lu = webView.getUrl();
		h_2.b();
		remember.d("lu", lu);
	}

	/**
	 * Persists the colour under "SelectedItem" with a synchronous commit, so onCreate and the find
	 * bar pick it up next time.
	 */
	public final void saveBackgroundColor(int backgroundColor) {
		if (defaultSharedPreferences == null) {
			defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		}
		edit = defaultSharedPreferences.edit();
		edit.putInt("SelectedItem", backgroundColor);
		edit.commit();
	}

	/**
	 * Handles a result only when requestCode equals the billing helper's requestCode; every other
	 * result is passed to super.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Results of the billing purchase flow are handled here; anything else goes to the superclass
		BillingHelper helper = billingHelper;
		Log.d(helper.debugTag, "handleActivityResult");
		boolean handled = true;
		// Any other request code leaves handled false so the superclass receives it.
		if (requestCode != helper.requestCode) {
			handled = false;
		} else {
			helper.checkNotDisposed();
			helper.checkSetupDone("handleActivityResult");
			helper.flagEndAsync();
			// Each error path reports to the user only while purchaseListener is set, which
			// onDestroy clears.
			if (data == null) {
				helper.logError("Null data in IAB activity result.");
				String message = "Null data in IAB result (response: " + BillingHelper.describeResponse(-1002) + ")";
				if (helper.purchaseListener != null) {
					Toast.makeText((MainActivity) helper.purchaseListener, message, Toast.LENGTH_SHORT).show();
				}
			} else {
				// RESPONSE_CODE may be absent (treated as 0), an Integer, or a Long narrowed to
				// int (for example 7L becomes 7); any other type throws.
				Object responseObject = data.getExtras().get("RESPONSE_CODE");
				int responseCode;
				if (responseObject == null) {
					helper.logError("Intent with no response code, assuming OK (known issue)");
					responseCode = 0;
				} else if (responseObject instanceof Integer) {
					responseCode = (Integer) responseObject;
				} else if (responseObject instanceof Long) {
					responseCode = (int) ((Long) responseObject).longValue();
				} else {
					helper.logError("Unexpected type for intent response code.");
					helper.logError(responseObject.getClass().getName());
					throw new RuntimeException("Unexpected type for intent response code: "
							+ responseObject.getClass().getName());
				}
				String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
				String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
				// Only RESULT_OK together with response 0 counts as a completed purchase;
				// RESULT_OK with another response, a cancel, and any other result code each get
				// their own message.
				if (resultCode == RESULT_OK && responseCode == 0) {
					helper.logDebug("Successful resultcode from purchase activity.");
					helper.logDebug("Purchase data: " + purchaseData);
					helper.logDebug("Data signature: " + dataSignature);
					helper.logDebug("Extras: " + data.getExtras());
					helper.logDebug("Expected item type: " + helper.purchasingItemType);
					// Both the purchase JSON and its signature are needed; either one missing is
					// reported as response -1008.
					if (purchaseData != null && dataSignature != null) {
						try {
							JSONObject object = new JSONObject(purchaseData);
							object.optString("orderId");
							object.optString("packageName");
							String productId = object.optString("productId");
							object.optLong("purchaseTime");
							object.optInt("purchaseState");
							object.optString("developerPayload");
							object.optString("token", object.optString("purchaseToken"));
							// The signature is checked against the raw purchase JSON string, not
							// against the parsed fields.
							if (!verifyPurchase(purchaseData, dataSignature)) {
								helper.logError("Purchase signature verification FAILED for sku " + productId);
								String message = "Signature verification failed for sku " + productId
										+ " (response: " + BillingHelper.describeResponse(-1003) + ")";
								if (helper.purchaseListener != null) {
									Toast.makeText((MainActivity) helper.purchaseListener, message, Toast.LENGTH_SHORT).show();
								}
							} else {
								helper.logDebug("Purchase signature successfully verified.");
								if (helper.purchaseListener != null) {
									MainActivity activity = (MainActivity) helper.purchaseListener;
									// Only a verified purchase whose productId matches
									// R.string.SKU_ADS produces the ads-removed message; other
									// verified products show nothing.
									if (productId
											.equals(activity.getResources().getString(R.string.SKU_ADS))) {
										Toast.makeText(activity, "Purchase Successful! Ads Removed, please restart the App", Toast.LENGTH_LONG).show();
									}
								}
							}
						} catch (JSONException e) {
							helper.logError("Failed to parse purchase data.");
							e.printStackTrace();
							String message = "Failed to parse purchase data. (response: " + BillingHelper.describeResponse(-1002) + ")";
							if (helper.purchaseListener != null) {
								Toast.makeText((MainActivity) helper.purchaseListener, message, Toast.LENGTH_SHORT).show();
							}
						}
					} else {
						helper.logError("BUG: either purchaseData or dataSignature is null.");
						helper.logDebug("Extras: " + data.getExtras().toString());
						String message = "IAB returned null purchaseData or dataSignature (response: "
								+ BillingHelper.describeResponse(-1008) + ")";
						if (helper.purchaseListener != null) {
							Toast.makeText((MainActivity) helper.purchaseListener, message, Toast.LENGTH_SHORT).show();
						}
					}
				} else if (resultCode == RESULT_OK) {
					helper.logDebug("Result code was OK but in-app billing response was not OK: "
							+ BillingHelper.describeResponse(responseCode));
					if (helper.purchaseListener != null) {
						String message = "Problem purchashing item. (response: " + BillingHelper.describeResponse(responseCode) + ")";
						Toast.makeText((MainActivity) helper.purchaseListener, message, Toast.LENGTH_SHORT).show();
					}
				} else if (resultCode == RESULT_CANCELED) {
					helper.logDebug("Purchase canceled - Response: " + BillingHelper.describeResponse(responseCode));
					String message = "User canceled. (response: " + BillingHelper.describeResponse(-1005) + ")";
					if (helper.purchaseListener != null) {
						Toast.makeText((MainActivity) helper.purchaseListener, message, Toast.LENGTH_SHORT).show();
					}
				} else {
					helper.logError("Purchase failed. Result code: " + Integer.toString(resultCode)
							+ ". Response: " + BillingHelper.describeResponse(responseCode));
					String message = "Unknown purchase response. (response: " + BillingHelper.describeResponse(-1006) + ")";
					if (helper.purchaseListener != null) {
						Toast.makeText((MainActivity) helper.purchaseListener, message, Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
		if (!handled) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Returns true only when the base64 signature is a valid SHA1withRSA signature over signedData
	 * under the RSA key decoded from R.string.base64PublicKey as X.509; an empty input, a bad key
	 * or malformed base64 returns false instead of throwing.
	 */
	private boolean verifyPurchase(String signedData, String signature) {
		String base64PublicKey = getResources().getString(R.string.base64PublicKey);
		if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(base64PublicKey)) {
			return false;
		}
		try {
			byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(publicKey);
			// getBytes() uses the platform default charset, so the bytes checked depend on it for
			// non-ASCII purchase data.
			verifier.update(signedData.getBytes());
			return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return false;
		}
	}

	/**
	 * Stores history under "lu" before super so onCreate can restore it after recreation; a null
	 * list is simply left out.
	 */
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		if (history != null) {
			outState.putStringArrayList("lu", history);
		}
		super.onSaveInstanceState(outState);
	}


}
