/*
 * Runs RequestManager against a local HTTP server whose /payload context answers 500 and counts
 * each hit. One test shows that a stale payload is fetched once, yet the failed answer reaches
 * neither the delivery callback nor the cache. The other shows an offline request waiting in the
 * NetworkReceiver queue until connectivity returns and refresh() sends it. Work crosses the store
 * thread, the dispatcher and the server's thread, so checks poll through idleUntil.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Payload requests against a server on this machine: ConnectTask, StaleCheckHandler, ConnectCallback. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	/**
	 * Incremented on the server's thread and read on the test thread, hence atomic.
	 */
	final AtomicInteger hits = new AtomicInteger();
	final List<String> delivered = new ArrayList<>();
	HttpServer server;
	String url;
	RequestManager manager;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, and the url is then built from the port
		// actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/payload", exchange -> {
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
			// The count rises only after the response is closed, so a hit seen by the test means
			// the answer has already gone back.
			hits.incrementAndGet();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/payload";
		// An empty JSON config is applied to the ConfigManager singleton before the manager is
		// built.
		ConfigManager.getInstance().apply(new JSONObject());
		manager = new RequestManager(RuntimeEnvironment.getApplication(), new SdkSettings(), "app");
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/** The store's thread, then the dispatcher, until the condition holds. */
	static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of about 10 ms each, roughly five seconds, drain the store thread and
		// the dispatcher; the final assert fails the test if the condition never held.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			StoreTest.idle();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	static void setConnected(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi NetworkInfo means online, and null active network info means offline.
		shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	@Test
	public void aStalePayloadIsFetchedAndAServerErrorLeavesNothingCachedOrDelivered() throws Exception {
		manager.startRequest(new AdRequest(url, "payload", 60_000), delivered::add);
		idleUntil(() -> hits.get() == 1);
		// The extra wait and drain give any late delivery or cache write time to happen before
		// asserting that none did.
		Thread.sleep(100);
		StoreTest.idle();
		assertEquals(List.of(), delivered);
		assertNull(RequestManager.getCache(manager).read("payload"));
	}

	@Test
	public void offlineTheRequestWaitsForTheNetworkAndGoesOutOnceItIsBack() throws Exception {
		setConnected(false);
		manager.startRequest(new AdRequest(url, "payload", 60_000), delivered::add);
		NetworkReceiver monitor = RequestManager.getReceiver(manager);
		// The request is expected to be queued once without reaching the server.
		idleUntil(() -> monitor.getQueue().snapshot().size() == 1);
		assertEquals(0, hits.get());
		setConnected(true);
		// refresh() makes the receiver re-read connectivity; after it, the queued request goes out
		// and the queue empties.
		monitor.refresh();
		idleUntil(() -> hits.get() == 1);
		assertEquals(List.of(), monitor.getQueue().snapshot());
	}
}
