/*
 * Runs as one Robolectric test whose method goes through numbered steps in order, and later steps
 * depend on state built by earlier ones. The one engine backs the scripts, bidding and the bus,
 * and the greeting variable made in step 1 feeds the bus script. Suspend calls go through Await,
 * which blocks until each one completes, so output follows call order. Nothing is asserted;
 * results are only printed.
 */
package com.draratix.android;

import static com.draratix.android.Await.await;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.android.databinding.ContentBinding;
import com.draratix.android.databinding.FooterBinding;
import com.draratix.android.databinding.OverlayLayoutBinding;
import com.draratix.android.sdk.bidding.BiddingController;
import com.draratix.android.sdk.bidding.BiddingFactory;
import com.draratix.android.sdk.bus.Bus;
import com.draratix.android.sdk.bus.BusEvent;
import com.draratix.android.sdk.bus.EventFlowFactory;
import com.draratix.android.sdk.bus.FilteredCollector;
import com.draratix.android.sdk.bus.MessageParser;
import com.draratix.android.sdk.calendar.CalendarOwner;
import com.draratix.android.sdk.calendar.DayOfMonthFormatter;
import com.draratix.android.sdk.calendar.DayOfWeekFormatter;
import com.draratix.android.sdk.calendar.DayOfYearFormatter;
import com.draratix.android.sdk.calendar.MonthOfYearFormatter;
import com.draratix.android.sdk.core.js.JsEngine;
import com.draratix.android.sdk.core.js.JsEngineFactory;
import com.draratix.android.sdk.tracking.VideoTracker;
import com.draratix.android.sdk.tracking.VideoTrackingDelegate;
import com.draratix.android.sdk.webview.WebViewEvent;
import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.login.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Plays the library's caller: uses the JS engine, bidding, the event bus, the message parser, the
 * calendar formatters, video tracking, LoginResult and the overlay binding, and prints what each
 * gives. Run with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
	/**
	 * Loaded in step 1 and called in step 2. loadBid stores the parsed bid under its placement and
	 * answers true. getSessionToken joins the stored placement names, so after step 2's single
	 * load it names only rewarded.
	 */
	static final String SHARED_JS = "var HYPRBiddingController = {bids: {},"
			+ " loadBid: function (placement, bid) { this.bids[placement] = JSON.parse(bid); return true; },"
			+ " getSessionToken: function () { return 'session for ' + Object.keys(this.bids).join(','); }};";

	/** The app's object that scripts call. */
	public static class Host {
		/**
		 * Exposed to scripts as host in step 1, so host.platform() there evaluates to "android".
		 */
		public String platform() {
			return "android";
		}
	}

	/** A web-view event asking for a browser. */
	static class OpenBrowser extends WebViewEvent {
		/**
		 * Kept so toString can show which URL the parsed message carried.
		 */
		final String url;

		OpenBrowser(String identifier, String url) {
			super(identifier);
			this.url = url;
		}

		@Override
		public String toString() {
			return "OpenBrowser(" + identifier + ", " + url + ")";
		}
	}

	/**
	 * Message parser handed to the Bus. It returns the browser event when parseShowNativeBrowser
	 * builds one, and an InvalidEvent otherwise: when the parser gives null or when the data is
	 * not JSON.
	 */
	static BusEvent parse(String identifier, String data) {
		try {
			// org.json accepts the unquoted keys and single-quoted strings that the posts below
			// use; OpenBrowser::new builds the event from the identifier and the URL.
			BusEvent event = MessageParser.parseShowNativeBrowser(identifier, new JSONObject(data), OpenBrowser::new);
			return event != null ? event : new BusEvent.InvalidEvent(identifier, "no known message");
		} catch (JSONException e) {
			// Malformed data becomes an InvalidEvent carrying the parse error's message instead of
			// an exception thrown out of the bus.
			return new BusEvent.InvalidEvent(identifier, e.getMessage());
		}
	}

	static void print(String job, Object result) {
		System.out.println(job + ": " + result);
	}

	@Test
	public void run() throws Exception {
		JsEngine engine = JsEngineFactory.createJsEngine();
		// Registered first, so it is in place for every evaluation that follows.
		engine.addListener(error -> print("1 engine error told to listener", error));
		engine.exposeObject(new Host(), "host");
		// Must load before step 2, whose bidding calls go to the HYPRBiddingController this script
		// defines.
		print("1 loadSharedJS", await(c -> engine.loadSharedJS(SHARED_JS, c)));
		// host.platform() gives "android", so greeting becomes 'hello from android', whose length
		// is 18.
		print("1 evaluate", await(c -> engine.evaluate("var greeting = 'hello from ' + host.platform();", c)));
		print("1 evaluateForResponse", await(c -> engine.evaluateForResponse("greeting", c)));
		print("1 evaluateSync", engine.evaluateSync("greeting.length"));
		// missing is never defined, so this script throws; the print shows what evaluateSync
		// returns in that case.
		print("1 evaluateSync of a failing script", engine.evaluateSync("missing()"));

		BiddingController bidding = BiddingFactory.create(engine);
		// The bid must be valid JSON for the script's JSON.parse, and its apostrophe only survives
		// if loadBid escapes its arguments.
		print("2 loadBid", bidding.loadBid("rewarded", "{\"price\": \"1.25\", \"note\": \"it's\"}"));
		print("2 getSessionToken", bidding.getSessionToken());

		// Unconfined starts coroutines on the calling thread, so the work a post triggers runs
		// right away, up to its first suspension.
		CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
		// The bus script reads greeting, so step 1 must already have defined it in this same
		// engine.
		Bus<WebViewEvent> bus = new Bus<>("'bus script: ' + greeting", LibraryExample::parse, engine, scope);
		print("3 getScript", bus.getScript());
		FilteredCollector<WebViewEvent> collector = EventFlowFactory.create(bus.getFlow("rewarded"), scope);
		// Subscribes for ad-1 only. The posts below use ad-1, ad-2, an empty identifier and a
		// message with no URL, to show which of them the filter lets through.
		collector.subscribe(event -> print("4 collected", event), "ad-1");
		bus.postUpdate("rewarded", "ad-1", "{showNativeBrowser: {url: 'https://example.com/a'}}");
		bus.postUpdate("rewarded", "ad-2", "{showNativeBrowser: {url: 'https://example.com/b'}}");
		bus.postUpdate("rewarded", "", "{showNativeBrowser: {url: 'https://example.com/all'}}");
		bus.postUpdate("rewarded", "ad-1", "{showNativeBrowser: {}}");
		collector.stop();
		// Posted after stop(), to show whether a stopped collector still sees events.
		bus.postUpdate("rewarded", "ad-1", "{showNativeBrowser: {url: 'https://example.com/late'}}");
		// Invalid events are read back from the log under the DraraTix tag, with whitespace
		// collapsed so each prints on one line.
		ShadowLog.getLogsForTag("DraraTix").stream().filter(log -> log.msg.contains("Unknown parsing event"))
				.forEach(log -> print("3 invalid event logged", log.msg.trim().replaceAll("\\s+", " ")));
		// The lambda builds the result from the identifier, the permission list and the number,
		// joined into one string.
		print("5 parsePermissionRequest", MessageParser.parsePermissionRequest("ad-1",
				new JSONObject("{permissionRequest: {permissions: ['CAMERA'], permissionId: 7}}"), (id, list, n) -> id + " " + list + " " + n));

		CalendarOwner owner = new CalendarOwner();
		print("6 calendar", new DayOfWeekFormatter(owner).invoke(1) + " " + new DayOfMonthFormatter(owner).invoke(-1) + " "
				+ new DayOfYearFormatter(owner).invoke(366) + " " + new MonthOfYearFormatter(owner).invoke(12));
		// Unlike the calls above, 7 is expected to be refused, so the IllegalArgumentException is
		// caught and its message printed.
		try {
			new DayOfWeekFormatter(owner).invoke(7);
		} catch (IllegalArgumentException e) {
			print("6 calendar out of range", e.getMessage());
		}

		List<String> sent = new ArrayList<>();
		// A dynamic proxy records each tracker call as its method name followed by its first
		// argument, or the name alone when there are no arguments, and returns null.
		VideoTracker tracker = (VideoTracker) Proxy.newProxyInstance(VideoTracker.class.getClassLoader(),
				new Class<?>[] {VideoTracker.class}, (proxy, method, args) -> {
					sent.add(method.getName() + (args == null ? "" : args[0]));
					return null;
				});
		VideoTrackingDelegate tracking = new VideoTrackingDelegate();
		await(c -> tracking.addTracker(tracker, c));
		// Against a 4000 duration the positions are 0%, 30%, 65% and 97.5%, so each step passes
		// one of the 1000, 2000 and 3000 quarter marks. 3900 repeats, as does onImpression below,
		// so the recorded list shows how repeats are handled.
		for (long position : new long[] {0, 1200, 2600, 3900, 3900}) {
			await(c -> tracking.onProgress(4000, position, c));
		}
		await(c -> tracking.onImpression(c));
		await(c -> tracking.onImpression(c));
		await(c -> tracking.onViewable(c));
		await(c -> tracking.onNonViewable(c));
		await(c -> tracking.onComplete(c));
		print("7 video tracking", sent);

		AccessToken access = new AccessToken("access-1");
		// Built with and without an AuthenticationToken, to compare the two printed forms.
		print("8 LoginResult", new LoginResult(access, Set.of("email"), Set.of("friends")));
		print("8 LoginResult with token", new LoginResult(access, new AuthenticationToken("id-1"), Set.of("email"), Set.of()));
		Context context = RuntimeEnvironment.getApplication();
		ConstraintLayout root = new ConstraintLayout(context);
		// Both root and the last argument are ConstraintLayouts, so the == check below shows which
		// one getRoot gives.
		OverlayLayoutBinding overlay = new OverlayLayoutBinding(root, new ContentBinding(new View(context)),
				new FooterBinding(new View(context)), new ConstraintLayout(context));
		print("8 OverlayLayoutBinding.getRoot is the root layout", overlay.getRoot() == root);
		// Closed last, because bidding and the bus above all use this engine.
		engine.close();
	}
}
