/*
 * Robolectric tests of how WebViews are wrapped and tracked: clients and tracker hooks log into
 * one list, and each test checks which callbacks ran, in what order and how often.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * WebViewEventRelay dies on the blank data of WebChromeClientWrapper's static initializer, and
 * TrackingSession.addView on a blank hidden string; the WebViewClient side of the wrapping works.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTrackingTest {
	/**
	 * Shared event log; JUnit makes a new instance for each test method, so each test starts with
	 * it empty.
	 */
	final List<String> seen = new ArrayList<>();

	/**
	 * Logs its calls under the given name and answers shouldOverrideUrlLoading with the given
	 * flag, which tells the two clients apart in the log.
	 */
	WebViewClient client(final String name, final boolean overrides) {
		return new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				seen.add(name + " finished " + url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				seen.add(name + " opens " + url);
				return overrides;
			}
		};
	}

	/**
	 * The app client is set before wrapping, and it must survive as the fallback of the wrapper
	 * that gets installed.
	 */
	@Test
	public void theSdkClientHearsEachCallFirstAndTheAppsOwnClientStillGetsIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WebView webView = new WebView(activity);
		WebViewClient app = client("app", true);
		webView.setWebViewClient(app);
		new WebViewWrapper(webView).setWebViewClient(client("sdk", false));
		WebViewClient installed = webView.getWebViewClient();
		assertTrue(installed instanceof ViewClientWrapper);
		assertSame(app, ((ClientProvider) installed).getFallbackClient());
		assertTrue(UrlRouter.hasPageClient(webView));

		// Each call reaches the SDK client first and then the app's; the true answer is the app
		// client's, because the SDK client returns false.
		installed.onPageFinished(webView, "a");
		assertTrue(installed.shouldOverrideUrlLoading(webView, "b"));
		assertEquals(List.of("sdk finished a", "app finished a", "sdk opens b", "app opens b"), seen);
	}

	@Test
	public void anObjectTrackedAgainKeepsOneLayoutListenerOnItsView() {
		final View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
		// With these hooks, process finds no WebView: findView always gives the test's view and
		// collectViews only logs.
		WebViewTracker<Object> tracker = new WebViewTracker<Object>(null) {
			@Override
			TrackingSession createSession() {
				return new TrackingSession<Object>() {
					@Override
					Object resolve(WebView webView) {
						return null;
					}
				};
			}

			@Override
			View findView(Object tracked) {
				return view;
			}

			@Override
			void collectViews(Object tracked, List<WebView> result) {
				seen.add("looked");
			}

			@Override
			ActionHandler<WebView, Object> createDelegate() {
				return null;
			}
		};
		tracker.setSettings(tracker.new Settings().setCollectWebViews(true).setAlwaysAttach(true));
		Object ad = new Object();
		for (int i = 0; i < 2; i++) {
			// with no WebView found the click report dies on a blank hidden string, after the listener is on
			assertThrows(StringIndexOutOfBoundsException.class, () -> tracker.process(new JSONObject(), ad, "tag"));
		}
		// Drops the lookups made during process, so one layout with one listener must log exactly
		// one.
		seen.clear();
		view.layout(0, 0, 10, 10);
		assertEquals(List.of("looked"), seen);
	}
}
