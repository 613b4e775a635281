package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    private Context context;
    private DeviceIdState infoSource;

    public DeviceInfoCollector(Context context, DeviceIdState deviceIdState) {
        this.context = context;
        infoSource = deviceIdState;
        new ClientInfo(context);
    }

    public JSONObject collectInfo(JSONObject metrics, boolean withIdentity, boolean withExtraInfo, boolean attachNetTraffic) throws JSONException {
        JSONObject info = JsonUtils.copy(metrics == null ? new JSONObject() : metrics);

        int idLength = (byte) KeyEvent.getModifierMetaStateMask() - 101;
        long cpuTime = android.os.Process.getElapsedCpuTime();
        info.put(decryptShorts(
                idLength,
                -1629435431 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                (byte) (-20 - ExpandableListView.getPackedPositionType(0L)),
                -790502457 - Color.rgb(0, 0, 0),
                (short) (TextUtils.indexOf("", '0', 0) - 81))
                .intern(), infoSource.getDeviceId());

        String label = infoSource.getLabel();
        if (!TextUtils.isEmpty(label)) {
            counterJ = (counterK + 77) % 128;
            info.put(decryptChars((byte) (35 - View.resolveSizeAndState(0, 0, 0)), "", Color.blue(0) + 4).intern(), label);
        }

        if (withExtraInfo) {
            byte limitedKey = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 41);
            float minVolume = AudioTrack.getMinVolume();
            info.put(decryptChars(
                    limitedKey,
                    "",
                    5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
                    infoSource.isLimited());

            float scrollFriction = ViewConfiguration.getScrollFriction();
            info.put(
                    decryptShorts(
                            -104 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            -1629435429 - View.resolveSizeAndState(0, 0, 0),
                            (byte) (-15 - TextUtils.getTrimmedLength("")),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 773725236,
                            (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 59))
                            .intern(),
                    infoSource.getDeviceIdType());

            info.put(decryptChars(
                    (byte) (ExpandableListView.getPackedPositionType(0L) + 10),
                    "",
                    3 - Color.red(0)).intern(),
                    infoSource.getDeviceTag());
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            info.put(decryptChars(
                    (byte) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 38),
                    "",
                    TextUtils.getOffsetBefore("", 0) + 2).intern(),
                    infoSource.isEnabled());
            info.put(decryptChars(
                    (byte) (74 - MotionEvent.axisFromString("")),
                    "",
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 2).intern(),
                    Calendar.getInstance().getTimeZone().getRawOffset() / 3600000.0);
            byte versionKey = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 49);
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            info.put(decryptChars(
                    versionKey,
                    "",
                    6 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1)).intern(),
                    IronSourceAdQuality.getSDKVersion());
            int deviceInfoLength = -107 - ExpandableListView.getPackedPositionGroup(0L);
            float maxVolume = AudioTrack.getMaxVolume();
            long actionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            info.put(
                    decryptShorts(
                            deviceInfoLength,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1629435414,
                            (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 92),
                            (actionKeyTimeout1 < 0L ? -1 : actionKeyTimeout1 == 0L ? 0 : 1) - 773725235,
                            (short) (95 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                         .intern(),
                    DeviceInfo.getDeviceInfo());
            long cpuTime1 = android.os.Process.getElapsedCpuTime();
            info.put(
                    decryptShorts(
                            (cpuTime1 < 0L ? -1 : cpuTime1 == 0L ? 0 : 1) - 104,
                            MotionEvent.axisFromString("") - 1629435419,
                            (byte) (TextUtils.getOffsetAfter("", 0) + 63),
                            (ViewConfiguration.getLongPressTimeout() >> 16) - 773725234,
                            (short) (123 - Color.red(0)))
                        .intern(),
                    Build.MODEL);
            int manufacturerLength = -96 - View.MeasureSpec.getSize(0);
            int manufacturerStart = -1629435420 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            long uptime = SystemClock.uptimeMillis();
            info.put(
                    decryptShorts(
                            manufacturerLength,
                            manufacturerStart,
                            (byte) (-31 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                            -773725230 - (android.os.Process.myTid() >> 22),
                            (short) (View.MeasureSpec.getMode(0) + 126))
                            .intern(),
                    Build.MANUFACTURER);

            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            String fixedKey = decryptShorts(
                    -100 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
                    -1629435418 - android.os.Process.getGidForName(""),
                    (byte) (117 - TextUtils.indexOf("", "", 0)),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 773725219,
                    (short) (TextUtils.indexOf("", "", 0, 0) + 120))
                    .intern();
            int valueLength = TextUtils.getOffsetAfter("", 0) - 101;
            int valueStart = Color.alpha(0) - 1629435432;
            byte valueMask = (byte) (-25 - (android.os.Process.myTid() >> 22));
            int valueOffset = KeyEvent.keyCodeFromString("") - 773725212;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            info.put(
                    fixedKey,
                    decryptShorts(
                            valueLength,
                            valueStart,
                            valueMask,
                            valueOffset,
                            (short) (-106 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                            .intern());
            int osVersionLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 105;
            float minVolume1 = AudioTrack.getMinVolume();
            int osVersionStart = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) - 1629435418;
            byte osVersionMask = (byte) (TextUtils.indexOf("", '0') - 55);
            int osVersionOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 773725206;
            long threadTime = SystemClock.currentThreadTimeMillis();
            info.put(
                    decryptShorts(
                            osVersionLength,
                            osVersionStart,
                            osVersionMask,
                            osVersionOffset,
                            (short) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 85))
                            .intern(),
                    DeviceMetrics.getOsVersion());
            DeviceInfo.putDeviceInfo(context, info);
            DeviceMetrics.putWifiInfo(context, info);
            DeviceMetrics.putNetworkInfo(context, info, attachNetTraffic);
            DeviceMetrics.putCachedInfo(info);
            DeviceMetrics.putNetworkTraffic(info);
            long cpuTime2 = android.os.Process.getElapsedCpuTime();
            info.put(
                    decryptChars(
                            (byte) (18 - (cpuTime2 < 0L ? -1 : cpuTime2 == 0L ? 0 : 1)),
                            "",
                            4 - (ViewConfiguration.getFadingEdgeLength() >> 16))
                            .intern(),
                    withIdentity);

            DeviceMetrics.putMemoryInfo(context, info);
            DeviceMetrics.putStoredInfo(info);

            try {
                JSONObject jSONObject = new JSONObject(infoSource.getExtras());
                if (jSONObject.length() > 0) {
                    int counter = counterK + 67;
                    counterJ = counter % 128;
                    info.putOpt(
                            counter % 2 == 0 ?
                                    (decryptChars(
                                            (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 16),
                                            "",
                                            4 - (KeyEvent.getMaxKeyCode() >> 16))
                                            .intern())
                                    :
                                    (decryptChars(
                                            (byte) (108 >> (android.os.Process.getThreadPriority(1) >>> 102) + 50),
                                            "",
                                            3 << (KeyEvent.getMaxKeyCode() >> 71))
                                            .intern()),
                            jSONObject);
                    counterJ = (counterK + 1) % 128;
                }
            } catch (Exception e) {
                AdQualityLogger.errorThrowable(
                        decryptShorts(
                                ExpandableListView.getPackedPositionGroup(0L) - 83,
                                Drawable.resolveOpacity(0, 0) - 1629435464,
                                (byte) (TextUtils.indexOf("", "") + 53),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) - 773725204,
                                (short) (123 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                .intern(),
                        decryptChars(
                                (byte) (42 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                "",
                                36 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(),
                        e);
            }
        }
        return info;
    }

    public final DeviceIdState getInfoSource() {
        counterK = (counterJ + 105) % 128;
        DeviceIdState source = this.infoSource;
        int counter = counterJ + 9;
        counterK = counter % 128;
        if (counter % 2 == 0) {
            // throws ArithmeticException on an even counter
            int failure = 40 / 0;
        }
        return source;
    }

    private static String decryptChars(byte rotation, String str, int forConv) {
        char[] targetString = str != null ? str.toCharArray() : null;
        synchronized (DecodeState3.lock) {
            char[] table = charTable;
            char width = gridSize;
            char[] decryptString = new char[forConv];
            // a trailing unpaired char is only shifted
            if (forConv % 2 != 0) {
                forConv--;
                decryptString[forConv] = (char) (targetString[forConv] - rotation);
            }

            if (forConv > 1) {
                DecodeState3.index = 0;
                while (DecodeState3.index < forConv) {
                    // get chars from encoded pair
                    DecodeState3.charLeft = targetString[DecodeState3.index];
                    DecodeState3.charRight = targetString[DecodeState3.index + 1];

                    // decode chars
                    if (DecodeState3.charLeft == DecodeState3.charRight) {
                        decryptString[DecodeState3.index] = (char) (DecodeState3.charLeft - rotation);
                        decryptString[DecodeState3.index + 1] = (char) (DecodeState3.charRight - rotation);
                    } else {
                        DecodeState3.colLeft = DecodeState3.charLeft / width;
                        DecodeState3.rowLeft = DecodeState3.charLeft % width;

                        DecodeState3.colRight = DecodeState3.charRight / width;
                        DecodeState3.rowRight = DecodeState3.charRight % width;

                        if (DecodeState3.rowLeft == DecodeState3.rowRight) {
                            DecodeState3.colLeft = (DecodeState3.colLeft + width - 1) % width;
                            DecodeState3.colRight = (DecodeState3.colRight + width - 1) % width;

                            int left = DecodeState3.colLeft * width + DecodeState3.rowLeft;
                            int right = DecodeState3.colRight * width + DecodeState3.rowRight;
                            decryptString[DecodeState3.index] = table[left];
                            decryptString[DecodeState3.index + 1] = table[right];
                        } else if (DecodeState3.colLeft == DecodeState3.colRight) {
                            DecodeState3.rowLeft = (DecodeState3.rowLeft + width - 1) % width;
                            DecodeState3.rowRight = (DecodeState3.rowRight + width - 1) % width;

                            int left = DecodeState3.colLeft * width + DecodeState3.rowLeft;
                            int right = DecodeState3.colRight * width + DecodeState3.rowRight;
                            decryptString[DecodeState3.index] = table[left];
                            decryptString[DecodeState3.index + 1] = table[right];
                        } else {
                            int left = DecodeState3.colLeft * width + DecodeState3.rowRight;
                            int right = DecodeState3.colRight * width + DecodeState3.rowLeft;
                            decryptString[DecodeState3.index] = table[left];
                            decryptString[DecodeState3.index + 1] = table[right];
                        }
                    }
                    DecodeState3.index += 2;
                }
            }
            return new String(decryptString);
        }
    }

    private static short[] shortTable
            ;
    private static byte[] byteTable =
            {};
    private static int keyD =
            108;
    private static int keyE =
            1629435529;
    private static int keyA =
            773725241;
    private static char gridSize = '\u0005';
    private static char[] charTable = {};
    private static int counterK = 1;
    private static int counterJ ;
    private static String decryptShorts(int offsetK, int keyC, byte offsetJ, int keyB, short offsetI) {
        synchronized (DecodeBuffer.lock) {
            StringBuilder result = new StringBuilder();
            int stringLen = offsetK + keyD;
            boolean lengthFromTable = stringLen == -1;

            if(lengthFromTable) {
                if(byteTable != null) {
                    stringLen = (byte) (byteTable[keyA + keyB] + keyD);
                } else {
                    stringLen = (short) (shortTable[keyA + keyB] + keyD);
                }
            }
            if (stringLen > 0) {
                DecodeBuffer.pointer = keyB + keyA + (lengthFromTable ? 1 : 0) + stringLen-2;

                DecodeBuffer.mask = offsetJ;
                DecodeBuffer.current = (char)(keyC + keyE);
                result.append(DecodeBuffer.current);
                DecodeBuffer.counter = 1;
                DecodeBuffer.previous = DecodeBuffer.current;
                while (DecodeBuffer.counter < stringLen) {
                    if(byteTable != null) {
                        byte value = byteTable[DecodeBuffer.pointer--];
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte)(value + offsetI) ^ DecodeBuffer.mask));
                    } else {
                        short value = shortTable[DecodeBuffer.pointer--];
                        DecodeBuffer.current =(char)  (DecodeBuffer.previous + ((short)(value + offsetI) ^ DecodeBuffer.mask));
                    }
                    result.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                    ++DecodeBuffer.counter;
                }
            }
            return result.toString();
        }
    }
}
