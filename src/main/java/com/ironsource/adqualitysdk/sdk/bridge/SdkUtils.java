/*
 * Provides static helpers for AES decryption of Base64 payloads, launching AsyncTasks, reading the
 * system clocks and merging lists without duplicates. decryptAes drives the crypto path: it turns
 * hex IV and salt into bytes with hexToBytes, gets algorithm, provider, charset and log-tag
 * strings from unmaskString, then streams the ciphertext through a Cipher. unmaskString reverses a
 * 16-round pairwise char cipher keyed by the four static char fields. It holds
 * PairCipherState.lock while it works. The static counters sequence and tick are shared by most
 * methods and rewritten modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class SdkUtils {
    /**
     * cipherKeyA to cipherKeyD are the four round keys read by unmaskString: C and D feed the
     * right-half update and A and B feed the left-half update.
     */
    private static char cipherKeyA = 0xa5d4;
    private static int sequence;
    private static int tick = 1;
    private static char cipherKeyB = 0x4a93;
    private static char cipherKeyC = 0x47d4;
    private static char cipherKeyD = 0xb563;

    /**
     * Works on chars two at a time, so the input length must be even or data[index + 1] throws; a
     * null input throws NullPointerException at data.length. The shared PairCipherState.index is
     * the loop cursor, which is why the whole loop runs under PairCipherState.lock: without it,
     * concurrent callers would move each other's position.
     */
    private static String unmaskString(String encodedString, int charCount) {
        char[] data = encodedString != null ? encodedString.toCharArray() : null;
        synchronized (PairCipherState.lock) {
            char[] output = new char[data.length];
            PairCipherState.index = 0;
            char inputLeft;
            char inputRight;
            while (PairCipherState.index < data.length) {
                inputLeft = data[PairCipherState.index];
                inputRight = data[PairCipherState.index + 1];
                int t = 0xe370;
                for (int round = 0; round < 16; ++round) {
                    // Each round first updates the right half from the left, then the left from
                    // the new right. The char compound assignment truncates the result to 16 bits,
                    // so the arithmetic wraps modulo 65536.
                    inputRight -= t + inputLeft ^ (inputLeft << 4) + cipherKeyC ^ (inputLeft >>> 5) + cipherKeyD;
                    inputLeft -= t + inputRight ^ (inputRight << 4) + cipherKeyA ^ (inputRight >>> 5) + cipherKeyB;
                    // t starts at 0xe370 and drops by 0x9e37 on each of the 16 rounds, with the
                    // same 16-bit wraparound.
                    t -= 0x9e37;
                }
                output[PairCipherState.index] = inputLeft;
                output[PairCipherState.index + 1] = inputRight;
                PairCipherState.index += 2;
            }
            // The decoded array may be longer than the text, so only the first charCount chars are
            // kept; charCount must not exceed the input length.
            return new String(output, 0, charCount);
        }
    }

    /**
     * Turns each pair of hex digits into one byte, high digit first; for example "1f" becomes 1 <<
     * 4 plus 15, which is 31. An odd-length string throws at charAt(i + 1). A non-hex char gives
     * -1 from Character.digit and silently yields a wrong byte.
     */
    private static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        int i = 0;
        int counter = sequence + 19;
        tick = counter % 128;
        while (i < length) {
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
            i += 2;
            counter = tick + 121;
            sequence = counter % 128;
        }
        return bytes;
    }

    /**
     * On API 11 and later, tasks go to THREAD_POOL_EXECUTOR so several can run in parallel; older
     * devices use plain execute.
     */
    @TargetApi(3)
    public static void executeTask(AsyncTask<Object, Object, Object> asyncTask, Object... objArr) {
        int counter = sequence + 71;
        tick = counter % 128;
        // The ternary yields 31 only when SDK_INT is at least HONEYCOMB, which differs from '-',
        // so only newer devices take the executor branch.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? 31 : '-') != '-') {
            counter = sequence + 3;
            tick = counter % 128;
            if (!((counter % 2) == 0)) {
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objArr);
                return;
            } else {
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objArr);
                ((SdkUtils) null).hashCode();
                return;
            }
        }
        asyncTask.execute(objArr);
    }

    /**
     * Expects Base64 text whose first 16 decoded bytes are skipped. The key comes from the
     * password and salt, and the IV from ivHex. Every Throwable is caught and logged, so the
     * method never throws: on failure it returns whatever plaintext was appended so far, possibly
     * an empty string.
     */
    public static String decryptAes(String encrypted, String password, String ivHex, String saltHex) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            byte[] data = Base64.decode(encrypted.getBytes(), Base64.DEFAULT);
            // If the decoded data is shorter than 16 bytes, copyOfRange throws
            // ArrayIndexOutOfBoundsException, which the outer catch logs.
            data = Arrays.copyOfRange(data, 16, data.length);

            InputStream inputStream = null;
            try {
                byte[] iv = hexToBytes(ivHex);
                byte[] salt = hexToBytes(saltHex);

                Cipher cipher = Cipher.getInstance(unmaskString("", TextUtils.getTrimmedLength("") + 20).intern());

                // Key derivation uses a single iteration and a 256-bit key length.
                PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
                SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(unmaskString("", 34 - Color.green(0)).intern(), unmaskString("", 2 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
                SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
                // Only the first getBlockSize() bytes of the decoded IV are used, so ivHex must
                // decode to at least that many bytes or this throws.
                IvParameterSpec ivParams = new IvParameterSpec(iv, 0, cipher.getBlockSize());
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParams);

                // CipherInputStream decrypts lazily, so decryption errors can also surface inside
                // the read loop below and be caught by the inner catch.
                inputStream = new CipherInputStream(new ByteArrayInputStream(data), cipher);
                unmaskString("", ExpandableListView.getPackedPositionGroup(0L) + 5).intern();
                int readLength;
                byte[] buffer = new byte[8192];
                // Reads 8192-byte chunks until read returns -1, decoding each chunk with the
                // charset named by unmaskString.
                int read = inputStream.read(buffer);
                for (
                        readLength = read;
                        readLength >= 0;
                        readLength = inputStream.read(buffer)) {
                    String readChunk = new String(buffer, 0, readLength, unmaskString("", 5 - (ViewConfiguration.getEdgeSlop() >> 16)).intern());
                    stringBuilder.append(readChunk);
                }
                try {
                    inputStream.close();
                } catch (Throwable ignored) {
                }
            } catch (Throwable e) {
                // The inner catch logs the failure and then closes the stream. If logging itself
                // throws, the stream is closed first and the error is rethrown to the outer catch.
                try {
                    DebugLogger.logThrowable(unmaskString("", (android.os.Process.myPid() >> 22) + 14).intern(), unmaskString("", 23 - Color.argb(0, 0, 0, 0)).intern(), e, false);
                } catch (Throwable logError) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    // handled by the outer catch below
                    throw logError;
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                        int counter = tick + 35;
                        sequence = counter % 128;
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (Throwable e) {
            // Catches Base64 errors, too-short input and rethrown logging errors, logs them, and
            // falls through to return the partial result.
            DebugLogger.logThrowable(unmaskString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14).intern(), unmaskString("", 27 - (android.os.Process.myPid() >> 22)).intern(), e, false);
        }

        String result = stringBuilder.toString();
        int counter = sequence + 5;
        tick = counter % 128;
        if ((counter % 2 == 0 ? 85 : 2) != 2) {
            int unused = 21 / 0;
            return result;
        }
        return result;
    }

    /**
     * Wall-clock time from Calendar, so it changes if the user or network adjusts the device
     * clock.
     */
    public static long currentTimeMillis() {
        int counter = sequence + 79;
        tick = counter % 128;
        if ((counter % 2 == 0 ? 7 : 'X') != 'X') {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            int unused = 90 / 0;
            return timeInMillis;
        }
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Monotonic milliseconds since boot, counting time spent in deep sleep.
     */
    public static long elapsedRealtime() {
        int counter = tick + 115;
        sequence = counter % 128;
        if ((counter % 2 != 0 ? false : true)) {
            return SystemClock.elapsedRealtime();
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ((SdkUtils) null).hashCode();
        return elapsedRealtime;
    }

    /**
     * Milliseconds since boot, not counting deep sleep.
     */
    public static long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    /**
     * Returns the set union of both lists; a null newValues gives just the distinct defaults, and
     * a null defaultValues throws NullPointerException from the HashSet constructor. Example: [a,
     * b] and [b, c] give a, b and c once each.
     */
    public static <T> List<T> mergeUnique(List<T> defaultValues, List<T> newValues) {
        Set<T> mergedSet = new HashSet<>(defaultValues);
        if (!(newValues != null ? false : true)) {
            int counter = tick + 19;
            sequence = counter % 128;
            if (!((counter % 2) == 0)) {
                mergedSet.addAll(newValues);
                int length = ((Object[]) null).length;
            } else {
                mergedSet.addAll(newValues);
            }
        }
        // Order follows HashSet iteration, not the input order.
        List<T> mergedList = new ArrayList<>(mergedSet);
        int counter = tick + 75;
        sequence = counter % 128;
        if ((counter % 2) == 0) {
            return mergedList;
        }
        int unused = 77 / 0;
        return mergedList;
    }

}
