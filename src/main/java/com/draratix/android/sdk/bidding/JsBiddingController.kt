/*
 * Forwards bid loading and session-token requests to a JavaScript controller object, evaluating
 * the script text synchronously and casting the result to Boolean or String.
 */
package com.draratix.android.sdk.bidding

import com.draratix.android.sdk.core.js.JsEngine

class JsBiddingController(
    private val jsEngine: JsEngine
) : BiddingController {
    override fun loadBid(placementName: String, bidResponseData: String): Boolean =
        jsEngine.evaluateSync(
            "HYPRBiddingController.loadBid(${jsStringLiteral(placementName)}, ${jsStringLiteral(bidResponseData)});"
        ) as Boolean

    private fun jsStringLiteral(value: String): String {
        val sb = StringBuilder(value.length + 2).append('\'')
        for (c in value) {
            if (c == '\'' || c == '"' || c == '\\' || c < ' ' || c == '\u2028' || c == '\u2029') {
                sb.append("\\u").append(Integer.toHexString(c.code or 0x10000).substring(1))
            } else {
                sb.append(c)
            }
        }
        return sb.append('\'').toString()
    }

    override fun getSessionToken(): String =
        jsEngine.evaluateSync("HYPRBiddingController.getSessionToken();") as String
}
