/*
 * Reports that an ad network needs a newer version of this SDK. Unless a failure report already
 * exists for the session's app key, it posts a REQUIRES_NEWER_SDK failure to the registry and
 * writes a false flag into the session's JSON state. It then stores that state and the registry's
 * value for the key, calls the init listener's failure callback and logs the value. The string
 * keys and messages come from decodeLabel, which does its work under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONException;
import org.json.JSONObject;

final class NewerSdkCheckAction extends Task {
	private NewerSdkCheckStep owner;
	private static int counter = 1;
	private static long salt = -5315416609140583707L;

	// Decodes an obfuscated string by XOR with the index-based key and salt.
	private static String decodeLabel(String key, int baseRest) {
		// Each output char is the input char XORed with index times the key and with the low 16
		// bits of salt. A null input would fail at chars.length. The shared DecodeState2 index and
		// key are touched only while holding its lock, so concurrent calls cannot mix them.
		char[] buf;
		char[] chars = key != null ? key.toCharArray() : null;
		synchronized ( DecodeState2.lock ) {
			DecodeState2.key = baseRest;
			buf = new char[ chars.length ];
			for (DecodeState2.index = 0; DecodeState2.index < buf.length; DecodeState2.index++) {
				buf[ DecodeState2.index ] = (char) (chars[ DecodeState2.index ] ^ (DecodeState2.index * DecodeState2.key) ^ salt);
			}
		}
		return new String(buf);
	}

	NewerSdkCheckAction(NewerSdkCheckStep step) {
		this.owner = step;
	}

	@Override
	public final void execute() {
		int x = counter + 77;
		int nextCounter = x % 128;
		if ((x % 2 != 0 ? 73 : 88) != 88) {
			boolean exists = AdInitializer.getFailureReports(this.owner.initializer).containsKey(this.owner.session.getAppKey());
			((NewerSdkCheckAction) null).superHashCode();
			if (exists) {
				return;
			}
		} else if (AdInitializer.getFailureReports(this.owner.initializer).containsKey(this.owner.session.getAppKey())) {
			return;
		}
		Dispatcher.post(new NetworkStartRegistry.SetFailureTask(AdInitializer.getRegistry(this.owner.initializer), this.owner.session.getAppKey(), NetworkStart.Failure.REQUIRES_NEWER_SDK));
		JSONObject state = AdInitializer.getState(this.owner.initializer, this.owner.session);
		try {
			// If this put throws, the exception is swallowed, and the state is still stored and
			// the listener still notified below.
			state.put(decodeLabel("", -16761113 - Color.rgb(0, 0, 0)).intern(), false);
			int y = counter + 59;
			int counterAfter = y % 128;
			int parity = y % 2;
		} catch (JSONException ignored) {
			// The flag is optional; the failure is still reported below.
		}
		// Stores the same state object that was fetched above back under the session's app key.
		AdInitializer.getStates(this.owner.initializer).put(this.owner.session.getAppKey(), state);
		String lookupValue = AdInitializer.getRegistry(this.owner.initializer).lookupValue(this.owner.session.getAppKey());
		// Recording the registry value here is what makes the guard at the top skip later runs for
		// this key.
		AdInitializer.getFailureReports(this.owner.initializer).put(this.owner.session.getAppKey(), lookupValue);

		// The failure message is the session's region, token and resolved token, joined by decoded
		// separators.
		this.owner.initializer.getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, this.owner.session.getRegion() + decodeLabel("", 35407 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern() + this.owner.session.getToken() + decodeLabel("", TextUtils.indexOf("", "", 0) + 53189).intern() + this.owner.session.resolveToken() + decodeLabel("", 51511 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
		// The registry value for the key is passed as the message of the exception log, with no
		// Throwable attached.
		DebugLogger.logException(decodeLabel("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40111).intern(), lookupValue, null, true, true, true);
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
