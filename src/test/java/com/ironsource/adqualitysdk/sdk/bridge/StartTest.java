package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The SDK's start, the registry of the networks' starts, and the init steps that tell the init listener. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	final List<String> seen = new ArrayList<>();

	final ISAdQualityInitListener listener = new ISAdQualityInitListener() {
		@Override
		public void adQualitySdkInitSuccess() {
			seen.add("success");
		}

		@Override
		public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
			seen.add(error.name());
		}
	};

	AdInitializer initializer(KeyedTaskRegistry registry) {
		return new AdInitializer(RuntimeEnvironment.getApplication(), null, "device", registry, listener);
	}

	@Test
	public void initializeRunsInitTaskWithTheConfigOnTheDispatcher() {
		SdkController2.setLogLevel(SdkController2.getInstance(), ISAdQualityLogLevel.INFO);
		ISAdQualityConfig config = new ISAdQualityConfig.Builder().setLogLevel(ISAdQualityLogLevel.VERBOSE).build();
		ShadowLooper dispatcher = shadowOf(Dispatcher.getHandler().getLooper());
		dispatcher.pause();
		try {
			IronSourceAdQuality.getInstance().initialize(RuntimeEnvironment.getApplication(), "app-key", config);
			assertEquals(ISAdQualityLogLevel.INFO, SdkController2.getInstance().getLogLevel());
			dispatcher.idle();
			assertEquals(ISAdQualityLogLevel.VERBOSE, SdkController2.getInstance().getLogLevel());
		} finally {
			dispatcher.unPause();
			SdkController2.setLogLevel(SdkController2.getInstance(), ISAdQualityLogLevel.INFO);
		}
	}

	@Test
	public void theRegistryKeepsEachNetworksStartUntilItIsCleared() {
		KeyedTaskRegistry registry = new KeyedTaskRegistry();
		registry.addEntry("first");
		registry.addEntry("second");
		assertFalse(registry.isAllIdle());
		Dispatcher.post(new KeyedTaskRegistry.AddListenerTask(registry, "first", EventType.Failure.INIT_ERROR));
		Dispatcher.post(new KeyedTaskRegistry.RemoveListenerTask(registry, "second", EventType.Status.INITIALIZED));
		TaskTest.idle();
		assertTrue(registry.isAllIdle());
		assertEquals("INIT_ERROR", registry.lookupValue("first"));
		assertEquals("INITIALIZED", registry.lookupValue("second"));
		assertNull(registry.lookupValue("third"));
		Dispatcher.post(new KeyedTaskRegistry.ClearRegistryTask(registry));
		TaskTest.idle();
		assertNull(registry.lookupValue("first"));
	}

	@Test
	public void eachNetworkOfTheListTakesItsConfigThenTheCallbackRuns() throws Exception {
		ConfigManager.getInstance().apply(new JSONObject().put("off", false).put("on", new JSONObject().put("k", 1)));
		AdInitializer initializer = initializer(new KeyedTaskRegistry());
		AdInitializer.access$30800(initializer, RuntimeEnvironment.getApplication(), List.of("off", "on"), () -> seen.add("done"));
		TaskTest.idle();
		assertEquals(List.of("done"), seen);
		assertEquals("{}", AdInitializer.access$31700(initializer).get("off").toString());
		assertEquals(List.of("off"), new ArrayList<>(AdInitializer.access$31700(initializer).keySet()));
	}

	@Test
	public void theListenerHearsOfTheStartOnceEveryNetworkHasReported() {
		KeyedTaskRegistry registry = new KeyedTaskRegistry();
		registry.addEntry("net");
		AdInitializer initializer = initializer(registry);
		Dispatcher.post(new DelayedRunStep(initializer, () -> seen.add("session"), RuntimeEnvironment.getApplication()));
		TaskTest.idle();
		assertEquals(List.of("session"), seen);
		Dispatcher.post(new KeyedTaskRegistry.RemoveListenerTask(registry, "net", EventType.Status.INITIALIZED));
		shadowOf(Dispatcher.getHandler().getLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(List.of("session", "success"), seen);
	}
}
