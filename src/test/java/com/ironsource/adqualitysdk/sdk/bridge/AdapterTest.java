/*
 * Checks that every ad bridge reports its SDK's version, is ready and resolves no class by name.
 * It also checks that ProxyFactory wraps a target in the given interface and can tell its proxies
 * apart.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    @Test
    public void adaptersReadTheVersionOfTheirSdkAndKnowNoOtherClass() {
        AdBridgeBase[] bridges = {new AdClassBridge("a"), new FiveCorpNetworkAdapter("b"), new FyberAdapter("c"), new GdtAdBridge("d"),
                new InMobiReflectionBridge("e"), new MaioAdapter("f"), new MediationBridge("g")};
        for (AdBridgeBase bridge : bridges) {
            // Every bridge reports the same version text, which PresageBridge gives through
            // getVersionInfo instead.
            assertEquals("0.0.0-stub", bridge.getVersion());
            assertTrue(bridge.isReady());
            // Even a JDK class name gives null, so resolveClass finds no class here.
            assertNull(bridge.resolveClass("java.lang.String"));
        }
        assertEquals("0.0.0-stub", new PresageBridge("h").getVersionInfo());
        assertTrue(new FyberAdapter("c").getHandlers().isEmpty());
        DecodingAdapter stub = new DecodingAdapter("i");
        assertTrue(stub.getHandlers().isEmpty());
        assertNull(stub.resolveClass("java.lang.String"));
        assertTrue(stub.isReady());
    }

    @Test
    public void proxiesWrapTheirTargetInItsInterfaceAndTheDelegateMarker() {
        CommunicatorSubscriber subscriber = new CommunicatorSubscriber("id");
        // The handler does nothing; only the proxy's type and its marker are checked.
        Object proxy = ProxyFactory.newProxy(AppLovinCommunicatorSubscriber.class, subscriber, (target, method, args) -> {
        });
        assertTrue(proxy instanceof AppLovinCommunicatorSubscriber);
        assertTrue(ProxyFactory.isProxy(proxy));
        // Only the proxy is recognised. Its target and null are not.
        assertFalse(ProxyFactory.isProxy(subscriber));
        assertFalse(ProxyFactory.isProxy(null));
    }
}
