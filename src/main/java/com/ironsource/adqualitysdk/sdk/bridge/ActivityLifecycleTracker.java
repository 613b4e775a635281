/*
 * Forwards Android activity lifecycle callbacks and app foreground and background transitions into
 * Environment.dispatchEvent. The per-activity callbacks first check Environment.isTracked against
 * the activities list, while onAppBackgrounded and onAppForegrounded dispatch for any activity.
 * Each callback builds an event name with one of the two private decoders and passes the activity,
 * plus the bundle where one is given, to dispatchList. dispatchList calls track at once with the
 * flag true, then posts a ListLoadTask whose run calls trackLater, which calls track again with
 * the flag false. As a result, each event reaches dispatchEvent twice. The static counters
 * activityIndex and nextIndex are shared by all instances and are rewritten modulo 128 by most
 * methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityLifecycleTracker extends ActivityCallbacks {
  /**
   * Offset added to table indexes in decodeString, both for the length lookup and for the starting
   * read position.
   */
  private static int keyA = 1009439700;
  /**
   * Added to streamByte to get the character count, and to a table entry when the count has to be
   * read from the table.
   */
  private static int keyB = 30;
  /**
   * Added to closeKey to produce the first character of every decoded string.
   */
  private static int keyC = 943845649;
  /**
   * Read by decodeString only when byteTable is null; otherwise byteTable is preferred.
   */
  private static short[] shortTable;
  // Rolling counters; some parities run into deliberate faults.
  static int activityIndex;
  static int nextIndex = 1;
  private static byte[] byteTable = {};
  /**
   * Key passed to CipherState.transform and multiplied into the per-character XOR in decodeName.
   */
  private static long keyLong = -3537772586737832554L;
  /**
   * Package-visible so tasks holding this tracker can reach the same Environment when they run
   * later.
   */
  Environment environment;
  /**
   * Filter list passed to Environment.isTracked; only activities it accepts produce per-activity
   * events.
   */
  private List activities;

  ActivityLifecycleTracker(Environment environment, List activities) {
    super();
    this.environment = environment;
    this.activities = activities;
  }

  /**
   * Wraps the single activity in an immutable one-element list so downstream handlers see the same
   * shape as the bundle variant, minus the bundle.
   */
  private void dispatchActivity(String eventName, Activity activity) {
    int next = nextIndex + 11;
    activityIndex = next % 128;
    boolean fault = next % 2 != 0;
    dispatchList(eventName, Collections.singletonList(activity));
    if (fault) {
      int trap = ((Object[]) null).length;
    }
    next = nextIndex + 17;
    activityIndex = next % 128;
    if (next % 2 != 0) {
      int trap = ((Object[]) null).length;
    }
  }

  /**
   * Sends a fixed-size two-element list of activity and bundle; the bundle may be null, as Android
   * passes for a fresh onActivityCreated.
   */
  private void dispatchActivityBundle(String eventName, Activity activity, Bundle bundle) {
    nextIndex = (activityIndex + 1) % 128;
    dispatchList(eventName, Arrays.asList(new Object[]{activity, bundle}));
    int next = nextIndex + 7;
    activityIndex = next % 128;
    if (next % 2 != 0) {
      int trap = ((Object[]) null).length;
    }
  }

  /**
   * Order matters: the immediate pass with the flag true runs synchronously before the deferred
   * pass is even queued. The same arguments list instance is shared by both passes.
   */
  private void dispatchList(String eventName, List<Object> arguments) {
    track(eventName, true, arguments);
    Dispatcher.post(new ListLoadTask(this, eventName, arguments));
    int next = activityIndex + 31;
    nextIndex = next % 128;
    if (next % 2 == 0) {
      int trap = ((Object[]) null).length;
    }
  }

  // Runs the deferred, non-immediate tracking pass for a posted event.
  static void trackLater(ActivityLifecycleTracker tracker, String eventName, List arguments) {
    nextIndex = (activityIndex + 13) % 128;
    // The deferred pass differs from the immediate one only by passing false as the flag.
    tracker.track(eventName, false, arguments);
    int next = activityIndex + 13;
    nextIndex = next % 128;
    if (next % 2 == 0) {
      ((ActivityLifecycleTracker) null).superHashCode();
    }
  }

  /**
   * Decodes a string under DecodeBuffer.lock. The character count is streamByte plus keyB; when
   * that sum is -1, the count is read from the table at keyA plus length. For example,
   * onActivityCreated passes -31, and -31 + 30 = -1, so it takes the table path. The first
   * character is closeKey plus keyC. Each later character is the previous character plus the table
   * value (with shiftKey added) XOR openKey, walking the table backwards from pos.
   */
  private static String decodeString(int streamByte, int closeKey, byte openKey, int length, short shiftKey) {
    // DecodeBuffer keeps its working values in shared static fields, so the lock stops concurrent
    // decodes from overwriting each other's position and previous character.
    synchronized (DecodeBuffer.lock) {
      StringBuilder result = new StringBuilder();
      int count = streamByte + keyB;
      boolean fromTable = count == -1;
      if (fromTable) {
        if (byteTable != null) {
          count = (byte) (byteTable[keyA + length] + keyB);
        } else {
          count = (short) (shortTable[keyA + length] + keyB);
        }
      }

      // A count of zero or less skips decoding and returns an empty string.
      if (count > 0) {
        // Start of the backward read. The extra 1 on the table path skips the entry that held the
        // length.
        DecodeBuffer.pos = length + (count - 1) - 1 + keyA + (fromTable ? 1 : 0);
        DecodeBuffer.key = openKey;
        DecodeBuffer.current = (char) (closeKey + keyC);
        result.append(DecodeBuffer.current);
        DecodeBuffer.previous = DecodeBuffer.current;
        DecodeBuffer.index = 1;

        while (DecodeBuffer.index < count) {
          if (byteTable != null) {
            byte value = byteTable[DecodeBuffer.pos--];
            DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte) (value + shiftKey) ^ DecodeBuffer.key));
          } else {
            short value = shortTable[DecodeBuffer.pos--];
            DecodeBuffer.current = (char) (DecodeBuffer.previous + ((short) (value + shiftKey) ^ DecodeBuffer.key));
          }
          result.append(DecodeBuffer.current);
          DecodeBuffer.previous = DecodeBuffer.current;
          DecodeBuffer.index++;
        }
      }
      return result.toString();
    }
  }

  /**
   * Runs CipherState.transform on the input characters, or on null when the input is null. From
   * index 4 on, each character is XORed with one of the first four characters (chosen by index %
   * 4) and with (index - 4) times keyLong. The first four characters are then dropped from the
   * returned string. The whole pass holds CipherState.lock because the loop variables are shared
   * static fields.
   */
  private static String decodeName(String eventName, int start) {
    char[] rawEventName;
    if (eventName != null) {
      rawEventName = eventName.toCharArray();
    } else {
      rawEventName = null;
    }
    synchronized (CipherState.lock) {
      char[] out = CipherState.transform(keyLong, rawEventName, start);
      for (CipherState.index = 4; CipherState.index < out.length; CipherState.index++) {
        CipherState.window = CipherState.index - 4;
        out[CipherState.index] = (char) (out[CipherState.index] ^ out[CipherState.index % 4] ^ CipherState.window * keyLong);
      }
      return new String(out, 4, out.length - 4);
    }
  }

  /**
   * Sends eventName, with a decoded prefix, to the environment; flag becomes dispatchEvent's third
   * argument and the fourth is always false here.
   */
  final void track(String eventName, boolean flag, List<Object> arguments) {
    Environment.dispatchEvent(environment, decodeName("", (TextUtils.lastIndexOf("", '0') + 1)).intern() + eventName, flag, false, arguments);
    int next = activityIndex + 55;
    nextIndex = next % 128;
    if (next % 2 == 0) {
      ((ActivityLifecycleTracker) null).superHashCode();
    }
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    activityIndex = (nextIndex + 109) % 128;
    // The 68/19 ternary is equivalent to testing isTracked directly; only tracked activities are
    // dispatched, with their bundle.
    if ((Environment.isTracked(activity, activities) ? 68 : 19) == 68) {
      activityIndex = (nextIndex + 93) % 128;
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      dispatchActivityBundle(decodeString(
        -31 - Color.alpha(0),
        -943845537 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
        (byte) Color.argb(0, 0, 0, 0),
        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1009439655,
        (short) (-97 - Drawable.resolveOpacity(0, 0))
      ).intern(), activity, bundle);
    }
  }

  /**
   * Dispatches only for tracked activities, but the counter update after the if runs either way.
   */
  @Override
  public final void onActivityDestroyed(Activity activity) {
    if (Environment.isTracked(activity, activities) != false) {
      nextIndex = (activityIndex + 83) % 128;
        dispatchActivity(decodeString(
          -31 - (ViewConfiguration.getJumpTapTimeout() >> 16),
          (ViewConfiguration.getScrollDefaultDelay() >> 16) - 943845538,
          (byte) (ViewConfiguration.getTouchSlop() >> 8),
          ExpandableListView.getPackedPositionChild(0L) - 1009439586,
          (short) (76 - View.combineMeasuredStates(0, 0))
        ).intern(), activity);
    }
    int next = nextIndex + 17;
    activityIndex = next % 128;
    if (next % 2 != 0) {
      ((ActivityLifecycleTracker) null).superHashCode();
    }
  }

  /**
   * Both parity branches return early for an untracked activity, so only tracked activities reach
   * the dispatch below.
   */
  @Override
  public final void onActivityPaused(Activity activity) {
    int next = nextIndex + 69;
    activityIndex = next % 128;
    if (next % 2 != 0) {
      boolean tracked = Environment.isTracked(activity, activities);
      int trap = ((Object[]) null).length;
      if (!tracked) {
        nextIndex = (activityIndex + 7) % 128;
        return;
      }
    } else if (!Environment.isTracked(activity, activities)) {
      nextIndex = (activityIndex + 7) % 128;
      return;
    }
    // Thread CPU time is never negative, so the third decoder argument evaluates to 1 - 1 = 0.
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    dispatchActivity(decodeString(
      -31 - (ViewConfiguration.getTapTimeout() >> 16),
      -943845538 - View.resolveSizeAndState(0, 0, 0),
      (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
      ExpandableListView.getPackedPositionType(0L) - 1009439620,
      (short) (-58 - View.MeasureSpec.getSize(0))).intern(),
     activity);
    nextIndex = (activityIndex + 7) % 128;
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    nextIndex = (activityIndex + 75) % 128;
    // Same as a plain isTracked test: 47 is produced only when the activity is tracked.
    if ((Environment.isTracked(activity, activities) ? 47 : 5) == 47) {
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      long uptimeMillis = SystemClock.uptimeMillis();
      dispatchActivity(decodeString(
        17 - AndroidCharacter.getMirror('0'),
        -943845537 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
        (byte) View.getDefaultSize(0, 0),
        (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1009439637,
        (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 74)
      ).intern(), activity);
    }
    int next = activityIndex + 121;
    nextIndex = next % 128;
    if (next % 2 == 0) {
      int trap = ((Object[]) null).length;
    }
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    activityIndex = (nextIndex + 59) % 128;
    // Equivalent to isTracked being true. This callback uses decodeName rather than decodeString
    // for its event name.
    if ((Environment.isTracked(activity, activities) ? 0 : 1) != 1) {
      activityIndex = (nextIndex + 41) % 128;
      float maxVolume = AudioTrack.getMaxVolume();
      // The start argument is 1 minus the sign of the maximum volume, so a positive maximum gives
      // 1 - 1 = 0.
      dispatchActivityBundle(decodeName("", (1 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)))).intern(), activity, bundle);
    }
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    activityIndex = (nextIndex + 71) % 128;
    if ((Environment.isTracked(activity, activities) ? 37 : 63) == 37) {
      activityIndex = (nextIndex + 99) % 128;
      // An odd activityIndex shifts left by 118, which Java masks to 118 & 31 = 22 for an int. An
      // even activityIndex shifts right by 16.
      dispatchActivity((decodeName("", (activityIndex % 2 != 0 ? ViewConfiguration.getDoubleTapTimeout() << 118 : (ViewConfiguration.getDoubleTapTimeout() >> 16)))).intern(), activity);
    }
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    activityIndex = (nextIndex + 43) % 128;

    // Only tracked activities are dispatched. The decoder arguments below depend on the parity of
    // nextIndex computed just before.
    if (Environment.isTracked(activity, activities)) {
      nextIndex = (activityIndex + 97) % 128;
      dispatchActivity((decodeString(
        (nextIndex % 2 == 0 ? 11 / Gravity.getAbsoluteGravity(0, 1) : -31 - Gravity.getAbsoluteGravity(0, 0)),
        (nextIndex % 2 == 0 ? -943845538 >> TextUtils.getTrimmedLength("") : (TextUtils.getTrimmedLength("") - 943845538)),
        (byte) Color.red(0),
        (nextIndex % 2 == 0 ? -1009439603 << ImageFormat.getBitsPerPixel(1) : ImageFormat.getBitsPerPixel(0) - 1009439603),
        (short) (nextIndex % 2 == 0 ? 58 % Color.green(0) : Color.green(0) - 44))).intern(), activity);
    }
  }

  /**
   * Unlike the per-activity callbacks, there is no isTracked check here, so whatever activity is
   * passed gets dispatched.
   */
  @Override
  public final void onAppBackgrounded(Activity activity) {
    nextIndex = (activityIndex + 41) % 128;
    // A positive uptime gives 1 - 32 = -31 as the first argument, which takes the table-length
    // path in decodeString.
    long uptimeMillis = SystemClock.uptimeMillis();
    float complexToFloat = TypedValue.complexToFloat(0);
    dispatchActivity(decodeString(
      (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 32,
      -943845539 - ImageFormat.getBitsPerPixel(0),
      (byte) View.combineMeasuredStates(0, 0),
      (android.os.Process.myPid() >> 22) - 1009439700,
      (short) (-128 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)))
    ).intern(), activity);
    int next = nextIndex + 25;
    activityIndex = next % 128;
    if (next % 2 != 0) {
      int trap = ((Object[]) null).length;
    }
  }

  /**
   * There is no isTracked check, so every foreground transition is dispatched regardless of the
   * activities list.
   */
  @Override
  public final void onAppForegrounded(Activity activity) {
    activityIndex = (nextIndex + 111) % 128;

    float scrollFriction = ViewConfiguration.getScrollFriction();
    float complexToFloat = TypedValue.complexToFloat(0);
    dispatchActivity(decodeString(
      Color.green(0) - 31,
      -943845537 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)),
      (byte) (-1 - ImageFormat.getBitsPerPixel(0)),
      TextUtils.lastIndexOf("", '0', 0) - 1009439678,
      (short) (34 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)))
    ).intern(), activity);
    activityIndex = (nextIndex + 55) % 128;
  }

  // Target of the deliberate null-receiver faults.
  private int superHashCode() {
    return super.hashCode();
  }
}
