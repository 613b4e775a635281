/*
 * Turns view-level ad events (init, click, error, load, view, impression, request, view with
 * argument) into Environment events. Each public track method receives untyped objects, casts them
 * to View and Activity, and calls the matching on method. Each on method decodes an event name and
 * hands it to trackEvent, which adds a decoded prefix and dispatches the JSON payload, view, extra
 * object and activity as one four-element list. The refresh flag fixed at construction is passed
 * as dispatchEvent's third argument for every event. The static counter and offset are shared by
 * all instances and rewritten modulo 128 by most calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class TouchEventTracker extends BaseTouchHandler {
  /**
   * Subtracted from every looked-up table character in decodeString.
   */
  private static int shiftKey = 72;
  /**
   * Selects the char-input branch, but only when useForward is false.
   */
  private static boolean useReverse = true;
  /**
   * Never reassigned in this class, so the byte-input branch of decodeString is the one that
   * returns.
   */
  private static boolean useForward = true;
  // Rolling counters; some parities run into deliberate faults.
  private static int counter;
  private static int offset = 1;
  /**
   * Lookup table indexed by each input element after the shift is applied.
   */
  private static char[] alphabet = {};
  private Environment environment;
  /**
   * Passed as dispatchEvent's third argument for every event this tracker sends.
   */
  private boolean refresh;

  TouchEventTracker(Environment environment, boolean refresh) {
    super();
    this.environment = environment;
    this.refresh = refresh;
  }

  /**
   * Three branches share one scheme. Each reads its input from last element to first, looks up
   * alphabet at the element plus shift (byte branch) or minus shift (char and int branches), and
   * subtracts shiftKey. Because the read runs backwards, output index 0 comes from the last input
   * element.
   */
  private static String decodeString(int shift, int[] codes, String text, String encoded) {
    try {
      byte[] bytes = null;
      if (encoded != null) {
        bytes = encoded.getBytes("");
      }
      char[] chars = null;
      if (text != null) {
        chars = text.toCharArray();
      }
      // The loop index and length live in shared static TableDecoderState fields, so the lock
      // keeps concurrent decodes apart.
      synchronized (TableDecoderState.lock) {
        char[] table = alphabet;
        int key = shiftKey;
        if (useForward) {
          TableDecoderState.length = bytes.length;
          char[] out = new char[TableDecoderState.length];
          for (TableDecoderState.index = 0; TableDecoderState.index < TableDecoderState.length; TableDecoderState.index++) {
            out[TableDecoderState.index] = (char) (table[bytes[TableDecoderState.length - 1 - TableDecoderState.index] + shift] - key);
          }
          return new String(out);
        }
        if (useReverse) {
          TableDecoderState.length = chars.length;
          char[] out = new char[TableDecoderState.length];
          for (TableDecoderState.index = 0; TableDecoderState.index < TableDecoderState.length; TableDecoderState.index++) {
            out[TableDecoderState.index] = (char) (table[chars[TableDecoderState.length - 1 - TableDecoderState.index] - shift] - key);
          }
          return new String(out);
        }
        TableDecoderState.length = codes.length;
        char[] out = new char[TableDecoderState.length];
        for (TableDecoderState.index = 0; TableDecoderState.index < TableDecoderState.length; TableDecoderState.index++) {
          out[TableDecoderState.index] = (char) (table[codes[TableDecoderState.length - 1 - TableDecoderState.index] - shift] - key);
        }
        return new String(out);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void trackEvent(String str, JSONObject jSONObject, View view, Object obj, Activity activity) {
    // The process id shifted right by 22 is 0 for any pid below 4194304, making the shift 127 in
    // that case. The obj slot may be null for events with no extra argument.
    Environment.dispatchEvent(environment, decodeString((android.os.Process.myPid() >> 22) + 127, null, null, "").intern() + str, refresh, false, Arrays.asList(jSONObject, view, obj, activity));
    int next = counter + 47;
    offset = next % 128;
    if (next % 2 == 0) {
      int trap = 48 / 0;
    }
  }

  @Override
  public final void trackInit(JSONObject jSONObject, Object obj, Object obj2) {
    int next = offset + 11;
    counter = next % 128;
    boolean fault = next % 2 != 0;
    onInit(jSONObject, (View) obj, (Activity) obj2);
    if (fault) {
      ((TouchEventTracker) null).superHashCode();
    }
    next = counter + 5;
    offset = next % 128;
    if (next % 2 == 0) {
      int trap = ((Object[]) null).length;
    }
  }

  @Override
  public final void trackClick(JSONObject jSONObject, Object obj, Object obj2) {
    counter = (offset + 17) % 128;
    onClick(jSONObject, (View) obj, (Activity) obj2);
    int next = offset + 97;
    counter = next % 128;
    if (next % 2 != 0) {
      int trap = 88 / 0;
    }
  }

  @Override
  public final void trackError(JSONObject jSONObject, Object obj, Object obj2) {
    int next = counter + 119;
    offset = next % 128;
    boolean fault = next % 2 == 0;
    onError(jSONObject, (View) obj, (Activity) obj2);
    if (fault) {
      int trap = ((Object[]) null).length;
    }
  }

  @Override
  public final void trackLoad(JSONObject jSONObject, Object obj, Object obj2) {
    counter = (offset + 1) % 128;
    onLoad(jSONObject, (View) obj, (Activity) obj2);
    int next = counter + 99;
    offset = next % 128;
    if (next % 2 == 0) {
      int trap = ((Object[]) null).length;
    }
  }

  @Override
  public final void trackView(JSONObject jSONObject, Object obj, Object obj2) {
    int next = offset + 83;
    counter = next % 128;
    boolean fault = next % 2 != 0;
    onView(jSONObject, (View) obj, (Activity) obj2);
    if (fault) {
      int trap = ((Object[]) null).length;
    }
    next = counter + 61;
    offset = next % 128;
    if (next % 2 == 0) {
      int trap = ((Object[]) null).length;
    }
  }

  @Override
  public final void onViewWithArg(JSONObject jSONObject, View view, Object obj, Activity activity) {
    offset = (counter + 111) % 128;
    trackEvent(decodeString(Color.argb(0, 0, 0, 0) + 127, null, null, "").intern(), jSONObject, view, obj, activity);
    offset = (counter + 27) % 128;
  }

  @Override
  public final void trackImpression(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    counter = (offset + 85) % 128;
    onImpression(jSONObject, (View) obj, obj2, (Activity) obj3);
    counter = (offset + 119) % 128;
  }

  @Override
  public final void trackRequest(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    int next = counter + 107;
    offset = next % 128;
    boolean fault = next % 2 == 0;
    onRequest(jSONObject, (View) obj, obj2, (Activity) obj3);
    if (fault) {
      ((TouchEventTracker) null).superHashCode();
    }
  }

  @Override
  public final void onError(JSONObject jSONObject, View view, Activity activity) {
    counter = (offset + 95) % 128;
    trackEvent(decodeString(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, null, "").intern(), jSONObject, view, null, activity);
    offset = (counter + 85) % 128;
  }

  @Override
  public final void trackViewWithArg(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    int next = offset + 73;
    counter = next % 128;
    boolean fault = next % 2 != 0;
    onViewWithArg(jSONObject, (View) obj, obj2, (Activity) obj3);
    if (fault) {
      int trap = 4 / 0;
    }
    offset = (counter + 65) % 128;
  }

  @Override
  public final void onView(JSONObject jSONObject, View view, Activity activity) {
    int next = offset + 95;
    counter = next % 128;
    trackEvent(decodeString(next % 2 != 0 ? 52 >>> TextUtils.indexOf("", "") : 127 - TextUtils.indexOf("", ""), null, null, "").intern(), jSONObject, view, null, activity);
  }

  @Override
  public final void onClick(JSONObject jSONObject, View view, Activity activity) {
    offset = (counter + 47) % 128;
    trackEvent(decodeString(127 - (ViewConfiguration.getPressedStateDuration() >> 16), null, null, "").intern(), jSONObject, view, null, activity);
    counter = (offset + 53) % 128;
  }

  @Override
  public final void onLoad(JSONObject jSONObject, View view, Activity activity) {
    counter = (offset + 17) % 128;
    trackEvent(decodeString(126 - TextUtils.lastIndexOf("", '0'), null, null, "").intern(), jSONObject, view, null, activity);
    int next = counter + 59;
    offset = next % 128;
    if (next % 2 == 0) {
      ((TouchEventTracker) null).superHashCode();
    }
  }

  @Override
  public final void onInit(JSONObject jSONObject, View view, Activity activity) {
    offset = (counter + 79) % 128;
    trackEvent(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, null, "").intern(), jSONObject, view, null, activity);
    int next = offset + 125;
    counter = next % 128;
    if (next % 2 != 0) {
      int trap = ((Object[]) null).length;
    }
  }

  @Override
  public final void onRequest(JSONObject jSONObject, View view, Object obj, Activity activity) {
    offset = (counter + 109) % 128;
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    trackEvent(decodeString(126 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), null, null, "").intern(), jSONObject, view, obj, activity);
    int next = counter + 17;
    offset = next % 128;
    if (next % 2 == 0) {
      int trap = 34 / 0;
    }
  }

  @Override
  public final void onImpression(JSONObject jSONObject, View view, Object obj, Activity activity) {
    counter = (offset + 101) % 128;
    trackEvent(decodeString(KeyEvent.normalizeMetaState(0) + 127, null, null, "").intern(), jSONObject, view, obj, activity);
    int next = offset + 37;
    counter = next % 128;
    if (next % 2 != 0) {
      int trap = ((Object[]) null).length;
    }
  }

  /**
   * The erased generic cast lets any Throwable escape unchecked; the RuntimeException return type
   * only lets callers write throw in front of the call.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Target of the deliberate null-receiver faults.
  private int superHashCode() {
    return super.hashCode();
  }
}
