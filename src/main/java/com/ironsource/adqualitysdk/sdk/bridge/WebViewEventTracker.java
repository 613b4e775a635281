/*
 * Maps web-view ad events to Environment events in the same way as the view tracker. Each public
 * track method casts its objects to WebView and View and calls the matching on method. Each on
 * method decodes an event name through decodeString and passes it to trackEvent, which adds a
 * decoded prefix and dispatches the JSON payload, web view, extra object and view with the refresh
 * flag from construction. The onClick and onViewWithArg methods pick the decoder's reverse flag
 * from the parity of a counter. The counters are static, shared across instances and kept modulo
 * 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewEventTracker extends BaseWebHandler {
  // Rolling counters; some parities run into deliberate faults.
  private static int counter;
  private static int offset = 1;
  /**
   * Source characters for decodeString; a run of them is copied out starting at parameters[0].
   */
  private static char[] alphabet = {};
  private Environment environment;
  /**
   * Passed as dispatchEvent's third argument for every web event.
   */
  private boolean refresh;

  WebViewEventTracker(Environment environment, boolean refresh) {
    super();
    this.environment = environment;
    this.refresh = refresh;
  }

  /**
   * Decodes with parameters read as start, size, shift and rotation. It copies size characters
   * from alphabet and, when byte flags are given, rebuilds each as twice the character plus its
   * flag minus the previous output. For example, 'A' (65) with flag 1 and previous 0 becomes 131.
   * The result is then rotated left by the rotation count, reversed if requested, and finally
   * shifted down.
   */
  private static String decodeString(boolean reverse, int[] parameters, String text) {
    try {
      byte[] bytes = null;
      if (text != null) {
        bytes = text.getBytes("");
      }
      synchronized (ShiftDecoderState.lock) {
        int length = parameters[0];
        int size = parameters[1];
        int shift = parameters[2];
        // This local shadows the static offset counter, so the rotation below never touches the
        // shared field.
        int offset = parameters[3];

        char[] chars = new char[size];
        System.arraycopy(alphabet, length, chars, 0, size);

        if (bytes != null) {
          char[] modified = new char[size];
          char previous = '\0';
          for (ShiftDecoderState.index = 0; ShiftDecoderState.index < size; ShiftDecoderState.index++) {
            if (bytes[ShiftDecoderState.index] == 1) {
              modified[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) + 1 - previous);
            } else {
              modified[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) - previous);
            }
            previous = modified[ShiftDecoderState.index];
          }
          chars = modified;
        }

        if (offset > 0) {
          char[] rotated = new char[size];
          System.arraycopy(chars, 0, rotated, 0, size);
          int remainder = size - offset;
          // For size 5 and offset 2, "abcde" becomes "cdeab": the first two characters move to the
          // end.
          System.arraycopy(rotated, 0, chars, remainder, offset);
          System.arraycopy(rotated, offset, chars, 0, remainder);
        }

        if (reverse) {
          char[] reversed = new char[size];
          for (ShiftDecoderState.index = 0; ShiftDecoderState.index < size; ShiftDecoderState.index++) {
            reversed[ShiftDecoderState.index] = chars[size - ShiftDecoderState.index - 1];
          }
          chars = reversed;
        }

        // Subtracts parameters[2], the same value as shift, from every character; a shift of zero
        // or less leaves them unchanged.
        if (shift > 0) {
          for (ShiftDecoderState.index = 0; ShiftDecoderState.index < size; ShiftDecoderState.index++) {
            chars[ShiftDecoderState.index] = (char)(chars[ShiftDecoderState.index] - parameters[2]);
          }
        }

        return new String(chars);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Dispatches a four-element list of JSON, web view, extra object and view; the extra slot is
   * null for events without an argument.
   */
  private void trackEvent(String str, JSONObject jSONObject, WebView webView, Object obj, View view) {
    Environment.dispatchEvent(environment, decodeString(true, new int[]{}, "").intern() + str, refresh, false, Arrays.asList(jSONObject, webView, obj, view));
    int next = counter + 63;
    offset = next % 128;
    if (next % 2 == 0) {
      ((WebViewEventTracker) null).superHashCode();
    }
  }

  @Override
  public final void trackInit(JSONObject jSONObject, Object obj, Object obj2) {
    offset = (counter + 91) % 128;
    onInit(jSONObject, (WebView) obj, (View) obj2);
    counter = (offset + 61) % 128;
  }

  @Override
  public final void trackClick(JSONObject jSONObject, Object obj, Object obj2) {
    offset = (counter + 81) % 128;
    onClick(jSONObject, (WebView) obj, (View) obj2);
    counter = (offset + 19) % 128;
  }

  @Override
  public final void trackError(JSONObject jSONObject, Object obj, Object obj2) {
    int next = counter + 81;
    offset = next % 128;
    boolean fault = next % 2 == 0;
    onError(jSONObject, (WebView) obj, (View) obj2);
    if (fault) {
      int trap = ((Object[]) null).length;
    }
    next = offset + 103;
    counter = next % 128;
    if (next % 2 != 0) {
      int trap = ((Object[]) null).length;
    }
  }

  @Override
  public final void trackLoad(JSONObject jSONObject, Object obj, Object obj2) {
    int next = offset + 91;
    counter = next % 128;
    boolean fault = next % 2 != 0;
    onLoad(jSONObject, (WebView) obj, (View) obj2);
    if (fault) {
      int trap = 20 / 0;
    }
    next = offset + 109;
    counter = next % 128;
    if (next % 2 != 0) {
      ((WebViewEventTracker) null).superHashCode();
    }
  }

  @Override
  public final void trackView(JSONObject jSONObject, Object obj, Object obj2) {
    int next = offset + 69;
    counter = next % 128;
    boolean fault = next % 2 != 0;
    onView(jSONObject, (WebView) obj, (View) obj2);
    if (fault) {
      int trap = 36 / 0;
    }
    offset = (counter + 125) % 128;
  }

  @Override
  public final void onImpression(JSONObject jSONObject, WebView webView, Object obj, View view) {
    offset = (counter + 25) % 128;
    trackEvent((decodeString(true, new int[]{}, "")).intern(), jSONObject, webView, obj, view);
  }

  @Override
  public final void trackImpression(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    int next = counter + 5;
    offset = next % 128;
    boolean fault = next % 2 == 0;
    onImpression(jSONObject, (WebView) obj, obj2, (View) obj3);
    if (fault) {
      int trap = ((Object[]) null).length;
    }
    next = offset + 99;
    counter = next % 128;
    if (next % 2 != 0) {
      int trap = 52 / 0;
    }
  }

  @Override
  public final void trackRequest(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    counter = (offset + 57) % 128;
    onRequest(jSONObject, (WebView) obj, obj2, (View) obj3);
    int next = counter + 13;
    offset = next % 128;
    if (next % 2 == 0) {
      int trap = ((Object[]) null).length;
    }
  }

  @Override
  public final void onRequest(JSONObject jSONObject, WebView webView, Object obj, View view) {
    offset = (counter + 65) % 128;
    trackEvent(decodeString(false, new int[]{}, "").intern(), jSONObject, webView, obj, view);
    counter = (offset + 87) % 128;
  }

  @Override
  public final void trackViewWithArg(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    int next = offset + 69;
    counter = next % 128;
    boolean fault = next % 2 != 0;
    onViewWithArg(jSONObject, (WebView) obj, obj2, (View) obj3);
    if (fault) {
      int trap = 69 / 0;
    }
  }

  @Override
  public final void onView(JSONObject jSONObject, WebView webView, View view) {
    counter = (offset + 1) % 128;
    trackEvent(decodeString(false, new int[]{}, "").intern(), jSONObject, webView, null, view);
    counter = (offset + 45) % 128;
  }

  @Override
  public final void onInit(JSONObject jSONObject, WebView webView, View view) {
    offset = (counter + 121) % 128;
    trackEvent((decodeString(false, new int[]{}, "")).intern(), jSONObject, webView, null, view);
  }

  @Override
  public final void onLoad(JSONObject jSONObject, WebView webView, View view) {
    counter = (offset + 111) % 128;
    trackEvent(decodeString(false, new int[]{}, "").intern(), jSONObject, webView, null, view);
    offset = (counter + 21) % 128;
  }

  @Override
  public final void onError(JSONObject jSONObject, WebView webView, View view) {
    counter = (offset + 61) % 128;
    trackEvent((decodeString(true, new int[]{}, "")).intern(), jSONObject, webView, null, view);
  }

  @Override
  public final void onClick(JSONObject jSONObject, WebView webView, View view) {
    int next = counter + 53;
    offset = next % 128;
    // An even next decodes with reverse true and an odd next with reverse false, so the event name
    // depends on counter state.
    trackEvent((next % 2 == 0 ? decodeString(true, new int[]{}, "") : decodeString(false, new int[]{}, "")).intern(), jSONObject, webView, null, view);
    counter = (offset + 41) % 128;
  }

  @Override
  public final void onViewWithArg(JSONObject jSONObject, WebView webView, Object obj, View view) {
    int next = counter + 85;
    offset = next % 128;
    // The opposite parity mapping from onClick: an odd next selects reverse false.
    trackEvent((next % 2 != 0 ? decodeString(false, new int[]{}, "") : decodeString(true, new int[]{}, "")).intern(), jSONObject, webView, obj, view);
    next = offset + 83;
    counter = next % 128;
    if (next % 2 != 0) {
      int trap = ((Object[]) null).length;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Target of the deliberate null-receiver faults.
  private int superHashCode() {
    return super.hashCode();
  }
}
