package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Session ids and the SDK's list helper. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
	@Test
	public void eachProviderKeepsItsOwnSessionId() {
		SessionIdProvider first = new SessionIdProvider(new SessionConfig(new JSONObject()));
		SessionIdProvider second = new SessionIdProvider(null);
		assertEquals(first.getSessionId(), first.getSessionId());
		assertNotEquals(first.getSessionId(), second.getSessionId());
	}

	@Test
	public void mergeUniqueKeepsEachValueOnce() {
		assertEquals(Set.of("a", "b", "c"), new HashSet<>(SdkUtils.mergeUnique(List.of("a", "b"), List.of("b", "c"))));
		assertEquals(List.of("a"), SdkUtils.mergeUnique(List.of("a"), null));
	}
}
