/*
 * Reaches private Android view and media-player fields through reflection so that an app's
 * existing click, touch, prepared, seek-complete, completion and info listeners can be read and
 * replaced by wrapper objects built from the old listener plus an SDK callback. Field handles for
 * view listeners, the listener holder and the children list are cached in static fields after the
 * first lookup, while media-player fields are looked up again on every call. findAllViews resolves
 * a class by name, calls one of its static methods, and reads that object's list or array of
 * views. Each set method reads the current listener first and returns early when it is already the
 * matching wrapper, so repeated calls do not nest wrappers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.VideoView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewListeners {
    /**
     * Cached handles, null until first successful lookup; the listener fields are resolved against
     * the class of the first view's listener holder (or View itself on older platforms) and reused
     * for every later view.
     */
    private static Field clickListenerField;
    private static Field touchListenerField;
    private static Field childrenField;


    /**
     * Resolved together in findAllViews; if either is null both are looked up again. These are not
     * guarded by a lock.
     */
    private static Object cachedObject = null;
    private static Class cachedClass = null;
    private static Field listenerInfoField;


    /**
     * Makes the field accessible before returning it; on any lookup failure it logs the throwable
     * and returns null, so callers must expect null and usually fail into their own catch blocks.
     */
    private static Field findField(Class cls, String name) {
        Field f = null;
        try {
            f = cls.getDeclaredField(name);
            f.setAccessible(true);
        } catch (Exception e) {
            DebugLogger.logThrowable(decodeString(false, new int[0], "").intern(), decryptString("", "", -730356925 - Long.signum(SystemClock.elapsedRealtime()), "", (char) 0).intern(), e, false);
            return null;
        }
        return f;
    }

    private static Object getListenerInfo(View view) {
        try {
            // The SdkUtils class lock is shared by all three lazy listener lookups so two threads
            // cannot both run the check and assignment at once.
            synchronized (SdkUtils.class) {
                if (listenerInfoField == null)
                    listenerInfoField = findField(View.class, decodeString(true, new int[0], null).intern());
            }

            // If findField returned null, this throws a NullPointerException that is caught below,
            // and the next call retries the lookup because the field is still null.
            return listenerInfoField.get(view);
        } catch (Exception e) {
            return null;
        }
    }



    public static View.OnClickListener getClickListener(View view) {
        try {
            // Above API 14 listeners sit in a per-view holder object; at API 14 and below they are
            // read straight from the View. A null holder makes getClass throw, which ends in a
            // null result.
            Class viewListenerInfoClass = Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH ? getListenerInfo(view).getClass() : View.class;
            synchronized (SdkUtils.class) {
                if (clickListenerField == null)
                    clickListenerField = findField(viewListenerInfoClass, decodeString(false, new int[0], "").intern());
            }

            // The holder is fetched a second time here, so each call performs two reflective reads
            // on newer platforms.
            return (View.OnClickListener) clickListenerField.get(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH ? getListenerInfo(view) : view);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same two-step lookup as getClickListener, with its own cached field; a failure at any step
     * yields null rather than an exception.
     */
    public static View.OnTouchListener getTouchListener(View view) {
        try {
            Class viewListenerInfoClass = Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH ? getListenerInfo(view).getClass() : View.class;
            synchronized (SdkUtils.class) {
                if (touchListenerField == null)
                    touchListenerField = findField(viewListenerInfoClass, decodeString(false, new int[0], "").intern());
            }

            return (View.OnTouchListener) touchListenerField.get(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH ? getListenerInfo(view) : view);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The field handle is cached against whichever class is passed first and is not synchronized.
     * A List value is returned as the same object, not a copy; an array is wrapped by
     * Arrays.asList as a fixed-size view backed by that array.
     */
    private static List<View> getViewChildren(Class<?> clazz, Object activityThreadObject) throws Exception {
        if (childrenField == null) {
            childrenField = clazz.getDeclaredField(decodeString(true, new int[0], "").intern());
            childrenField.setAccessible(true);
        }

        Object value = childrenField.get(activityThreadObject);

        if (value instanceof List) {
            return (List<View>) childrenField.get(activityThreadObject);
        } else if (value instanceof View[]) {
            return Arrays.asList((View[]) childrenField.get(activityThreadObject));
        } else {
            // Any other value, including null, gives a new empty list.
            return new ArrayList<View>();
        }
    }

    public static List<View> findAllViews() {
        try {
            // API 14 to 16 and API 17 and above use different class and method names; below API 14
            // neither branch runs and an empty list is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (cachedClass == null || cachedObject == null) {
                    cachedClass = Class.forName(decodeString(true, new int[0], "").intern());
                    cachedObject = cachedClass.getMethod(decodeString(true, new int[0], "").intern()).invoke(null);
                }

                return getViewChildren(cachedClass, cachedObject);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (cachedClass == null || cachedObject == null) {
                    cachedClass = Class.forName(decryptString("", "", View.MeasureSpec.makeMeasureSpec(0, 0), "", (char) (TextUtils.indexOf("", "") + 51451)).intern());
                    cachedObject = cachedClass.getMethod(decodeString(false, new int[0], "").intern()).invoke(null);
                }

                return getViewChildren(cachedClass, cachedObject);
            }
        } catch (Throwable e) {
            AdQualityLogger.debugMessage(decodeString(false, new int[0], "").intern(), (decodeString(true, new int[0], "").intern() + e.getLocalizedMessage()));
        }
        return new ArrayList<View>();
    }

    /**
     * The existing listener may be null when reflection fails; it is still wrapped. Installing
     * through the public setter also makes the view clickable, which the platform does whenever a
     * click listener is set.
     */
    public static void setClickListener(View v, ClickListenerWrapper.ClickHandler callbackInternal) {
        View.OnClickListener listener = getClickListener(v);
        if (!(listener instanceof ClickListenerWrapper)) {
            v.setOnClickListener(new ClickListenerWrapper(listener, callbackInternal));
        }
    }

    /**
     * Skips views already carrying a TouchListenerWrapper, so calling this again for the same view
     * keeps a single wrapper layer.
     */
    public static void setTouchListener(final View v, final TouchListenerWrapper.Callback callbackInternal) {
        View.OnTouchListener listener = getTouchListener(v);
        if (!(listener instanceof TouchListenerWrapper)) {
            v.setOnTouchListener(new TouchListenerWrapper(listener, callbackInternal));
        }
    }

    /**
     * The field is not cached, so each call repeats the lookup; null is returned when the field is
     * missing or the read fails.
     */
    public static MediaPlayer getMediaPlayer(VideoView v) {
        try {
            Field mp = findField(VideoView.class, decodeString(true, new int[0], "").intern());
            if (mp != null) {
                return (MediaPlayer) mp.get(v);
            }
        } catch (Exception ex) {
            DebugLogger.logThrowable(decodeString(false, new int[0], "").intern(), decryptString("", "", -2000401749 - (Process.myPid() >> 22), "", (char) 0).intern(), ex, false);
        }

        return null;
    }

    public static void setPreparedListener(MediaPlayer mp, final PreparedListenerWrapper.Callback callbackInternal) {
        try {
            // The listener is written directly into the player's field rather than through the
            // public setter; if findField returns null, the read throws and the exception is
            // logged.
            Field preparedListener = findField(MediaPlayer.class, decodeString(true, new int[0], "").intern());
            MediaPlayer.OnPreparedListener listener = (MediaPlayer.OnPreparedListener) preparedListener.get(mp);
            if (listener instanceof PreparedListenerWrapper) {
                // already set
                return;
            }

            // The wrapper is built from the previous listener, which may be null if none was
            // registered.
            preparedListener.set(mp, new PreparedListenerWrapper(listener, callbackInternal));
        } catch (Exception ex) {
            DebugLogger.logThrowable(decodeString(false, new int[0], "").intern(), decryptString("", "", 74257817 - (Process.myTid() >> 22), "", (char) (18584 - View.MeasureSpec.getMode(0))).intern(), ex, false);
        }
    }

    public static void setSeekCompleteListener(MediaPlayer mp, final SeekCompleteListenerWrapper.Callback callbackInternal) {
        try {

            // Same read, check, replace sequence as setPreparedListener, applied to the
            // seek-complete field.
            Field seekCompleteListener = findField(MediaPlayer.class, decodeString(true, new int[0], "").intern());
            MediaPlayer.OnSeekCompleteListener listener = (MediaPlayer.OnSeekCompleteListener) seekCompleteListener.get(mp);
            if (listener instanceof SeekCompleteListenerWrapper) {
                // already set
                return;
            }

            seekCompleteListener.set(mp, new SeekCompleteListenerWrapper(listener, callbackInternal));
        } catch (Exception ex) {
            DebugLogger.logThrowable(decodeString(false, new int[0], "").intern(), decodeString(false, new int[0], "").intern(), ex, false);
        }
    }

    public static void setCompletionListener(MediaPlayer mp, final CompletionListenerWrapper.Callback callbackInternal) {
        try {
            // Same pattern for the completion listener; an early return when a
            // CompletionListenerWrapper is already installed keeps the call idempotent.
            Field completionListener = findField(MediaPlayer.class, decryptString("", "", -1630374676 - ExpandableListView.getPackedPositionChild(0L), "", (char) (KeyEvent.getMaxKeyCode() >> 16)).intern());

            MediaPlayer.OnCompletionListener listener = (MediaPlayer.OnCompletionListener) completionListener.get(mp);

            if (listener instanceof CompletionListenerWrapper) {
                return;
            }

            completionListener.set(mp, new CompletionListenerWrapper(listener, callbackInternal));
        } catch (Exception ex) {
            DebugLogger.logThrowable(decodeString(false, new int[0], "").intern(), decryptString("", "", (((int) KeyEvent.getMaxKeyCode()) >> 16) - 1995821032, "", (char) (View.combineMeasuredStates(0, 0) + 46317)).intern(), ex, false);
        }
    }

    public static void setInfoListener(MediaPlayer mp, final InfoListenerWrapper.InfoHandler callbackInternal) {
        try {
            // Same pattern for the info listener, using an InfoHandler instead of a Callback.
            Field infoListenerField = findField(MediaPlayer.class, decryptString("", "", 1307063793 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", (char) (54288 - TextUtils.indexOf("", '0', 0))).intern());
            MediaPlayer.OnInfoListener listener = (MediaPlayer.OnInfoListener) infoListenerField.get(mp);

            if (listener instanceof InfoListenerWrapper) {
                // Already set
                return;
            }

            infoListenerField.set(mp, new InfoListenerWrapper(listener, callbackInternal));
        } catch (Exception ex) {
            DebugLogger.logThrowable(decodeString(false, new int[0], "").intern(),
                    decryptString("", "", -610825690 - ExpandableListView.getPackedPositionChild(0L), "", (char) View.MeasureSpec.getSize(0)).intern(), ex, false);
        }
    }



    /**
     * Shared inputs to the two string helpers: a character table sliced by decodeString, and three
     * key parts that decryptString combines by XOR into every output character.
     */
    private static char[] encodedChars = "".toCharArray();
    private static long keyLong = 0L;
    private static int keyInt = 1237544467;
    private static char keyChar = (char) 0;

    // Decodes an obfuscated string from the shared char table
    @SuppressWarnings("all")
    private static String decodeString(boolean reverse, int[] offsets, String keyString) {
        // The key bytes must hold at least as many entries as the requested length, because one
        // byte is read per output character.
        byte[] keyBytes;
        try {
            keyBytes = keyString == null ? ((byte[]) null) : keyString.getBytes("");
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }

        synchronized (StringDecoderState.LOCK) {
            // Copy the data
            int offset = offsets[0];
            int length = offsets[1];
            int prepend = offsets[2];
            int append = offsets[3];

            char[] chars = new char[length];
            System.arraycopy(encodedChars, offset, chars, 0, length);

            // Decode chars using the key bytes
            int aux=0;
            if (keyBytes != null) {
                char[] newChars = new char[length];
                char passCode = (char) 0;

                // The static loop index is shared state, which is why the whole routine runs under
                // the lock. Each output is twice the input plus the key bit minus the previous
                // output: inputs {3,5} with key bytes {1,0} give 6+1-0=7, then 10-7=3.
                for (StringDecoderState.index = 0; StringDecoderState.index < length; ++StringDecoderState.index) {
                    if (keyBytes[StringDecoderState.index] == 1) {
                        newChars[StringDecoderState.index] = (char) (((chars[StringDecoderState.index] << 1)) + 1 - passCode);
                    } else {
                        newChars[StringDecoderState.index] = (char) (((chars[StringDecoderState.index] << 1)) - passCode);
                    }

                    passCode = newChars[StringDecoderState.index];
                }

                chars = newChars;
            }

            if (append > 0) {
                char[] newChars = new char[chars.length];

                System.arraycopy(chars, 0, newChars, 0, newChars.length);

                // Swap chars
                aux = chars.length - append;
                System.arraycopy(newChars, 0, chars, aux, append);
                System.arraycopy(newChars, append, chars, 0, aux);
            }

            // Reversal happens after rotation, so the order of these two steps changes the result.
            if (reverse) {
                char[] newChars = new char[chars.length];

                for (StringDecoderState.index = 0; StringDecoderState.index < chars.length; ++StringDecoderState.index) {
                    newChars[StringDecoderState.index] = chars[chars.length - StringDecoderState.index - 1];
                }

                chars = newChars;
            }

            if (prepend > 0) {
                for (StringDecoderState.index = 0; StringDecoderState.index < chars.length; ++StringDecoderState.index) {
                    chars[StringDecoderState.index] = ((char) (chars[StringDecoderState.index] - offsets[2]));
                }
            }

            return new String(chars);
        }
    }

    // Decrypts an obfuscated string with a key and vector
    @SuppressWarnings("all")
    private static String decryptString(String key, String vector, int offset, String operation, char base) {
        char[] keyChars = key == null ? ((char[]) null) : key.toCharArray();
        char[] bufChars = operation == null ? ((char[]) null) : operation.toCharArray();
        char[] varChars = vector == null ? ((char[]) null) : vector.toCharArray();

        synchronized (CipherLockA.LOCK) {
            // Key and vector must be non-null with at least four characters, since indices up to 3
            // are read; the clones keep the caller's arrays unchanged.
            char[] k = keyChars.clone();
            char[] v = varChars.clone();
            k[0] ^= base;
            v[2] += offset;
            char[] newChars = new char[bufChars.length];

            // Four-slot generator: each step computes (k[i%4]*32718 + v[(i+2)%4]) % 65535, stores
            // the quotient as carry in v[(i+3)%4], writes the value into k[(i+3)%4], and XORs it
            // with the input character and the three static keys. An empty operation yields an
            // empty string.
            for (CipherLockA.index = 0; CipherLockA.index < newChars.length; ++CipherLockA.index) {
                int j = (CipherLockA.index + 2) % 4;
                int k2 = (CipherLockA.index + 3) % 4;
                CipherLockA.last = (char) ((k[CipherLockA.index % 4] * 32718 + v[j]) % 65535);
                v[k2] = (char) ((k[k2] * 32718 + v[j]) / 65535);
                k[k2] = CipherLockA.last;
                newChars[CipherLockA.index] = (char) (k[k2] ^ bufChars[CipherLockA.index] ^ keyLong ^ keyInt ^ keyChar);
            }

            return new String(newChars);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
