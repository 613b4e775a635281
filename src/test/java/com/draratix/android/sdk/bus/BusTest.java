/*
 * Checks the Bus, which turns updates posted under a flow name into typed events through its parse
 * function, emits them on that flow and runs its script through the JS engine. A FilteredCollector
 * on the "placement" flow hands on events whose identifier matches its destination. The last test
 * checks each MessageParser function on a JSON message whose key selects the event.
 */
package com.draratix.android.sdk.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.draratix.android.sdk.core.js.JsEngine;
import com.draratix.android.sdk.core.js.JsEngineFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@RunWith(RobolectricTestRunner.class)
public class BusTest {
	/** An event that carries the posted data. */
	static class Message extends BusEvent {
		final String data;

		Message(String identifier, String data) {
			// The identifier passed up here is what the collector filters on and what subscribe
			// records before the colon.
			super(identifier);
			this.data = data;
		}
	}

	/**
	 * With the unconfined dispatcher, collectors run in the posting thread until they suspend, so
	 * the assertions made right after postUpdate rely on this.
	 */
	final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
	final JsEngine engine = JsEngineFactory.createJsEngine();
	/**
	 * The script counts its runs in a global: on the first run the global is undefined, so runs
	 * becomes 1 and the script gives "bus script 1". A second run would give "bus script 2". The
	 * parse function turns empty data into an InvalidEvent with the reason "empty message" and
	 * anything else into a Message.
	 */
	final Bus<Message> bus = new Bus<>("runs = (typeof runs == 'undefined' ? 0 : runs) + 1; 'bus script ' + runs",
			(id, data) -> data.isEmpty() ? new BusEvent.InvalidEvent(id, "empty message") : new Message(id, data), engine, scope);
	final List<String> received = new ArrayList<>();

	/**
	 * Each collector listens only on the "placement" flow and records each event it hands on as
	 * "identifier:data", for example "ad:hello".
	 */
	FilteredCollector<Message> subscribe(String destination) {
		FilteredCollector<Message> collector = EventFlowFactory.create(bus.getFlow("placement"), scope);
		collector.subscribe(event -> received.add(event.identifier + ":" + event.data), destination);
		return collector;
	}

	@Test
	public void postUpdateEmitsParsedEventsOnThePlacementsFlowAndLogsInvalidOnes() {
		subscribe("ad");
		bus.postUpdate("placement", "ad", "hello");
		// The empty message becomes an InvalidEvent, so it never reaches the collector and is only
		// logged with its reason.
		bus.postUpdate("placement", "ad", "");
		// Posted on the "other" flow, so the "placement" collector never sees it.
		bus.postUpdate("other", "ad", "elsewhere");
		assertEquals(List.of("ad:hello"), received);
		assertTrue(ShadowLog.getLogsForTag("DraraTix").stream().anyMatch(log -> log.msg.contains("message:  empty message")));

		// Both calls give the same text and runs stays 1, so the script is evaluated once and its
		// result kept.
		assertEquals("bus script 1", bus.getScript());
		assertEquals("bus script 1", bus.getScript());
		assertEquals(1, ((Number) engine.evaluateSync("runs")).intValue());
	}

	@Test
	public void subscribeHandsOnMatchingAndBlankIdentifiersUntilStopped() {
		FilteredCollector<Message> collector = subscribe("wanted");
		bus.postUpdate("placement", "wanted", "1");
		bus.postUpdate("placement", "other", "2");
		// The empty and the space-only identifiers pass the filter like a match, while "other" is
		// dropped.
		bus.postUpdate("placement", "", "3");
		bus.postUpdate("placement", " ", "4");
		// After stop, the later "wanted" update is not recorded.
		collector.stop();
		bus.postUpdate("placement", "wanted", "5");
		assertEquals(List.of("wanted:1", ":3", " :4"), received);
	}

	/**
	 * The parse functions throw the checked JSONException, which a java.util.function.Function
	 * could not declare.
	 */
	interface Parse {
		Object apply(JSONObject json) throws JSONException;
	}

	@Test
	public void eachParseGivesAnEventForItsKeyNullWithoutItAndThrowsOnAMalformedBody() throws Exception {
		// Each factory joins the fields it receives into one string, so a parser's output can be
		// compared as text.
		List<Parse> parsers = List.of(
				json -> MessageParser.parseCaptureImage("id", json, id -> id),
				json -> MessageParser.parseCreateCalendarEvent("id", json, (id, data) -> id + " " + data),
				json -> MessageParser.parseAppJSEvent("id", json, (id, method, body) -> id + " " + method + " " + body),
				json -> MessageParser.parseOnDisplayError("id", json, (id, message) -> id + " " + message),
				json -> MessageParser.parsePermissionRequest("id", json, (id, permissions, permissionId) -> id + " " + permissions + " " + permissionId),
				json -> MessageParser.parseShowDraraTixBrowser("id", json, (id, instance) -> id + " " + instance),
				json -> MessageParser.parseShowNativeBrowser("id", json, (id, url) -> id + " " + url),
				json -> MessageParser.parseOpenOutsideApplication("id", json, (id, url) -> id + " " + url),
				json -> MessageParser.parseStorePicture("id", json, (id, url) -> id + " " + url));
		// The expected results follow the parsers' order. "id m " ends in a space because the
		// appJSEvent body is missing and reaches the factory as an empty string. "[a, b]" is the
		// permissions list as text.
		List<String> events = List.of("id", "id cal", "id m ", "id err", "id [a, b] 3", "id i", "id n", "id o", "id p");
		// The captureImage key is present with a null value and still gives an event.
		JSONObject all = new JSONObject("{captureImage:null, createCalendarEvent:{data:'cal'}, appJSEvent:{method:'m'},"
				+ " onDisplayError:{errorMessage:'err'}, permissionRequest:{permissions:['a','b'], permissionId:3},"
				+ " showDraraTixBrowser:{instanceId:'i'}, showNativeBrowser:{url:'n'}, openOutsideApplication:{url:'o'}, storePicture:{url:'p'}}");
		// Each entry has a wrong type or lacks a required field: a string or number where an
		// object is expected, or no method, errorMessage, permissionId, instanceId or url.
		JSONObject malformed = new JSONObject("{createCalendarEvent:'cal', appJSEvent:{body:'b'}, onDisplayError:{},"
				+ " permissionRequest:{permissions:['a']}, showDraraTixBrowser:{}, showNativeBrowser:3, openOutsideApplication:{}, storePicture:{}}");
		for (int i = 0; i < parsers.size(); i++) {
			Parse parse = parsers.get(i);
			assertEquals(events.get(i), parse.apply(all));
			// An object without the parser's key gives null, not an exception.
			assertNull(parse.apply(new JSONObject()));
			// Index 0 is skipped because the malformed object has no captureImage key, so that
			// parser would give null rather than throw.
			if (i > 0) {
				assertThrows(JSONException.class, () -> parse.apply(malformed));
			}
		}
	}
}
