/*
 * Tests AsyncStore's synchronous reads and writes with patterns, its async forms whose callbacks
 * arrive through the dispatcher, its timestamp staleness check, and EventStore's counting and
 * removal of events under its key prefix. idle() drains the store's own looper and then the
 * dispatcher, in that order, since answers are produced on the first and handed back on the
 * second.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	AsyncStore store;
	final List<Object> seen = new ArrayList<>();

	@Before
	public void setUp() {
		store = new AsyncStore(RuntimeEnvironment.getApplication(), "store", "");
	}

	/** The store's thread, then the dispatcher that hands its answers back. */
	static void idle() {
		shadowOf(AsyncStore.getHandler().getLooper()).idle();
		TaskTest.idle();
	}

	@Test
	public void putReadReadAllCountAndRemove() {
		store.put("ev.1", "one");
		store.put("ev.2", "two");
		store.put("other", "three");
		assertEquals("one", store.read("ev.1"));
		// The pattern "ev.*" matches both ev keys but not "other"; the second argument caps the
		// entries returned, so 1 gives one entry.
		assertEquals(Map.of("ev.1", "one", "ev.2", "two"), store.readMap("ev.*", 10));
		assertEquals(1, store.readMap("ev.*", 1).size());
		assertEquals(2, store.getCount("ev.*"));
		store.remove("ev.1");
		assertNull(store.read("ev.1"));
		assertEquals(1, store.getCount("ev.*"));
	}

	@Test
	public void asyncFormsAnswerOnTheDispatcher() {
		store.putAsync("k", "v", () -> seen.add("ready"));
		idle();
		store.fetchAsync("k", seen::add);
		store.fetchAsync("missing", seen::add);
		idle();
		// A missing key answers null through the same callback, after the earlier answers and in
		// call order.
		assertEquals(java.util.Arrays.asList("ready", "v", null), seen);
	}

	@Test
	public void aTimestampIsStaleOnceItsAgeReachesTheLimit() {
		// A key never stamped counts as stale. A fresh stamp is not stale under 60000 ms, but it
		// is under a limit of 0, since an age of 0 already reaches that limit.
		assertTrue(store.isStale("config", 60_000));
		store.putWithTimestamp("config", "{}");
		assertFalse(store.isStale("config", 60_000));
		assertTrue(store.isStale("config", 0));
		store.putTimestampedAsync("other", "{}", null);
		idle();
		store.checkStaleAsync("other", 60_000, seen::add);
		store.checkStaleAsync("never", 60_000, seen::add);
		idle();
		// The async check answers false for the freshly stamped key and true for the never-stamped
		// one, in call order.
		assertEquals(List.of(false, true), seen);
	}

	@Test
	public void storedEventsAreCountedAndDeletedUnderTheirPrefix() throws Exception {
		EventStore events = new EventStore("suffix", "events.", store);
		store.put("events.a", "{}");
		store.put("events.b", "{}");
		store.put("elsewhere", "{}");
		events.requestCount(seen::add);
		idle();
		// Removing the event with id "a" deletes the key "events.a", so the prefix count drops
		// from 2 to 1; "elsewhere" is never counted.
		events.remove(new StoredEvent(new JSONObject(), "a"));
		events.requestCount(seen::add);
		idle();
		assertEquals(List.of(2, 1), seen);
		assertNull(store.read("events.a"));
	}
}
