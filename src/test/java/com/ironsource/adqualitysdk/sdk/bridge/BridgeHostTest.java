/*
 * Checks the host functions scripts call: ConfigBridge's callback registration and response
 * delivery, its reads of config, ad type and app key, and ReflectionBridge's building of objects
 * and arrays, method checks and char conversion. Each test builds its own Environment around a
 * SessionManager.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The host functions scripts call: ConfigBridge's and ReflectionBridge's. */
@RunWith(RobolectricTestRunner.class)
public class BridgeHostTest {
	final List<Object> seen = new ArrayList<>();

	/**
	 * A plain class for ReflectionBridge to build and inspect: one String constructor and two
	 * no-argument methods.
	 */
	static class Made {
		final String name;

		Made(String name) {
			this.name = name;
		}

		String hello() {
			return "hi";
		}

		Object nothing() {
			return null;
		}
	}

	Environment environment() {
		// The FyberAdapter's "token" is what getAppKey later reads back through the session.
		SessionManager session = new SessionManager(RuntimeEnvironment.getApplication(), null, null, new EventLogger(), new FyberAdapter("token"));
		return new Environment(session, new EventLogger(), null, null, new EvalContext(null));
	}

	@Test
	public void aScriptCallbackHearsEachResponseWithItsData() throws Exception {
		Environment environment = environment();
		// The callback declares the parameters event and data, and its body records the values
		// bound to them.
		BridgeFunction function = new BridgeFunction(List.of("event", "data"), new Statement() {
			@Override
			public EvalResult evaluate(EvalContext context, Environment environment) {
				seen.add(context.lookup("event"));
				seen.add(context.lookup("data").toString());
				return new EvalResult(null);
			}
		}, false, false);
		// The function is passed as the call's single argument.
		new ConfigBridge().registerCallback(environment, List.<Object>of(function), new EvalContext(null));
		// respond binds its two arguments to the callback's parameters in order, so the callback
		// sees "shown" and the JSON text.
		ConfigBridge.respond(environment, List.<Object>of("shown", new JSONObject().put("id", 7)));
		assertEquals(List.of("shown", "{\"id\":7}"), seen);
		assertEquals(7, ConfigBridge.getJsonArgs(environment).getInt("id"));
	}

	@Test
	public void hostFunctionsReadTheSdksState() throws Exception {
		Environment environment = environment();
		// ConfigManager is a singleton, so the config applied here is what getRemoteConfig reads.
		ConfigManager.getInstance().apply(new JSONObject().put("k", 1));
		assertEquals(1, ConfigBridge.getRemoteConfig().getInt("k"));
		// Ad type number 2 is named "video".
		assertEquals("video", ConfigBridge.getAdTypeName(List.<Object>of(2)));
		assertEquals("token", ConfigBridge.getAppKey(environment));
	}

	@Test
	public void scriptsBuildObjectsAndCallTheirMethods() {
		// The arguments are the class and its constructor arguments. The second form adds the
		// parameter types to pick the constructor.
		Made made = (Made) ReflectionBridge.newInstance(null, List.<Object>of(Made.class, List.of("x")));
		assertEquals("x", made.name);
		Made typed = (Made) ReflectionBridge.newInstance(null, List.<Object>of(Made.class, List.of("y"), List.of(String.class)));
		assertEquals("y", typed.name);
		assertEquals(String[].class, ReflectionBridge.getArrayClass(List.<Object>of(String.class)));
		// The argument list is the target, the method name and its arguments. hello answers true
		// and nothing answers false.
		assertTrue(ReflectionBridge.isMethodPresent(Arrays.<Object>asList(made, "hello", List.of())));
		assertFalse(ReflectionBridge.isMethodPresent(Arrays.<Object>asList(made, "nothing", List.of())));
		// The number is taken as a character code, so 65 gives 'A'.
		assertEquals('A', ReflectionBridge.toChar(List.<Object>of(65)));
	}
}
