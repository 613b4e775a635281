/*
 * Covers how an Environment delivers named events to the functions of a network config, that two
 * SessionIdProviders hold different ids, DeviceIdState's dirty flag, and SdkUtils.mergeUnique. The
 * environment helper builds the config without running its constructor and injects the function
 * map, so the event path is reached directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Session ids, the SDK's list helper and the events a session hands its scripts. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
	/** The runtime of a network whose config defines these functions; the config's constructor dies on hidden strings. */
	static Environment environment(Map<String, BridgeFunction> functions) throws Exception {
		// Unsafe.allocateInstance creates an AdNetworkConfig with all fields at null or zero and
		// no constructor run; the providers field is then set by reflection.
		Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		Object config = ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(AdNetworkConfig.class);
		Field providers = AdNetworkConfig.class.getDeclaredField("providers");
		providers.setAccessible(true);
		providers.set(config, functions);
		// Only the logger, the class scope and the context are supplied; the other arguments stay
		// null.
		return new Environment(null, new EventLogger(), null, new ClassScope((AdNetworkConfig) config, null), new EvalContext(null));
	}

	@Test
	public void anEventRunsItsFunctionOnceInTheCallItsFlagsChoose() throws Exception {
		List<String> runs = new ArrayList<>();
		Map<String, BridgeFunction> functions = new HashMap<>();
		for (String name : List.of("now", "posted", "late")) {
			// Each function records its name when run; the two flags are true for "now" and "late"
			// respectively.
			functions.put(name, new BridgeFunction(List.of(), new Statement() {
				@Override
				public EvalResult evaluate(EvalContext context, Environment environment) {
					runs.add(name);
					return new EvalResult(null);
				}
			}, name.equals("now"), name.equals("late")));
		}
		Environment environment = environment(functions);
		// Pausing the dispatcher holds anything deliver posts, so the first assertion sees only
		// what ran inside the deliver calls.
		ShadowLooper dispatcher = shadowOf(Dispatcher.getHandler().getLooper());
		dispatcher.pause();
		try {
			// Events go in as late, posted, now. Only now runs at once, and after idling the order
			// is now, posted, late, so late runs after posted even though it was delivered first.
			for (String event : List.of("late", "posted", "now")) {
				environment.deliver(event, List.of());
			}
			assertEquals(List.of("now"), runs);
			dispatcher.idle();
			assertEquals(List.of("now", "posted", "late"), runs);
		} finally {
			// Unpausing in finally keeps the shared dispatcher running for later tests even if an
			// assertion fails.
			dispatcher.unPause();
		}
	}
	@Test
	public void eachProviderKeepsItsOwnSessionId() {
		SessionIdProvider first = new SessionIdProvider(new SessionConfig(new JSONObject()));
		// A null config is accepted and still yields an id that differs from the first provider's.
		SessionIdProvider second = new SessionIdProvider(null);
		assertEquals(first.getSessionId(), first.getSessionId());
		assertNotEquals(first.getSessionId(), second.getSessionId());
	}

	@Test
	public void resetDirtyClearsTheNewUserIdMark() {
		DeviceIdState state = new DeviceIdState();
		// resetUserId marks the state dirty, and resetDirty clears that mark.
		state.resetUserId();
		assertTrue(state.isDirty());
		state.resetDirty();
		assertFalse(state.isDirty());
	}

	@Test
	public void mergeUniqueKeepsEachValueOnce() {
		// A value in both lists appears once; order is not checked, hence the set comparison. A
		// null second list leaves the first as it was.
		assertEquals(Set.of("a", "b", "c"), new HashSet<>(SdkUtils.mergeUnique(List.of("a", "b"), List.of("b", "c"))));
		assertEquals(List.of("a"), SdkUtils.mergeUnique(List.of("a"), null));
	}
}
