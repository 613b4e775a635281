/*
 * Stores twelve string fields describing an ad event and exposes them only through invoke, which
 * takes a command name and an argument list. invoke switches on the name's hash code and confirms
 * the match with equals against a string built at runtime by decodeLiteral or decryptString. The
 * match becomes an action number. A second switch then calls a private setter with the first
 * argument read as a String, returns a getter's value, or returns the JSON built by toJson.
 * Setters and unmatched names make invoke return null. Every accessor, toJson and invoke also step
 * the static counters ringIndex and ringCursor, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Command through invoke and extends ArgumentReader, whose static read pulls the first
 * call argument out as a String for each setter action.
 */
public class EventPayload extends ArgumentReader implements Command {

  /**
   * Added to decodeLiteral's offset argument to form an index into byteTable or shortTable.
   * Callers pass offsets of matching size and opposite sign, so the sum is a small index.
   */
  private static int keyOffset = -1144755500;

  /**
   * Added to decodeLiteral's lengthSeed to give the number of chars to build. It is also added to
   * a table entry when the length is read from the table.
   */
  private static int stepBias = 16;

  /**
   * Added to decodeLiteral's firstChar to form the first char of the result; that char is the only
   * one not taken from a table.
   */
  private static int charSalt = -1477441417;

  /**
   * decodeLiteral reads entries from this table only when byteTable is null.
   */
  private static short[] shortTable;

  /**
   * Shared static counter; each write takes a sum modulo 128. The start values are not negative
   * and every increment is positive, so the counter stays within 0 to 127.
   */
  private static int ringIndex;

  /**
   * Second shared counter, updated the same way. Most methods derive one counter from the other,
   * so the order of calls decides both values.
   */
  private static int ringCursor = 1;

  /**
   * decodeLiteral reads entries from this table whenever the reference is non-null.
   */
  private static byte[] byteTable = {};

  /**
   * XORed into every char by decryptString. The cast back to char keeps only the low 16 bits of
   * the result.
   */
  private static long xorKey = 6602754056012330915L;

  /**
   * Set only by setAdUnitId and read by getAdUnitId and toJson. Like the other eleven string
   * fields, it stays null until its setter runs through invoke.
   */
  private String adUnitId;

  private String placementId;

  private String trackingUrl;

  private String sessionToken;

  private String appVersion;

  private String deviceModel;

  private String countryCode;

  private String networkName;

  private String osVersion;

  private String timestamp;

  /**
   * requestBody and responseBody are likewise left out of toJson and are returned typed as Object.
   */
  private String requestBody;

  private String responseBody;

  /**
   * Builds a new JSONObject from nine of the fields, leaving out sessionToken, requestBody and
   * responseBody. invoke returns it for action 24.
   */
  private JSONObject toJson() {
    JSONObject jsonObject = new JSONObject();
    try {
      // putOpt skips a pair whose value is null, so an unset field is absent from the output
      // rather than stored as JSON null.
      jsonObject.putOpt(JsonKeys.AD_UNIT_ID, this.adUnitId);
      jsonObject.putOpt(JsonKeys.PLACEMENT_ID, placementId);
      jsonObject.putOpt(JsonKeys.TRACKING_URL, trackingUrl);
      jsonObject.putOpt(JsonKeys.APP_VERSION, this.appVersion);
      jsonObject.putOpt(JsonKeys.DEVICE_MODEL, deviceModel);
      jsonObject.putOpt(JsonKeys.COUNTRY_CODE, countryCode);
      jsonObject.putOpt(JsonKeys.NETWORK_NAME, networkName);
      jsonObject.putOpt(JsonKeys.OS_VERSION, osVersion);
      jsonObject.putOpt(JsonKeys.TIMESTAMP, timestamp);
    } catch (JSONException ex) {
    }
    // A JSONException from any put is swallowed, so the object keeps whatever keys were added
    // before it. Worked step: with ringCursor at its initial 1, ringIndex becomes (1 + 7) % 128 =
    // 8.
    int step = ringCursor + 7;
    ringIndex = step % 128;
    int parity = step % 2;
    return jsonObject;
  }

  /**
   * Returns requestBody for action 21. The field is read between the two counter updates, so the
   * counters do not affect the value returned.
   */
  private Object getRequestBody() {
    int step = ringIndex + 33;
    ringCursor = step % 128;
    int parity = step % 2;
    String requestBody = this.requestBody;
    int tail = ringCursor + 19;
    ringIndex = tail % 128;
    int tailParity = tail % 2;
    return requestBody;
  }

