/*
 * Checks that BiddingController passes its string arguments to the script intact and returns the
 * script's answers. SCRIPT stores each bid, counts the loads and answers whether the bid is
 * non-empty.
 */
package com.draratix.android.sdk.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draratix.android.sdk.core.js.JsEngine;
import com.draratix.android.sdk.core.js.JsEngineFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BiddingTest {
	static final String SCRIPT = "var HYPRBiddingController = {bids: {}, count: 0,"
			+ " loadBid: function (placement, bid) { this.bids[placement] = bid; this.count++; return bid.length > 0; },"
			+ " getSessionToken: function () { return 'session-' + this.count; }};";

	@Test
	public void loadBidPassesEachArgumentAsOneEscapedLiteralAndGivesTheScriptsAnswer() {
		JsEngine engine = JsEngineFactory.createJsEngine();
		engine.evaluateSync(SCRIPT);
		BiddingController controller = BiddingFactory.create(engine);
		// An apostrophe, double quotes and a backslash would each end or alter a quoted literal if
		// left unescaped.
		String placement = "it's \"p\"\\1";
		// Holds a newline, a tab, U+2028 (a line terminator in older JavaScript string literals)
		// and a tail that would close the call and run x=1 if inserted raw.
		String bid = "{\"ad\":\"a'b\"}\n\t\u2028);x=1;//";

		assertTrue(controller.loadBid(placement, bid));
		// The Java text is the JS literal 'it\'s "p"\\1', whose value equals placement, so this
		// reads the stored bid back under the exact key.
		assertEquals(bid, engine.evaluateSync("HYPRBiddingController.bids[" + "'it\\'s \"p\"\\\\1'" + "]"));
		assertFalse(controller.loadBid("empty", ""));
		// Two loads have run, so the count is 2.
		assertEquals("session-2", controller.getSessionToken());
	}
}
