/*
 * Registers and unregisters broadcast receivers through reflection. getReceiverClass loads a class
 * whose name is decoded from the static character table. getInstance invokes a static method of
 * that class with a Context to get an instance, and registerReceiver and unregisterReceiver look
 * up a method by decoded name on whatever instance they are handed. All lookup names come from
 * decode. Reflection access and invocation failures are swallowed: getInstance returns null and
 * the other two return silently.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class ReceiverReflection {

    private static int counter;
    private static int parity = 1;
    private static char[] table = {};
    private static long cipherKey = -4555988997087954735L;

    /**
     * Builds each output char by XOR-ing table[offset + i] with i times cipherKey and with key,
     * keeping the low 16 bits. For i = 0 this is just table[offset] ^ key. The lock is needed
     * because the loop index lives in the shared static CharTableDecoder.index.
     */
    private static String decode(int length, int offset, char key) {
        String result;
        synchronized (CharTableDecoder.lock) {
            char[] chars = new char[length];
            CharTableDecoder.index = 0;
            while (CharTableDecoder.index < length) {
                chars[CharTableDecoder.index] = (char) (table[CharTableDecoder.index + offset]
                        ^ CharTableDecoder.index * cipherKey ^ key);
                CharTableDecoder.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * The parity of the computed counter picks one of two length, offset and key triples passed to
     * decode.
     */
    public static Class getReceiverClass() {
        int next = counter + 115;
        parity = next % 128;
        int length;
        int offset;
        char key;
        if (next % 2 != 0) {
            length = MotionEvent.axisFromString("") + 61;
            offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 45;
            key = (char) (TextUtils.lastIndexOf("", '0') + 59790);
        } else {
            length = 40 % MotionEvent.axisFromString("");
            offset = 102 >>> ViewConfiguration.getDoubleTapTimeout() - 52;
            key = (char) (59790 % TextUtils.lastIndexOf("", '$'));
        }
        // The decoded name is interned and resolved through ArrayUtils.findClass with false as its
        // second argument.
        Class result = ArrayUtils.findClass(decode(length, offset, key).intern(), false);
        next = counter + 9;
        parity = next % 128;
        return result;
    }

    /**
     * Returns null when the reflective call cannot be accessed or the invoked method throws; any
     * other exception propagates to the caller.
     */
    public static Object getInstance(Context context) {
        int next = parity + 109;
        counter = next % 128;
        Object result;

        try {
            // Passing null as the invoke target works only because the located method is static.
            result = ArrayUtils.findMethod(
                    getReceiverClass(),
                    decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 11, View.combineMeasuredStates(0, 0),
                            (char) Gravity.getAbsoluteGravity(0, 0)).intern(),
                    Arrays.asList(new Object[]{context})
            ).invoke(null, context);
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            return null;
        }

        next = parity + 109;
        counter = next % 128;
        return result;
    }

    /**
     * Adds receiver and filter by invoking a decoded-name method on instance. The caller cannot
     * tell whether it succeeded, because failures return normally.
     */
    public static void registerReceiver(Object instance,
                                        BroadcastReceiver receiver,
                                        IntentFilter filter) {
        int next = parity + 81;
        counter = next % 128;
        try {
            int length = 16 - View.MeasureSpec.makeMeasureSpec(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();

            // The offset is 11, 10 or 9 depending on the sign of the scroll friction.
            ArrayUtils.findMethod(
                    instance,
                    decode(length, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10,
                            (char) (Color.rgb(0, 0, 0) + 16828551)).intern(),
                    Arrays.asList(new Object[]{receiver, filter})
            ).invoke(instance, receiver, filter);
        } catch (IllegalAccessException e) {
            return;
        } catch (InvocationTargetException e) {
            return;
        }
        next = counter + 87;
        parity = next % 128;
    }


    /**
     * Mirrors registerReceiver with the receiver as the only argument. Access and invocation
     * failures likewise end the call without notice.
     */
    public static void unregisterReceiver(Object instance,
                                          BroadcastReceiver receiver) {
        int next = parity + 35;
        counter = next % 128;
        try {
            int length = KeyEvent.normalizeMetaState(0) + 18;
            int offset = 27 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            float maxVolume = AudioTrack.getMaxVolume();

            ArrayUtils.findMethod(
                    instance,
                    decode(length, offset, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)).intern(),
                    Arrays.asList(new Object[]{receiver})
            ).invoke(instance, receiver);
        } catch (IllegalAccessException e) {
            return;
        } catch (InvocationTargetException e) {
            return;
        }
        next = parity + 7;
        counter = next % 128;
    }
}