  /**
   * Returns responseBody for action 23. The field is captured before ringIndex is rewritten as
   * (ringCursor + 83) % 128.
   */
  private Object getResponseBody() {
    int step = ringCursor + 9;
    ringIndex = step % 128;
    int parity = step % 2;
    String responseBody = this.responseBody;
    int tail = ringCursor + 83;
    ringIndex = tail % 128;
    if ((tail % 2 != 0 ? 5 : 60) != 60) {
      try {
        int crash = 10 / 0;
        return responseBody;
      } catch (Throwable e) {
        throw e;
      }
    }
    return responseBody;
  }

  /**
   * Stores responseBody for action 22. ringIndex is stepped from ringCursor, then ringCursor from
   * the new ringIndex, so the first update feeds the second.
   */
  private void setResponseBody(String responseBody) {
    int step = ringCursor + 47;
    ringIndex = step % 128;
    int parity = step % 2;
    this.responseBody = responseBody;
    int tail = ringIndex + 91;
    ringCursor = tail % 128;
    if ((tail % 2 == 0 ? 45 : 38) != 38) {
      try {
        ((EventPayload) null).super$hashCode();
        return;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Stores requestBody for action 20. Both steps read ringCursor, so ringIndex ends as (ringCursor
   * + 3) % 128; for example, ringCursor 10 gives 13.
   */
  private void setRequestBody(String requestBody) {
    int step = ringCursor + 105;
    ringIndex = step % 128;
    int parity = step % 2;
    this.requestBody = requestBody;
    int tail = ringCursor + 3;
    ringIndex = tail % 128;
    int tailParity = tail % 2;
  }

  /**
   * Stores osVersion for action 16. The second step overwrites the first, leaving ringIndex at
   * (ringCursor + 23) % 128.
   */
  private void setOsVersion(String osVersion) {
    int step = ringCursor + 111;
    ringIndex = step % 128;
    int parity = step % 2;
    this.osVersion = osVersion;
    int tail = ringCursor + 23;
    ringIndex = tail % 128;
    int tailParity = tail % 2;
  }

  /**
   * Returns networkName for action 15. Both branches of the first parity test read the same field,
   * so the counters never change which value comes back.
   */
  private String getNetworkName() {
    int step = ringCursor + 93;
    ringIndex = step % 128;
    String networkName;
    if ((step % 2 != 0 ? 34 : 17) != 34) {
      networkName = this.networkName;
    } else {
      networkName = this.networkName;
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    }
    int tail = ringCursor + 63;
    ringIndex = tail % 128;
    if ((tail % 2 != 0 ? 3 : 38) != 38) {
      try {
        int crash = 88 / 0;
        return networkName;
      } catch (Throwable e) {
        throw e;
      }
    }
    return networkName;
  }

  /**
   * Stores networkName for action 14. The marker is taken from the parity of ringCursor + 73
   * before the field is written.
   */
  private void setNetworkName(String networkName) {
    int step = ringCursor + 73;
    ringIndex = step % 128;
    int marker = step % 2 != 0 ? 68 : 75;
    this.networkName = networkName;
    if (marker != 75) {
      try {
        ((EventPayload) null).super$hashCode();
      } catch (Throwable e) {
        throw e;
      }
    }
    int tail = ringCursor + 121;
    ringIndex = tail % 128;
    int tailParity = tail % 2;
  }

  /**
   * Stores timestamp for action 18. Worked example: ringCursor 5 sets ringIndex to 88, and then (5
   * + 115) % 128 = 120 overwrites it.
   */
  private void setTimestamp(String timestamp) {
    int step = ringCursor + 83;
    ringIndex = step % 128;
    int parity = step % 2;
    this.timestamp = timestamp;
    int tail = ringCursor + 115;
    ringIndex = tail % 128;
    int tailParity = tail % 2;
  }

  /**
   * Stores deviceModel for action 10. invoke reaches action 10 only when the parity of ringCursor
   * + 31 is even.
   */
  private void setDeviceModel(String deviceModel) {
    int step = ringCursor + 125;
    ringIndex = step % 128;
    int marker = step % 2 != 0 ? 78 : 9;
    this.deviceModel = deviceModel;
    if (marker == 78) {
      try {
        int crash = 83 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    int tail = ringCursor + 101;
    ringIndex = tail % 128;
    int tailParity = tail % 2;
  }

  /**
   * Returns deviceModel for action 11. Unlike most setters, it reads ringIndex first and writes
   * ringCursor.
   */
  private String getDeviceModel() {
    int step = ringIndex + 101;
    ringCursor = step % 128;
    String deviceModel;
    if ((step % 2 == 0 ? 80 : 22) != 22) {
      deviceModel = this.deviceModel;
      try {
        ((EventPayload) null).super$hashCode();
      } catch (Throwable e) {
        throw e;
      }
    } else {
      deviceModel = this.deviceModel;
    }
    int tail = ringCursor + 119;
    ringIndex = tail % 128;
    if ((tail % 2 != 0 ? 0 : 1) != 0) {
      return deviceModel;
    }
    try {
      int length = ((Object[]) null).length;
      return deviceModel;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Stores countryCode for action 12. It makes a single counter update, ringCursor = (ringIndex +
   * 11) % 128, with no tail step.
   */
  private void setCountryCode(String countryCode) {
    int step = ringIndex + 11;
    ringCursor = step % 128;
    int marker = step % 2 == 0 ? 16 : 40;
    this.countryCode = countryCode;
    if (marker != 40) {
      try {
        ((EventPayload) null).super$hashCode();
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Returns appVersion for action 9. The second step builds ringCursor from the ringIndex just
   * written; for example, ringCursor 0 gives ringIndex 27 and then ringCursor 54.
   */
  private String getAppVersion() {
    int step = ringCursor + 27;
    ringIndex = step % 128;
    int parity = step % 2;
    String appVersion = this.appVersion;
    int tail = ringIndex + 27;
    ringCursor = tail % 128;
    if ((tail % 2 == 0 ? 1 : 0) != 0) {
      try {
        ((EventPayload) null).super$hashCode();
        return appVersion;
      } catch (Throwable e) {
        throw e;
      }
    }
    return appVersion;
  }

  /**
   * Stores appVersion for action 8. invoke selects action 8 only when the parity of ringIndex +
   * 101 is odd.
   */
  private void setAppVersion(String appVersion) {
    int step = ringIndex + 39;
    ringCursor = step % 128;
    int marker = step % 2 == 0 ? 85 : 82;
    this.appVersion = appVersion;
    if (marker != 82) {
      try {
        ((EventPayload) null).super$hashCode();
      } catch (Throwable e) {
        throw e;
      }
    }
    int tail = ringCursor + 35;
    ringIndex = tail % 128;
    if ((tail % 2 != 0 ? 1 : 0) != 0) {
      try {
        int crash = 40 / 0;
        return;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  // XORs each char with its index times the key and with the fixed xor key.
  private static String decryptString(String encoded, int key) {
    // A null encoded leaves source null, so reading its length inside the lock throws
    // NullPointerException.
    char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    String decoded;
    // The key and loop index live in static DecodeState2 fields, so the whole loop holds
    // DecodeState2.LOCK to stop concurrent calls from overwriting each other's index.
    synchronized (DecodeState2.LOCK) {
      DecodeState2.key = key;
      char[] result = new char[source.length];
      DecodeState2.index = 0;
      while (DecodeState2.index < source.length) {
        // At index 3 with key 2, the char is XORed with 6 and then with xorKey. The int product
        // can wrap before it is widened to long.
        result[DecodeState2.index] = (char) (int) (source[DecodeState2.index] ^ DecodeState2.index * DecodeState2.key ^ xorKey);
        DecodeState2.index++;
      }
      decoded = new String(result);
    }
    return decoded;
  }

  /**
   * Returns placementId for action 7. ringCursor is written first, and ringIndex is then derived
   * from it as (ringCursor + 81) % 128.
   */
  private String getPlacementId() {
    int step = ringIndex + 107;
    ringCursor = step % 128;
    int parity = step % 2;
    String placementId = this.placementId;
    int tail = ringCursor + 81;
    ringIndex = tail % 128;
    int tailParity = tail % 2;
    return placementId;
  }

  /**
   * Returns adUnitId for action 1. Both steps read ringCursor, so ringIndex ends as (ringCursor +
   * 21) % 128.
   */
  private String getAdUnitId() {
    int step = ringCursor + 111;
    ringIndex = step % 128;
    int parity = step % 2;
    String adUnitId = this.adUnitId;
    int tail = ringCursor + 21;
    ringIndex = tail % 128;
    int tailParity = tail % 2;
    return adUnitId;
  }

  /**
   * Stores placementId for action 6. ringIndex ends as (ringCursor + 125) % 128; for example,
   * ringCursor 10 gives 7.
   */
  private void setPlacementId(String placementId) {
    int step = ringCursor + 7;
    ringIndex = step % 128;
    int parity = step % 2;
    this.placementId = placementId;
    int tail = ringCursor + 125;
    ringIndex = tail % 128;
    if ((tail % 2 != 0 ? 56 : 16) != 16) {
      try {
        int crash = 33 / 0;
        return;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Returns sessionToken typed as Object for action 5. Neither step writes ringIndex, so
   * ringCursor ends as (ringIndex + 101) % 128 using the ringIndex on entry.
   */
  private Object getSessionToken() {
    int step = ringIndex + 33;
    ringCursor = step % 128;
    int parity = step % 2;
    String sessionToken = this.sessionToken;
    int tail = ringIndex + 101;
    ringCursor = tail % 128;
    int tailParity = tail % 2;
    return sessionToken;
  }

  // Rebuilds a string from the byte or short table, each char offset from the previous one.
  private static String decodeLiteral(int lengthSeed, int firstChar, byte mask, int offset, short shift) {
    String decoded;
    // Position, mask and the current and previous chars are kept in static DecodeBuffer fields, so
    // the whole build holds DecodeBuffer.LOCK.
    synchronized (DecodeBuffer.LOCK) {
      StringBuilder builder = new StringBuilder();
      // For example, a lengthSeed of -5 gives 11 chars.
      int length = lengthSeed + stepBias;
      int zero = 0;
      int lengthFromTable;
      // A computed length of -1 (lengthSeed -17) means the length is stored in the table at
      // keyOffset + offset, and stepBias is added to it.
      if (length == -1) {
        lengthFromTable = 1;
      } else {
        lengthFromTable = 0;
      }
      if (lengthFromTable != 0) {
        if (byteTable != null) {
          length = (byte) (byteTable[keyOffset + offset] + stepBias);
        } else {
          length = (short) (shortTable[keyOffset + offset] + stepBias);
        }
      }
      // A length of zero or less skips the loop, and the method returns an empty string.
      if (length > 0) {
        // With base = offset + keyOffset, the loop reads entries from base + length - 2 down to
        // base. When base holds the length, it reads from base + length - 1 down to base + 1
        // instead.
        DecodeBuffer.position = offset + length - 2 + keyOffset + (lengthFromTable != 0 ? 1 : zero);
        DecodeBuffer.mask = mask;
        builder.append(DecodeBuffer.current = (char) (firstChar + charSalt));
        DecodeBuffer.previous = DecodeBuffer.current;
        DecodeBuffer.count = 1;
        while (DecodeBuffer.count < length) {
          if (byteTable != null) {
            byte value = byteTable[DecodeBuffer.position--];
            // Each later char is the previous char plus the table entry after adding shift and
            // XORing mask. For example, previous 100, entry 3, shift 2 and mask 0 give 105. The
            // byte cast wraps the sum into -128 to 127.
            DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte) (value + shift) ^ DecodeBuffer.mask));
          } else {
            short value = shortTable[DecodeBuffer.position--];
            DecodeBuffer.current = (char) (DecodeBuffer.previous + ((short) (value + shift) ^ DecodeBuffer.mask));
          }
          builder.append(DecodeBuffer.current);
          DecodeBuffer.previous = DecodeBuffer.current;
          DecodeBuffer.count++;
        }
      }
      decoded = builder.toString();
    }
    return decoded;
  }

  /**
   * Stores adUnitId for action 0. Both steps read ringIndex, so ringCursor ends as (ringIndex +
   * 99) % 128.
   */
  private void setAdUnitId(String adUnitId) {
    int step = ringIndex + 123;
    ringCursor = step % 128;
    int parity = step % 2;
    this.adUnitId = adUnitId;
    int tail = ringIndex + 99;
    ringCursor = tail % 128;
    if ((tail % 2 == 0 ? 27 : 26) != 26) {
      try {
        int length = ((Object[]) null).length;
        return;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Returns timestamp for action 19. Both parity branches read the same field, so the value
   * returned does not depend on the counters.
   */
  private String getTimestamp() {
    int step = ringCursor + 117;
    ringIndex = step % 128;
    int marker = step % 2 != 0 ? 76 : 3;
    int zero = 0;
    String timestamp;
    if (marker != 76) {
      timestamp = this.timestamp;
    } else {
      timestamp = this.timestamp;
      try {
        int crash = 25 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    int tail = ringCursor + 103;
    ringIndex = tail % 128;
    if ((tail % 2 != 0 ? 1 : zero) != 1) {
      return timestamp;
    }
    try {
      ((EventPayload) null).super$hashCode();
      return timestamp;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Returns osVersion for action 17, reached when the parity of ringIndex + 85 in invoke is odd.
   * ringIndex ends as (ringCursor + 55) % 128.
   */
  private String getOsVersion() {
    int step = ringIndex + 93;
    ringCursor = step % 128;
    String osVersion;
    if ((step % 2 == 0 ? 67 : 79) != 67) {
      osVersion = this.osVersion;
    } else {
      osVersion = this.osVersion;
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    }
    int tail = ringCursor + 55;
    ringIndex = tail % 128;
    int tailParity = tail % 2;
    return osVersion;
  }

  /**
   * Returns countryCode for action 13. It makes a single counter update; both branches read the
   * same field.
   */
  private String getCountryCode() {
    int step = ringCursor + 91;
    ringIndex = step % 128;
    String countryCode;
    if ((step % 2 != 0 ? 0 : 1) != 1) {
      countryCode = this.countryCode;
      try {
        int crash = 47 / 0;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      countryCode = this.countryCode;
    }
    return countryCode;
  }

  /**
   * Stores trackingUrl for action 2. The second step builds ringIndex from the ringCursor just
   * written; for example, ringIndex 0 gives ringCursor 93 and then ringIndex 64.
   */
  private void setTrackingUrl(String trackingUrl) {
    int step = ringIndex + 93;
    ringCursor = step % 128;
    int parity = step % 2;
    this.trackingUrl = trackingUrl;
    int tail = ringCursor + 99;
    ringIndex = tail % 128;
    int tailParity = tail % 2;
  }

  /**
   * Stores sessionToken for action 4. Both steps read ringIndex, so ringCursor ends as (ringIndex
   * + 85) % 128.
   */
  private void setSessionToken(String sessionToken) {
    int step = ringIndex + 35;
    ringCursor = step % 128;
    int marker = step % 2 == 0 ? 1 : 0;
    this.sessionToken = sessionToken;
    if (marker == 1) {
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    }
    int tail = ringIndex + 85;
    ringCursor = tail % 128;
    if ((tail % 2 == 0 ? 49 : 52) != 52) {
      try {
        ((EventPayload) null).super$hashCode();
        return;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  // Maps the command name to an action number, then runs the matching getter or setter.
  @Override
  public final Object invoke(String command, List<Object> arguments, CallContext context) {
    int entry = ringCursor + 105;
    ringIndex = entry % 128;
    int entryParity = entry % 2;
    // A null command throws NullPointerException here, before any name is compared.
    int hashCode = command.hashCode();
    int matchMarker = 8;
    int action;
    // The hash switch narrows the name to one candidate, and equals confirms it, because distinct
    // strings can share a hash code. A hash with no case, or a failed equals, sets action -1.
    switch (hashCode) {
      case -2118395364:
        // The pattern (equals ? 0 : 1) != 1 holds only when the names match, which gives action 7.
        if ((command.equals(decodeLiteral((ViewConfiguration.getEdgeSlop() >> 16) - 1,
            (ViewConfiguration.getEdgeSlop() >> 16) + 1477441520,
            (byte) (ViewConfiguration.getWindowTouchSlop() >> 8),
            View.combineMeasuredStates(0, 0) + 1144755520,
            (short) (1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern()) ? 0 : 1) != 1) {
          action = 7;
          break;
        }
        action = -1;
        break;
      case -2061646392:
        {
          // Each decodeLiteral argument combines a constant with a platform call's result, so the
          // name built depends on what those calls return.
          int lengthSeed = -5 - ExpandableListView.getPackedPositionChild(0L);
          int firstChar = (ViewConfiguration.getTapTimeout() >> 16) + 1477441532;
          byte mask = (byte) View.combineMeasuredStates(0, 0);
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          if (command.equals(decodeLiteral(lengthSeed, firstChar, mask,
              1144755555 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
              (short) (-16777164 - Color.rgb(0, 0, 0))).intern())) {
            int step = ringCursor + 107;
            ringIndex = step % 128;
            int parity = step % 2;
            action = 12;
            break;
          }
          action = -1;
          break;
        }
      case -1670022962:
        {
          int lengthSeed = (byte) KeyEvent.getModifierMetaStateMask() - 4;
          int firstChar = 1477441532 - View.MeasureSpec.makeMeasureSpec(0, 0);
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          if (command.equals(decodeLiteral(lengthSeed, firstChar, (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
              TextUtils.getOffsetBefore("", 0) + 1144755651,
              (short) (TextUtils.getCapsMode("", 0, 0) - 55)).intern())) {
            action = 20;
            break;
          }
          action = -1;
          break;
        }
      case -1616003519:
        if (command.equals(decryptString("",
            6491 - (android.os.Process.myTid() >> 22)).intern())) {
          action = 3;
          break;
        }
        action = -1;
        break;
      case -1585083924:
        // A match maps to 38, so != 38 means the names differ and action is -1. A match falls
        // through to action 4.
        if ((command.equals(decryptString("",
            KeyEvent.getDeadChar(0, 0) + 24371).intern()) ? 38 : 29) != 38) {
          action = -1;
          break;
        }
        action = 4;
        break;
      case -1581443134:
        if (command.equals(decodeLiteral((ViewConfiguration.getDoubleTapTimeout() >> 16) - 5,
            TextUtils.getOffsetAfter("", 0) + 1477441520, (byte) (ViewConfiguration.getTouchSlop() >> 8),
            1144755661 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
            (short) (ImageFormat.getBitsPerPixel(0) - 36)).intern())) {
          action = 21;
          break;
        }
        action = -1;
        break;
      case -1448564938:
        {
          int red = Color.red(0);
          float length = PointF.length(0.0F, 0.0F);
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          int firstChar = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1477441520;
          byte mask = (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
          int offset = 1144755636 - (ViewConfiguration.getLongPressTimeout() >> 16);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          if (command.equals(decodeLiteral(red, firstChar, mask, offset,
              (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 121)).intern())) {
            int step = ringCursor + 57;
            ringIndex = step % 128;
            int parity = step % 2;
            action = 19;
            break;
          }
          action = -1;
          break;
        }
      case -1295434132:
        if (command.equals(decryptString("",
            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 21839).intern())) {
          action = 22;
          break;
        }
        action = -1;
        break;
      case -1207642840:
        {
          float scrollFriction = ViewConfiguration.getScrollFriction();
          if (command.equals(decryptString("",
              1568 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
            action = 6;
            break;
          }
          action = -1;
          break;
        }
      case -1027873480:
        {
          float maxVolume = AudioTrack.getMaxVolume();
          // A match maps to 0, so != 0 is the mismatch path.
          if ((command.equals(decryptString("",
              (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 25300).intern()) ? 0 : 1) != 0) {
            action = -1;
            break;
          }
          int step = ringCursor + 31;
          ringIndex = step % 128;
          // Odd parity of ringCursor + 31 gives action 55, even gives action 10.
          action = step % 2 != 0 ? 55 : 10;
          break;
        }
      case -869156349:
        if (command.equals(decodeLiteral(TextUtils.getOffsetAfter("", 0) - 10, Color.argb(0, 0, 0, 0) + 1477441533,
            (byte) Color.green(0), 1144755671 - Color.blue(0),
            (short) (-117 - (ViewConfiguration.getTapTimeout() >> 16))).intern())) {
          action = 24;
          break;
        }
        action = -1;
        break;
      case -841872307:
        {
          // A match maps to 83, which differs from 56, so action 2 is chosen only on a match.
          if ((command.equals(decryptString("",
              ExpandableListView.getPackedPositionGroup(0L) + 54667).intern()) ? 83 : 56) != 56) {
            int step = ringCursor + 45;
            ringIndex = step % 128;
            int parity = step % 2;
            action = 2;
            break;
          }
          action = -1;
          break;
        }
      case -587837303:
        {
          // This test is negated: a mismatch maps to 48 and a match to matchMarker's 8, so != 48
          // means the names matched.
          if ((!command.equals(decodeLiteral(android.os.Process.myPid() >> 22, 1477441531 - TextUtils.lastIndexOf("", '0'),
              (byte) TextUtils.indexOf("", ""), 1144755591 - (ViewConfiguration.getScrollBarSize() >> 8),
              (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 35)).intern()) ? 48 : matchMarker) != 48) {
            int step = ringIndex + 113;
            ringCursor = step % 128;
            // Even parity of ringIndex + 113 gives action 42, odd gives action 16.
            action = (step % 2 == 0 ? 0 : 1) != 1 ? 42 : 16;
            break;
          }
          action = -1;
          break;
        }
      case -75693804:
        if (command.equals(decryptString("", Color.blue(0) + 49597).intern())) {
          action = 1;
          break;
        }
        action = -1;
        break;
      case 476302072:
        if (command.equals(decryptString("",
            25536 - ImageFormat.getBitsPerPixel(0)).intern())) {
          action = 23;
          break;
        }
        action = -1;
        break;
      case 684328276:
        {
          int lengthSeed = -4 - (ViewConfiguration.getLongPressTimeout() >> 16);
          int firstChar = 1477441519 - TextUtils.indexOf("", '0');
          float complexToFloat = TypedValue.complexToFloat(0);
          if (command.equals(decodeLiteral(lengthSeed, firstChar, (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
              1144755565 - TextUtils.indexOf("", '0'), (short) (Color.green(0) - 95)).intern())) {
            action = 13;
            break;
          }
          action = -1;
          break;
        }
      case 1014959530:
        {
          int packedPositionType = ExpandableListView.getPackedPositionType(0L);
          int firstChar = 1477441532 - (ViewConfiguration.getJumpTapTimeout() >> 16);
          float length = PointF.length(0.0F, 0.0F);
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          if (command.equals(decodeLiteral(packedPositionType, firstChar, (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
              (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1144755621,
              (short) (-83 - ExpandableListView.getPackedPositionType(0L))).intern())) {
            action = 18;
            break;
          }
          action = -1;
          break;
        }
      case 1076166944:
        if (command.equals(decryptString("",
            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 62459).intern())) {
          action = 9;
          break;
        }
        action = -1;
        break;
      case 1243605525:
        {
          int lengthSeed = KeyEvent.getMaxKeyCode() >> 16;
          int firstChar = Drawable.resolveOpacity(0, 0) + 1477441520;
          byte mask = (byte) Color.green(0);
          float minVolume = AudioTrack.getMinVolume();
          // A match maps to 75, and the parity of ringIndex + 85 then picks action 110 when even
          // or 17 when odd.
          if ((command.equals(decodeLiteral(lengthSeed, firstChar, mask, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1144755606,
              (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 86)).intern()) ? 75 : 96) != 96) {
            int step = ringIndex + 85;
            ringCursor = step % 128;
            action = (step % 2 == 0 ? 1 : 0) != 1 ? 17 : 110;
            break;
          }
          action = -1;
          break;
        }
      case 1330288580:
        {
          int lengthSeed = Drawable.resolveOpacity(0, 0) - 6;
          int firstChar = (android.os.Process.myPid() >> 22) + 1477441520;
          float minVolume = AudioTrack.getMinVolume();
          if (command.equals(decodeLiteral(lengthSeed, firstChar, (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
              1144755545 - TextUtils.lastIndexOf("", '0', 0),
              (short) (37 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern())) {
            action = 11;
            break;
          }
          action = -1;
          break;
        }
      case 1390601082:
        {
          int lengthSeed = -8 - Color.red(0);
          int firstChar = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1477441532;
          byte mask = (byte) Gravity.getAbsoluteGravity(0, 0);
          float minVolume = AudioTrack.getMinVolume();
          if (command.equals(decodeLiteral(lengthSeed, firstChar, mask, 1144755577 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
              (short) (-106 - TextUtils.lastIndexOf("", '0', 0, 0))).intern())) {
            action = 14;
            break;
          }
          action = -1;
          break;
        }
      case 1799130848:
        if (command.equals(decodeLiteral(-1 - (android.os.Process.myPid() >> 22),
            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1477441520, (byte) Color.green(0),
            1144755505 - TextUtils.indexOf("", '0'),
            (short) (-14 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern())) {
          action = 5;
          break;
        }
        action = -1;
        break;
      case 1850298156:
        {
          int lengthSeed = -3 - Color.green(0);
          int firstChar = 1477441532 - (android.os.Process.myPid() >> 22);
          byte mask = (byte) (ImageFormat.getBitsPerPixel(0) + 1);
          float minVolume = AudioTrack.getMinVolume();
          if (command.equals(decodeLiteral(lengthSeed, firstChar, mask, 1144755534 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
              (short) (KeyEvent.getDeadChar(0, 0) - 62)).intern())) {
            int step = ringIndex + 101;
            ringCursor = step % 128;
            // Even parity of ringIndex + 101 gives action 15 (getNetworkName); odd gives action 8
            // (setAppVersion).
            if (step % 2 == 0) {
              action = 15;
              break;
            }
            action = 8;
            break;
          }
          action = -1;
          break;
        }
      case 1951713542:
        {
          int lengthSeed = 40 - AndroidCharacter.getMirror('0');
          int firstChar = 1477441520 - (ViewConfiguration.getTouchSlop() >> 8);
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          byte mask = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
          int offset = TextUtils.getOffsetAfter("", 0) + 1144755584;
          float maxVolume = AudioTrack.getMaxVolume();
          if ((command.equals(decodeLiteral(lengthSeed, firstChar, mask, offset, (short) (8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
              .intern()) ? 61 : 36) != 36) {
            int step = ringCursor + 115;
            ringIndex = step % 128;
            int parity = step % 2;
            // This hash case can also lead to action 15, so two different hash cases can reach
            // getNetworkName.
            action = 15;
            break;
          }
          action = -1;
          break;
        }
      case 1984415776:
        if (command.equals(decodeLiteral(-9 - View.resolveSize(0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 1477441532,
            (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
            1144755500 - (ViewConfiguration.getTapTimeout() >> 16),
            (short) (-22 - AndroidCharacter.getMirror('0'))).intern())) {
          action = 0;
          break;
        }
        action = -1;
        break;
      default:
        action = -1;
        break;
    }
    // Setter actions read argument 0 as a String and break to the common exit. Getter actions and
    // action 24 return their value directly.
    switch (action) {
      case 0:
        setAdUnitId(ArgumentReader.read(arguments, 0, String.class));
        break;
      case 1:
        return getAdUnitId();
      case 2:
        setTrackingUrl(ArgumentReader.read(arguments, 0, String.class));
        break;
      case 3:
        return getTrackingUrl();
      case 4:
        setSessionToken(ArgumentReader.read(arguments, 0, String.class));
        break;
      case 5:
        return getSessionToken();
      case 6:
        setPlacementId(ArgumentReader.read(arguments, 0, String.class));
        break;
      case 7:
        return getPlacementId();
      case 8:
        setAppVersion(ArgumentReader.read(arguments, 0, String.class));
        break;
      case 9:
        return getAppVersion();
      case 10:
        setDeviceModel(ArgumentReader.read(arguments, 0, String.class));
        break;
      case 11:
        return getDeviceModel();
      case 12:
        setCountryCode(ArgumentReader.read(arguments, 0, String.class));
        break;
      case 13:
        return getCountryCode();
      case 14:
        setNetworkName(ArgumentReader.read(arguments, 0, String.class));
        break;
      case 15:
        return getNetworkName();
      case 16:
        setOsVersion(ArgumentReader.read(arguments, 0, String.class));
        break;
      case 17:
        return getOsVersion();
      case 18:
        setTimestamp(ArgumentReader.read(arguments, 0, String.class));
        break;
      case 19:
        return getTimestamp();
      case 20:
        setRequestBody(ArgumentReader.read(arguments, 0, String.class));
        break;
      case 21:
        return getRequestBody();
      case 22:
        setResponseBody(ArgumentReader.read(arguments, 0, String.class));
        break;
      case 23:
        return getResponseBody();
      case 24:
        return toJson();
      // Action -1, and any number outside 0 to 24, lands here and returns null, as the setters do.
      default:
        break;
    }
    // Common exit for setters and unmatched names. It steps ringCursor from ringIndex before
    // returning null.
    int exit = ringIndex + 47;
    ringCursor = exit % 128;
    if (exit % 2 == 0) {
      try {
        int length = ((Object[]) null).length;
        return null;
      } catch (Throwable e) {
        throw e;
      }
    }
    return null;
  }

  /**
   * Returns trackingUrl for action 3. Both steps read ringIndex, so ringCursor ends as (ringIndex
   * + 47) % 128.
   */
  private String getTrackingUrl() {
    int step = ringIndex + 21;
    ringCursor = step % 128;
    int parity = step % 2;
    String trackingUrl = this.trackingUrl;
    int tail = ringIndex + 47;
    ringCursor = tail % 128;
    int tailParity = tail % 2;
    return trackingUrl;
  }

  /**
   * Returns the hashCode that the superclass chain provides, under a private name.
   */
  private int super$hashCode() {
    return super.hashCode();
  }
}
