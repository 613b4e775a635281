/*
 * Reflection helpers for scripts: constructing objects, getting array classes, probing a method by
 * invoking it, and converting numbers to chars. Arguments arrive as a positional list read through
 * ArgumentReader. Log messages are assembled from strings produced by decodeString, which rebuilds
 * text from the static encodedChars table under StringDecoderState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectionBridge extends ArgumentReader {
    private static int counterA = 0;
    private static int counterB = 1;
    private static char[] encodedChars = new char[] {};

    /**
     * params holds the offset into encodedChars, the length, a char shift and a rotation, in that
     * order. When bytes are present, each char is doubled and adjusted by the byte flag, then the
     * previous decoded char is subtracted, so every output depends on all earlier ones. Rotation,
     * reversal and the shift follow in that fixed order.
     */
    private static String decodeString(boolean reverse, int[] params, String s) {
        try {
            byte[] bytes = s != null ? s.getBytes("") : null;
            String result;
            synchronized (StringDecoderState.lock)
            {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] dest = new char[length];
                System.arraycopy(source, offset, dest, 0, length);
                if (bytes != null)
                {
                    char[] decoded = new char[length];
                    StringDecoderState.index = 0;
                    char prev = '\0';
                    while (StringDecoderState.index < length)
                    {
                        if (bytes[StringDecoderState.index] == 1) decoded[StringDecoderState.index] = (char) ((dest[StringDecoderState.index] << 1) + 1 - prev);
                        else decoded[StringDecoderState.index] = (char) ((dest[StringDecoderState.index] << 1) - prev);
                        prev = decoded[StringDecoderState.index];
                        StringDecoderState.index++;
                    }
                    dest = decoded;
                }
                if (rotation > 0)
                {
                    char[] copy = new char[length];
                    System.arraycopy(dest, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, dest, split, rotation);
                    System.arraycopy(copy, rotation, dest, 0, split);
                }
                if (reverse)
                {
                    char[] reversed = new char[length];
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < length)
                    {
                        reversed[StringDecoderState.index] = dest[length - StringDecoderState.index - 1];
                        StringDecoderState.index++;
                    }
                    dest = reversed;
                }
                if (shift > 0)
                {
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < length)
                    {
                        dest[StringDecoderState.index] = (char) (dest[StringDecoderState.index] - params[2]);
                        StringDecoderState.index++;
                    }
                }
                result = new String(dest);
            }
            return result;
        } catch (Throwable ex) {
            // Any failure propagates unwrapped, so checked exceptions reach the caller unchanged.
            throw rethrow(ex);
        }
    }

    public static Object newInstance(Environment env, List<Object> args) {
        Class cls = read(args, 0, Class.class);
        // When no argument list is supplied, the constructor is called with no arguments.
        List arguments = new ArrayList<>();
        if (args.size() > 1) {
            int r1 = counterB + 101;
            counterA = r1 % 128;
            arguments = read(args, 1, List.class);
        }
        List parameterTypes;
        if (args.size() > 2) {
            parameterTypes = read(args, 2, List.class);
        } else {
            parameterTypes = null;
        }
        Exception error;
        try {
            // If parameter types are given, the constructor is chosen by those explicit types.
            // Otherwise ArrayUtils.construct selects one from the arguments themselves.
            if (parameterTypes != null) {
                int r2 = counterB + 9;
                counterA = r2 % 128;
                Class[] types = new Class[parameterTypes.size()];
                parameterTypes.toArray(types);
                Object ret = ArrayUtils.constructWithTypes(cls, arguments, types);
                if (r2 % 2 != 0) {
                    ((ReflectionBridge) null).superHashCode();
                }
                return ret;
            }
            return ArrayUtils.construct(cls, arguments);
        } catch (Exception ex) {
            error = ex;
        }
        // A construction failure is logged with the app key, the class name, the arguments and,
        // when present, the parameter types. The method then returns null instead of throwing.
        AdQualityLogger.error(env.getSessionManager().getAppKey(),
                new StringBuilder()
                .append(decodeString(true, new int[]{}, "").intern())
                .append(cls.getName())
                .append(decodeString(true, new int[]{}, "").intern())
                .append(arguments)
                .append(parameterTypes != null
                ? new StringBuilder()
                .append(decodeString(true, new int[]{}, "").intern()).append(parameterTypes).toString() : "").toString(), error);
        return null;
    }

    public static Class getArrayClass(List<Object> args) {
        int r1 = counterB + 89;
        counterA = r1 % 128;
        // A zero-length array instance yields the array type, for example String.class becomes
        // String[].class.
        Class ret = Array.newInstance(read(args, 0, Class.class), 0).getClass();
        int r2 = counterA + 39;
        counterB = r2 % 128;
        if (r2 % 2 == 0)
        {
            int length = ((Object[]) null).length;
        }
        return ret;
    }

    public static boolean isMethodPresent(List<Object> args) {
        // Calls the named method on the target with the listed arguments and reports true only
        // when the result is non-null.
        Object ret = ArrayUtils.invoke(read(args, 0, Object.class), read(args, 1, String.class), read(args, 2, List.class));
        if (ret == null)
        {
            return false;
        }
        int r2 = counterB + 89;
        counterA = r2 % 128;
        int r3 = counterB + 29;
        counterA = r3 % 128;
        if (r3 % 2 != 0)
        {
            int length = ((Object[]) null).length;
        }
        return true;
    }

    public static char toChar(List<Object> args) {
        int r2 = counterA + 123;
        counterB = r2 % 128;
        // With counterA at its starting value 0, r2 is 123, which is odd, so index 0 is read. The
        // cast keeps the low 16 bits, so 65 gives 'A'.
        char code = (char) read(args, r2 % 2 != 0 ? 0 : 1, Number.class).intValue();
        int i1 = counterA + 83;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            ((ReflectionBridge) null).superHashCode();
        }
        return code;
    }

    // Throws any Throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
