/*
 * Static entry points that a script bridge calls to read SDK state: config values, session and
 * device identifiers, touch data, the current activity and timestamps. They also let scripts send
 * responses, register callbacks and forward events. Most methods take the per-call Environment or
 * the script's positional argument list and read typed arguments through ArgumentReader.read. Each
 * method also updates the two static counters, and a few methods use the counters' parity to
 * choose which argument index to read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;

import org.json.JSONObject;

public final class ConfigBridge extends ArgumentReader {
	/**
	 * Subtracted from every shifted char in decode, so the net shift applied per char is
	 * charOffset minus this value.
	 */
	private static int decodeOffset = 151;
	private static int counterA;
	private static int counterB = 1;

	/**
	 * Touch data comes from the OverlayTouchManager singleton; both getConfigJson and
	 * getSessionTimestamp read it through here.
	 */
	private static TouchInfo getTouchInfo() {
		int i = counterB + 3;
		counterA = i % 128;
		TouchInfo touchInfo = OverlayTouchManager.getInstance().getTouchInfo();
		if (i % 2 != 0) {
			int i1 = 22 / 0;
		}
		int i2 = counterB + 1;
		counterA = i2 % 128;
		if (i2 % 2 != 0) {
			int i3 = 73 / 0;
		}
		return touchInfo;
	}

	// Shifts every char, then optionally rotates and reverses the result.
	private static String decode(int charOffset, boolean reverse, int rotation, String s, int length) {
		char[] chars = s != null ? s.toCharArray() : null;
		String result;
		synchronized (CharShiftState.lock) {
			char[] out = new char[length];
			CharShiftState.index = 0;
			while (CharShiftState.index < length) {
				CharShiftState.current = chars[CharShiftState.index];
				out[CharShiftState.index] = (char) (CharShiftState.current + charOffset);
				out[CharShiftState.index] -= decodeOffset;
				CharShiftState.index++;
			}
			// Left rotation. For example, with length 5 and rotation 2, "abcde" becomes "cdeab":
			// the first two chars move to the end.
			if (rotation > 0) {
				CharShiftState.rotation = rotation;
				char[] copy = new char[length];
				System.arraycopy(out, 0, copy, 0, length);
				System.arraycopy(copy, 0, out, length - CharShiftState.rotation, CharShiftState.rotation);
				System.arraycopy(copy, CharShiftState.rotation, out, 0, length - CharShiftState.rotation);
			}
			// Reversal runs after the rotation, so the two steps are not interchangeable.
			if (reverse) {
				char[] reversed = new char[length];
				CharShiftState.index = 0;
				while (CharShiftState.index < length) {
					reversed[CharShiftState.index] = out[length - CharShiftState.index - 1];
					CharShiftState.index++;
				}
				out = reversed;
			}
			result = new String(out);
		}
		return result;
	}

	public static boolean isEnabledFlag() {
		int i = counterA + 17;
		counterB = i % 128;
		boolean enabled = ConfigManager.getInstance().isEnabled();
		int i1 = counterA + 11;
		counterB = i1 % 128;
		if (i1 % 2 == 0) {
			int i2 = 18 / 0;
		}
		return enabled;
	}

	public static double getDoubleValue() {
		int i = counterB + 81;
		counterA = i % 128;
		double value = ConfigManager.getInstance().getDouble();
		if (i % 2 != 0) {
			((ConfigBridge) null).superHashCode();
		}
		return value;
	}

	public static boolean getBooleanFlag() {
		int i = counterB + 29;
		counterA = i % 128;
		boolean r1 = ConfigManager.getInstance().getBoolean();
		int i2 = counterA + 59;
		counterB = i2 % 128;
		return r1;
	}

	public static ReportPayload createReportPayload() {
		ReportPayload payload = new ReportPayload();
		int i = counterA + 13;
		counterB = i % 128;
		return payload;
	}

	public static EventPayload createEventPayload() {
		EventPayload payload = new EventPayload();
		int i = counterA + 61;
		counterB = i % 128;
		if (i % 2 == 0) {
			int i1 = 38 / 0;
		}
		return payload;
	}

	public static JsonBuilder createJsonBuilder() {
		JsonBuilder builder = new JsonBuilder();
		int i = counterA + 89;
		counterB = i % 128;
		if (i % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return builder;
	}

	public static String getSdkVersion() {
		int i = counterB + 43;
		counterA = i % 128;
		String version = IronSourceAdQuality.getSDKVersion();
		int i1 = counterA + 37;
		counterB = i1 % 128;
		return version;
	}

	public static JSONObject getRemoteConfig() {
		int i = counterA + 71;
		counterB = i % 128;
		JSONObject config = ConfigManager.getInstance().getConfig();
		if (i % 2 == 0) {
			((ConfigBridge) null).superHashCode();
		}
		int i1 = counterA + 65;
		counterB = i1 % 128;
		if (i1 % 2 == 0) {
			((ConfigBridge) null).superHashCode();
		}
		return config;
	}

	public static Object getContext(Environment env) {
		int i = counterA + 119;
		counterB = i % 128;
		// The value returned is the environment's Android Context, typed as Object so it can
		// travel through the script.
		Context context = env.getContext();
		if (i % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return context;
	}

	public static long getTimestamp() {
		int i = counterA + 67;
		counterB = i % 128;
		long ts = SdkUtils.currentTimeMillis();
		if (i % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		int i1 = counterB + 55;
		counterA = i1 % 128;
		if (i1 % 2 != 0) {
			int i2 = 41 / 0;
		}
		return ts;
	}

	public static JSONObject getConfigJson() {
		int i = counterB + 89;
		counterA = i % 128;
		TouchInfo touch = getTouchInfo();
		// Packs the latest touch's x, y, time and pressed duration into one JSON object.
		JSONObject r2 = JsonUtils.build(touch.getX(), touch.getY(), touch.getTime(), touch.getPressedFor());
		if (i % 2 != 0) {
			int i1 = 12 / 0;
		}
		int i2 = counterB + 81;
		counterA = i2 % 128;
		if (i2 % 2 != 0) {
			((ConfigBridge) null).superHashCode();
		}
		return r2;
	}

	public static Object respond(Environment env, List<Object> a) {
		int i = counterA + 7;
		counterB = i % 128;
		// Expects the response name at index 0 and its JSON payload at index 1. The method always
		// returns null, so the script gets no value back.
		String str = read(a, 0, String.class);
		JSONObject obj = read(a, 1, JSONObject.class);
		env.sendResponse(str, obj);
		int i2 = counterB + 7;
		counterA = i2 % 128;
		if (i2 % 2 != 0) {
			int i3 = 28 / 0;
		}
		return null;
	}

	public static Object getHandler(Environment env) {
		int i = counterB + 77;
		counterA = i % 128;
		// The environment's SessionManager is handed to the script as an opaque object.
		SessionManager ret = env.getSessionManager();
		int i2 = counterA + 125;
		counterB = i2 % 128;
		return ret;
	}

	public static String getSessionId(Environment env) {
		int i = counterB + 85;
		counterA = i % 128;
		// The value returned is the session manager's app key.
		String appKey = env.getSessionManager().getAppKey();
		if (i % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return appKey;
	}

	public static String getDeviceId(Environment env) {
		int i = counterB + 45;
		counterA = i % 128;
		String r1 = env.getDeviceInfo().getDeviceId();
		int r2 = counterB + 27;
		counterA = r2 % 128;
		if (r2 % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return r1;
	}

	public static String getUserId(Environment env) {
		int i = counterB + 109;
		counterA = i % 128;
		String r2 = env.getSessionManager().getUserId();
		if (i % 2 != 0) {
			int i1 = 58 / 0;
		}
		int r3 = counterA + 47;
		counterB = r3 % 128;
		return r2;
	}

	public static Activity getCurrentActivity() {
		int i = counterA + 71;
		counterB = i % 128;
		Activity ret = ActivityTracker.getInstance().getCurrentActivity();
		int i1 = counterA + 63;
		counterB = i1 % 128;
		return ret;
	}

	public static JSONObject getJsonArgs(Environment env) {
		int i = counterB + 105;
		counterA = i % 128;
		JSONObject payload = env.getPayload();
		if (i % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		int i1 = counterA + 75;
		counterB = i1 % 128;
		if (i1 % 2 == 0) {
			((ConfigBridge) null).superHashCode();
		}
		return payload;
	}

	public static long getSessionTimestamp() {
		int i = counterB + 119;
		counterA = i % 128;
		// Returns the time of the last recorded touch, not a session start time.
		long timestamp = getTouchInfo().getTime();
		int i2 = counterA + 5;
		counterB = i2 % 128;
		return timestamp;
	}

	/**
	 * Logs the first argument as an info message under a tag produced by decode. It returns null.
	 */
	public static Object reportError(List<Object> list) {
		int i = counterB + 125;
		counterA = i % 128;
		int charOffset = 244 - TextUtils.indexOf("", '0', 0, 0);
		int rotation = ExpandableListView.getPackedPositionGroup(0L) + 4;
		float complexToFloat = TypedValue.complexToFloat(0);
		AdQualityLogger.info(decode(charOffset, true, rotation, "",
				12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(),
				read(list, 0, String.class));
		int i2 = counterA + 21;
		counterB = i2 % 128;
		return null;
	}

	public final Object dispatchEvent(List<Object> list) {
		int r1 = counterB + 119;
		counterA = r1 % 128;
		String eventName;
		List<Object> args;
		AdInitializer initializer;
		// The parity picks the argument layout. With counterB at its starting value 1, r1 is 120,
		// which is even, so the event name is read from index 0 and the argument list from index
		// 1.
		if (r1 % 2 != 0) {
			eventName = read(list, 1, String.class);
			args = getList(list, 0);
			initializer = SdkController.getInstance().getAdInitializer();
			// If no ad initializer exists yet, the event is dropped silently.
			if (initializer == null) {
				return null;
			}
		} else {
			eventName = read(list, 0, String.class);
			args = getList(list, 1);
			initializer = SdkController.getInstance().getAdInitializer();
			if (initializer == null) {
				return null;
			}
		}
		int i1 = counterA + 83;
		counterB = i1 % 128;
		initializer.handleEvent(eventName, args);
		if (i1 % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return null;
	}

	public static String getSdkKey(Environment env) {
		int i = counterB + 19;
		counterA = i % 128;
		// The value returned is the session manager's version.
		String ret = env.getSessionManager().getVersion();
		if (i % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		int i1 = counterB + 113;
		counterA = i1 % 128;
		if (i1 % 2 != 0) {
			((ConfigBridge) null).superHashCode();
		}
		return ret;
	}

	/**
	 * The script function at index 0 is wrapped with this call's context and environment so it can
	 * be invoked later as a JSON callback. A missing function registers nothing.
	 */
	public final Object registerCallback(Environment env, List<Object> objects, EvalContext context) {
		int i = counterB + 99;
		counterA = i % 128;
		BridgeFunction func = read(objects, 0, BridgeFunction.class);
		if (func != null) {
			env.addCallback(new BridgeCallback(func, context, env));
		}
		int i2 = counterA + 123;
		counterB = i2 % 128;
		if (i2 % 2 == 0) {
			((ConfigBridge) null).superHashCode();
		}
		return null;
	}

	public static ResultPayload createResultPayload() {
		ResultPayload payload = new ResultPayload();
		int i = counterA + 113;
		counterB = i % 128;
		return payload;
	}

	public static String getAppKey(Environment env) {
		int i = counterB + 51;
		counterA = i % 128;
		// The value returned is the session manager's token.
		String token = env.getSessionManager().getToken();
		if (i % 2 != 0) {
			((ConfigBridge) null).superHashCode();
		}
		int i1 = counterA + 19;
		counterB = i1 % 128;
		return token;
	}

	public static String getAdTypeName(List<Object> a) {
		int r = counterB + 67;
		counterA = r % 128;
		// The parity picks the argument index. With counterB at 1, r is 68, which is even, so the
		// ad type code is read from index 0.
		int adId = read(a, r % 2 == 0 ? 0 : 1, Integer.class).intValue();
		// The enum name is lowercased, so the script receives lowercase type names.
		String result = ISAdQualityAdType.fromInt(adId).name().toLowerCase();
		int i1 = counterA + 9;
		counterB = i1 % 128;
		if (i1 % 2 == 0) {
			((ConfigBridge) null).superHashCode();
		}
		return result;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
