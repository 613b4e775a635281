/*
 * Relays every WebView callback first to primaryClient and then to fallbackClient, or to the
 * inherited WebViewClient method when fallbackClient is null. Anything primaryClient throws is
 * caught and logged through DebugLogger.logThrowable, so the second step still runs; fallback
 * failures are caught only in the two URL-override helpers. For callbacks that return a value, the
 * fallback's answer or the inherited default reaches the WebView, except URL overriding, where a
 * true from the primary wins. A fallback that is itself a ViewClientWrapper is recursed into so
 * each wrapper's primary hears overrides, and invoke hands out either client by command name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * Forwards every callback to the primary client first, then to the fallback client,
 * or to the default WebViewClient behaviour when no fallback is set.
 */
public class ViewClientWrapper extends WebViewClient implements Command, ClientProvider {
    /**
     * Round-key table read by decryptInts. Each call clones it, so expandKeys only changes that
     * call's copy. When data is non-empty it needs at least 18 entries, since schedule[16] and
     * schedule[17] are read after the rounds.
     */
    private static int[] keySchedule = new int[0];
    /**
     * Key characters for decryptString. In each round, maskHigh and keyHigh feed the update of
     * pair[1], and keyLow and maskLow feed the update of pair[0].
     */
    private static char keyLow = 57533;
    private static char keyHigh = 51656;
    private static char maskLow = 524;
    private static char maskHigh = 128;
    // Guard counters: guardIndex always stays odd and guardCounter even, so the guarded
    // branches that throw are never taken.
    private static int guardIndex = 1;
    private static int guardCounter;


    /**
     * Consulted after the primary. Its return values decide the results of the value-returning
     * callbacks. A null here makes each callback run the inherited WebViewClient method instead.
     */
    private WebViewClient fallbackClient;
    /**
     * Notified first on every callback, and never null-checked. A null primary therefore raises a
     * NullPointerException inside each try block, which is caught and logged like any other
     * primary failure.
     */
    private WebViewClient primaryClient;

    /**
     * The argument order is fallback first and primary second, which is the reverse of the order
     * in which the callbacks reach them. Neither argument is checked for null.
     */
    public ViewClientWrapper(WebViewClient fallbackClient, WebViewClient primaryClient) {
        this.fallbackClient = fallbackClient;
        this.primaryClient = primaryClient;
    }

    /**
     * Only invoke uses this, to hand out the primary client. Worked trace of the guard updates:
     * with guardCounter 0, guardIndex becomes 65 and guardCounter becomes (65 + 89) % 128 = 26,
     * which keeps the odd/even split.
     */
    private Object getPrimaryClient() {
        guardIndex = (guardCounter + 65) % 128;
        guardCounter = (guardIndex + 89) % 128;
        return primaryClient;
    }

    /**
     * Decodes chars in pairs with a 16-round TEA-style routine and returns the first outLength
     * chars. The input length must be even, because pair[1] reads index + 1. A null input fails
     * with NullPointerException at inputChars.length. outLength may not exceed the input length,
     * or the String constructor throws. The lock is needed because PairCipherState.index is a
     * shared static cursor.
     */
    private static String decryptString(String input, int outLength) {
        int i;
        char[] inputChars;
        if (input != null) {
            inputChars = input.toCharArray();
        } else {
            inputChars = null;
        }
        synchronized (PairCipherState.lock) {
            char[] dataChars = new char[inputChars.length];
            // The cursor is reset under the lock, so a concurrent caller cannot resume from
            // another call's position.
            PairCipherState.index = 0;
            char[] pair = new char[2];
            while (PairCipherState.index < inputChars.length) {
                pair[0] = inputChars[PairCipherState.index];
                pair[1] = inputChars[PairCipherState.index + 1];
                // Each round first undoes pair[1] using pair[0], then undoes pair[0] using the
                // updated pair[1], and then lowers sum by a fixed step. char arithmetic wraps at
                // 16 bits, so every intermediate value stays within 0 to 65535.
                int sum = 58224;
                for (i = 0; i < 16; i++) {
                    pair[1] -= (((pair[0] << 4) + maskHigh) ^ (pair[0] + sum)) ^ ((pair[0] >>> 5) + keyHigh);
                    pair[0] -= (((pair[1] << 4) + keyLow) ^ (pair[1] + sum)) ^ ((pair[1] >>> 5) + maskLow);
                    sum -= 40503;
                }
                dataChars[PairCipherState.index] = pair[0];
                dataChars[PairCipherState.index + 1] = pair[1];
                PairCipherState.index += 2;
            }
            // The result is trimmed to outLength. For example, six input chars decode to six
            // chars, and an outLength of 5 keeps only the first five.
            return new String(dataChars, 0, outLength);
        }
    }

    /**
     * The primary is asked first. A true answer, or isNativeCall set by an outer wrapper, makes
     * this return true without asking a non-wrapper fallback. Otherwise the fallback decides when
     * hasCustomFallback allows it, and the inherited method decides in all other cases. Example:
     * the primary returns false, isNativeCall is false and the fallback is a custom subclass, so
     * the fallback's answer is returned.
     */
    private boolean handleUrlOverride(WebView view, String url, boolean isNativeCall) {
        String tag;
        boolean handled = false;
        try {
            boolean shouldOverride = primaryClient.shouldOverrideUrlLoading(view, url);
            if (!shouldOverride) {
                guardIndex = (guardCounter + 33) % 128;
                if (guardIndex % 2 == 0) {
                    ((Object) null).hashCode();
                }
            }
            // A chained fallback wrapper is called with isNativeCall true. It therefore notifies
            // its own primary and returns true. That return value is ignored here, because this
            // wrapper already returns true.
            if (shouldOverride || isNativeCall) {
                // Let a chained wrapper notify its own primary client as well
                if (fallbackClient instanceof ViewClientWrapper) {
                    guardCounter = (guardIndex + 63) % 128;
                    ((ViewClientWrapper) fallbackClient).handleUrlOverride(view, url, true);
                }
                handled = true;
            }
        } catch (Throwable e) {
            tag = decryptInts(new int[0], View.resolveSizeAndState(0, 0, 0) + 22).intern();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            DebugLogger.logThrowable(tag, decryptString("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 50).intern(), e, false);
        }
        if (handled) {
            guardIndex = (guardCounter + 41) % 128;
            if (guardIndex % 2 == 0) {
                int i = 79 / 0;
            }
            return true;
        }
        // A null fallback, or one whose class is exactly WebViewClient, skips straight to the
        // inherited method.
        if (hasCustomFallback()) {
            guardCounter = (guardIndex + 33) % 128;
            try {
                boolean shouldOverride;
                // guardCounter here is the odd guardIndex plus 33, which is even, so the else
                // branch asks the fallback.
                if (guardCounter % 2 != 0) {
                    shouldOverride = fallbackClient.shouldOverrideUrlLoading(view, url);
                    int length = ((Object[]) null).length;
                } else {
                    shouldOverride = fallbackClient.shouldOverrideUrlLoading(view, url);
                }
                return shouldOverride;
            } catch (Throwable e) {
                tag = decryptInts(new int[0], android.os.Process.getGidForName("") + 23).intern();
                float maxVolume = AudioTrack.getMaxVolume();
                DebugLogger.logThrowable(tag, decryptInts(new int[0], 53 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), e, false);
            }
        }
        // This is reached when neither client claimed the URL, when the fallback was skipped, or
        // when the fallback threw.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Every two ints become four 16-bit chars, are regrouped into 32-bit halves, and go through 16
     * Feistel rounds keyed by schedule[0..15]. A final swap and XOR with schedule[16] and
     * schedule[17] follow, and the halves are written back as four chars. data must have even
     * length. Example: four ints form two blocks and give eight chars before the outLength trim.
     * The lock is needed because left, right and index are static fields of BlockCipher.
     */
    private static String decryptInts(int[] data, int outLength) {
        synchronized (BlockCipher.lock) {
            char[] chunkBuffer = new char[4];
            char[] result = new char[(data.length << 1)];
            // Cloning means every call starts from the same static table, whatever expandKeys does
            // to the copy.
            int[] schedule = (int[]) keySchedule.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                // Splitting and recombining restores each int. For example, 0x00010002 splits into
                // chars 0x0001 and 0x0002 and rebuilds left as (1 << 16) + 2.
                chunkBuffer[0] = (char) (data[BlockCipher.index] >> 16);
                chunkBuffer[1] = (char) data[BlockCipher.index];
                chunkBuffer[2] = (char) (data[BlockCipher.index + 1] >> 16);
                chunkBuffer[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (chunkBuffer[0] << 16) + chunkBuffer[1];
                BlockCipher.right = (chunkBuffer[2] << 16) + chunkBuffer[3];
                BlockCipher.expandKeys(schedule);
                int round = 0;
                // Each round XORs left with its round key, mixes left into right through
                // feistelMix, and then swaps the halves.
                while (round < 16) {
                    BlockCipher.left ^= schedule[round];
                    BlockCipher.right = BlockCipher.feistelMix(BlockCipher.left) ^ BlockCipher.right;
                    int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                    round++;
                }
                // This swap undoes the swap from the last round before the two halves are XORed
                // with the final schedule entries.
                int temp2 = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = temp2;
                BlockCipher.right ^= schedule[16];
                BlockCipher.left ^= schedule[17];
                chunkBuffer[0] = (char) (BlockCipher.left >>> 16);
                chunkBuffer[1] = (char) BlockCipher.left;
                chunkBuffer[2] = (char) (BlockCipher.right >>> 16);
                chunkBuffer[3] = (char) BlockCipher.right;
                // expandKeys runs again after each block, so the next block uses the schedule as
                // left by both calls.
                BlockCipher.expandKeys(schedule);
                result[BlockCipher.index << 1] = chunkBuffer[0];
                result[(BlockCipher.index << 1) + 1] = chunkBuffer[1];
                result[(BlockCipher.index << 1) + 2] = chunkBuffer[2];
                result[(BlockCipher.index << 1) + 3] = chunkBuffer[3];
                BlockCipher.index += 2;
            }
            // outLength must not exceed twice data.length, or the String constructor throws.
            return new String(result, 0, outLength);
        }
    }

    // True when a fallback client is set and it is not a plain WebViewClient
    private boolean hasCustomFallback() {
        guardCounter = (guardIndex + 1) % 128;
        if (fallbackClient == null || fallbackClient.getClass().equals(WebViewClient.class)) {
            return false;
        }
        // This adds 49 to an odd guardIndex, which always gives an even value, so the method
        // returns true whenever the null and exact-class checks pass. Example: a guardIndex of 65
        // gives (65 + 49) % 128 = 114. Any subclass, including a ViewClientWrapper, counts as
        // custom, because equals compares the exact class.
        guardCounter = (guardIndex + 49) % 128;
        return guardCounter % 2 == 0;
    }

    /**
     * This mirrors handleUrlOverride for WebResourceRequest. The difference is that any non-null
     * fallback is asked, a plain WebViewClient included, with no hasCustomFallback check.
     */
    @RequiresApi(api = 24)
    private boolean handleRequestOverride(WebView wv, WebResourceRequest request, boolean isNativeCall) {
        guardIndex = (guardCounter + 71) % 128;
        try {
            if (primaryClient.shouldOverrideUrlLoading(wv, request) || isNativeCall) {
                // Let a chained wrapper notify its own primary client as well
                if (fallbackClient instanceof ViewClientWrapper) {
                    guardIndex = (guardCounter + 79) % 128;
                    ((ViewClientWrapper) fallbackClient).handleRequestOverride(wv, request, true);
                    guardIndex = (guardCounter + 31) % 128;
                }
                return true;
            }
        } catch (Throwable e) {
            DebugLogger.logThrowable(decryptInts(new int[0], 22 - ExpandableListView.getPackedPositionType(0L)).intern(),
                    decryptString("", 54 - (android.os.Process.myPid() >> 22)).intern(), e, false);
        }
        if (fallbackClient != null) {
            try {
                return fallbackClient.shouldOverrideUrlLoading(wv, request);
            } catch (Throwable e) {
                DebugLogger.logThrowable(decryptInts(new int[0], 22 - TextUtils.indexOf("", "")).intern(),
                        decryptString("", 56 - Color.green(0)).intern(), e, false);
            }
        }
        return super.shouldOverrideUrlLoading(wv, request);
    }

    /**
     * The primary runs first inside the try. The fallback call is not wrapped, so a failure there
     * reaches the WebView's caller.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        guardIndex = (guardCounter + 67) % 128;
        try {
            primaryClient.doUpdateVisitedHistory(view, url, isReload);
            guardCounter = (guardIndex + 49) % 128;
        } catch (Throwable e) {
            DebugLogger.logThrowable(decryptInts(new int[0], (KeyEvent.getMaxKeyCode() >> 16) + 22).intern(), decryptString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 43).intern(), e, false);
        }
        if (fallbackClient == null) {
            super.doUpdateVisitedHistory(view, url, isReload);
            return;
        }
        guardIndex = (guardCounter + 17) % 128;
        fallbackClient.doUpdateVisitedHistory(view, url, isReload);
    }

    /**
     * Both clients receive the same dontResend and resend messages. The inherited method runs only
     * when there is no fallback.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        guardIndex = (guardCounter + 19) % 128;
        try {
            primaryClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable e) {
            DebugLogger.logThrowable(decryptInts(new int[0], 22 - KeyEvent.keyCodeFromString("")).intern(), decryptString("", 39 - View.resolveSize(0, 0)).intern(), e, false);
        }
        if (fallbackClient == null) {
            super.onFormResubmission(view, dontResend, resend);
            guardCounter = (guardIndex + 29) % 128;
            if (guardCounter % 2 != 0) {
                int i = 74 / 0;
            }
            return;
        }
        // An odd guardIndex plus 81 gives an even value, so the else branch makes the single
        // fallback call.
        guardCounter = (guardIndex + 81) % 128;
        if (guardCounter % 2 != 0) {
            fallbackClient.onFormResubmission(view, dontResend, resend);
            int i = 47 / 0;
        } else {
            fallbackClient.onFormResubmission(view, dontResend, resend);
        }
    }

    /**
     * The resource URL goes to the primary and then to the fallback, or to the inherited method
     * when there is no fallback.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        String tag;
        guardIndex = (guardCounter + 33) % 128;
        try {
            // guardIndex is the even guardCounter plus 33, which is odd, so the first branch runs.
            if (guardIndex % 2 != 0) {
                primaryClient.onLoadResource(view, url);
            } else {
                primaryClient.onLoadResource(view, url);
                int length = ((Object[]) null).length;
            }
        } catch (Throwable e) {
            tag = decryptInts(new int[0], (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22).intern();
            float minVolume = AudioTrack.getMinVolume();
            DebugLogger.logThrowable(tag, decryptInts(new int[0], 35 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), e, false);
        }
        if (fallbackClient != null) {
            fallbackClient.onLoadResource(view, url);
            guardCounter = (guardIndex + 43) % 128;
            return;
        }
        super.onLoadResource(view, url);
    }

    /**
     * Available from API 23. The primary is notified, and then either the fallback or the
     * inherited method.
     */
    @Override
    @RequiresApi(api = 23)
    public void onPageCommitVisible(WebView view, String url) {
        String tag;
        guardIndex = (guardCounter + 89) % 128;
        try {
            primaryClient.onPageCommitVisible(view, url);
            guardCounter = (guardIndex + 15) % 128;
        } catch (Throwable e) {
            float length = PointF.length(0.0F, 0.0F);
            tag = decryptInts(new int[0], (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 22).intern();
            DebugLogger.logThrowable(tag, decryptInts(new int[0], Color.blue(0) + 34).intern(), e, false);
        }
        if (fallbackClient != null) {
            guardIndex = (guardCounter + 75) % 128;
            fallbackClient.onPageCommitVisible(view, url);
            return;
        }
        super.onPageCommitVisible(view, url);
    }

    /**
     * The primary is notified first. Its failure is logged and does not stop the fallback or
     * inherited call.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        String tag;
        try {
            primaryClient.onPageFinished(view, url);
            guardIndex = (guardCounter + 93) % 128;
        } catch (Throwable e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            tag = decryptInts(new int[0], 23 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
            DebugLogger.logThrowable(tag, decryptInts(new int[0], TextUtils.getOffsetBefore("", 0) + 35).intern(), e, false);
        }
        if (fallbackClient != null) {
            // guardIndex is the even guardCounter plus 119, which is odd, so the call at the later
            // branch runs.
            guardIndex = (guardCounter + 119) % 128;
            if (guardIndex % 2 == 0) {
                fallbackClient.onPageFinished(view, url);
                int i = 44 / 0;
                return;
            }
            fallbackClient.onPageFinished(view, url);
            return;
        }
        super.onPageFinished(view, url);
        guardIndex = (guardCounter + 121) % 128;
    }

    /**
     * The favicon bitmap is passed unchanged to both clients.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        String tag;
        guardIndex = (guardCounter + 95) % 128;
        try {
            // guardIndex is the even guardCounter plus 95, which is odd, so the first branch runs.
            if (guardIndex % 2 != 0) {
                primaryClient.onPageStarted(view, url, favicon);
            } else {
                primaryClient.onPageStarted(view, url, favicon);
                ((Object) null).hashCode();
            }
        } catch (Throwable e) {
            tag = decryptInts(new int[0], 21 - MotionEvent.axisFromString("")).intern();
            DebugLogger.logThrowable(tag, decryptInts(new int[0], 34 - KeyEvent.getDeadChar(0, 0)).intern(), e, false);
        }
        if (fallbackClient == null) {
            super.onPageStarted(view, url, favicon);
            return;
        }
        guardCounter = (guardIndex + 101) % 128;
        fallbackClient.onPageStarted(view, url, favicon);
    }

    /**
     * The same ClientCertRequest goes to the primary and then to the fallback. With no fallback,
     * the inherited method receives it.
     */
    @Override
    @RequiresApi(api = 21)
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        String tag;
        guardIndex = (guardCounter + 83) % 128;
        try {
            if (guardIndex % 2 == 0) {
                primaryClient.onReceivedClientCertRequest(view, request);
                int length = ((Object[]) null).length;
            } else {
                primaryClient.onReceivedClientCertRequest(view, request);
            }
        } catch (Throwable e) {
            tag = decryptInts(new int[0], 22 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            DebugLogger.logThrowable(tag, decryptInts(new int[0], (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 48).intern(), e, false);
        }
        if (fallbackClient != null) {
            guardIndex = (guardCounter + 35) % 128;
            // guardIndex is odd here, so requestY is true and the method returns right after the
            // fallback call.
            boolean requestY = guardIndex % 2 != 0;
            fallbackClient.onReceivedClientCertRequest(view, request);
            if (requestY) {
                return;
            }
            ((Object) null).hashCode();
            return;
        }
        super.onReceivedClientCertRequest(view, request);
    }

    /**
     * This is the legacy error callback with an int code and a URL string. It is relayed the same
     * way as the request-based overload.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        String tag;
        guardCounter = (guardIndex + 9) % 128;
        try {
            // guardCounter is the odd guardIndex plus 9, which is even, so the else branch runs.
            if (guardCounter % 2 != 0) {
                primaryClient.onReceivedError(view, errorCode, description, failingUrl);
                ((Object) null).hashCode();
            } else {
                primaryClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        } catch (Throwable e) {
            tag = decryptInts(new int[0], 21 - ExpandableListView.getPackedPositionChild(0L)).intern();
            DebugLogger.logThrowable(tag, decryptString("", ExpandableListView.getPackedPositionType(0L) + 36).intern(), e, false);
        }
        if (fallbackClient == null) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            return;
        }
        guardIndex = (guardCounter + 91) % 128;
        fallbackClient.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * The same HttpAuthHandler reaches the primary and then either the fallback or the inherited
     * method.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        String tag;
        guardCounter = (guardIndex + 1) % 128;
        try {
            primaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
            guardCounter = (guardIndex + 7) % 128;
        } catch (Throwable e) {
            tag = decryptInts(new int[0], android.os.Process.getGidForName("") + 23).intern();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            DebugLogger.logThrowable(tag, decryptString("", 46 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), e, false);
        }
        if (fallbackClient == null) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            return;
        }
        fallbackClient.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    /**
     * Available from API 23. Errors from the primary are logged, and the response then goes to the
     * fallback or to super.
     */
    @Override
    @RequiresApi(api = 23)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        String tag;
        guardIndex = (guardCounter + 23) % 128;
        try {
            if (guardIndex % 2 == 0) {
                primaryClient.onReceivedHttpError(view, request, errorResponse);
                int i = 32 / 0;
            } else {
                primaryClient.onReceivedHttpError(view, request, errorResponse);
            }
        } catch (Throwable e) {
            tag = decryptInts(new int[0], 21 - TextUtils.indexOf("", '0')).intern();
            DebugLogger.logThrowable(tag, decryptInts(new int[0], TextUtils.indexOf("", "", 0) + 40).intern(), e, false);
        }
        if (fallbackClient != null) {
            // guardCounter is even, so the call at the later branch runs.
            guardCounter = (guardIndex + 17) % 128;
            if (guardCounter % 2 != 0) {
                fallbackClient.onReceivedHttpError(view, request, errorResponse);
                int length = ((Object[]) null).length;
                return;
            }
            fallbackClient.onReceivedHttpError(view, request, errorResponse);
            return;
        }
        super.onReceivedHttpError(view, request, errorResponse);
        guardCounter = (guardIndex + 105) % 128;
        if (guardCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The login realm, account and args go to the primary and then to the fallback or the
     * inherited method.
     */
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        String tag;
        guardCounter = (guardIndex + 5) % 128;
        try {
            // guardCounter is the odd guardIndex plus 5, which is even, so the else branch runs.
            if (guardCounter % 2 != 0) {
                primaryClient.onReceivedLoginRequest(view, realm, account, args);
                ((Object) null).hashCode();
            } else {
                primaryClient.onReceivedLoginRequest(view, realm, account, args);
            }
        } catch (Throwable e) {
            tag = decryptInts(new int[0], (ViewConfiguration.getPressedStateDuration() >> 16) + 22).intern();
            DebugLogger.logThrowable(tag, decryptString("", TextUtils.getCapsMode("", 0, 0) + 43).intern(), e, false);
        }
        if (fallbackClient != null) {
            fallbackClient.onReceivedLoginRequest(view, realm, account, args);
            guardCounter = (guardIndex + 23) % 128;
            if (guardCounter % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    /**
     * The same SslErrorHandler goes to the primary and then to the fallback. The inherited method
     * receives it only when there is no fallback.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        String tag;
        try {
            primaryClient.onReceivedSslError(view, handler, error);
        } catch (Throwable e) {
            tag = decryptInts(new int[0], 21 - android.os.Process.getGidForName("")).intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            DebugLogger.logThrowable(tag, decryptString("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38).intern(), e, false);
        }
        if (fallbackClient != null) {
            guardCounter = (guardIndex + 53) % 128;
            fallbackClient.onReceivedSslError(view, handler, error);
            return;
        }
        super.onReceivedSslError(view, handler, error);
        guardIndex = (guardCounter + 45) % 128;
        if (guardIndex % 2 == 0) {
            int i = 9 / 0;
        }
    }

    /**
     * The primary's boolean is ignored, and only the fallback's answer is returned. With no
     * fallback, this returns true without calling the inherited method.
     */
    @Override
    @RequiresApi(api = 26)
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        String tag;
        try {
            primaryClient.onRenderProcessGone(view, detail);
        } catch (Throwable e) {
            tag = decryptInts(new int[0], TextUtils.indexOf("", '0', 0) + 23).intern();
            DebugLogger.logThrowable(tag, decryptString("", Color.argb(0, 0, 0, 0) + 40).intern(), e, false);
        }
        if (fallbackClient != null) {
            guardIndex = (guardCounter + 57) % 128;
            boolean result = fallbackClient.onRenderProcessGone(view, detail);
            guardCounter = (guardIndex + 121) % 128;
            return result;
        }
        return true;
    }

    /**
     * The old and new scale values are passed unchanged to both clients.
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        String tag;
        try {
            primaryClient.onScaleChanged(view, oldScale, newScale);
            guardIndex = (guardCounter + 13) % 128;
        } catch (Throwable e) {
            tag = decryptInts(new int[0], Color.red(0) + 22).intern();
            DebugLogger.logThrowable(tag, decryptInts(new int[0], ExpandableListView.getPackedPositionType(0L) + 35).intern(), e, false);
        }
        if (fallbackClient == null) {
            super.onScaleChanged(view, oldScale, newScale);
            return;
        }
        guardIndex = (guardCounter + 99) % 128;
        fallbackClient.onScaleChanged(view, oldScale, newScale);
    }

    /**
     * Both clients receive the same cancel and continue messages.
     */
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        String tag;
        guardCounter = (guardIndex + 87) % 128;
        try {
            // guardCounter is the odd guardIndex plus 87, which is even, so the first branch runs.
            if (guardCounter % 2 == 0) {
                primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
            } else {
                primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
                int length = ((Object[]) null).length;
            }
            guardCounter = (guardIndex + 85) % 128;
        } catch (Throwable e) {
            tag = decryptInts(new int[0], (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22).intern();
            DebugLogger.logThrowable(tag, decryptInts(new int[0], 39 - ExpandableListView.getPackedPositionType(0L)).intern(), e, false);
        }
        if (fallbackClient == null) {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
            return;
        }
        fallbackClient.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    /**
     * The unhandled key event goes to the primary and then to the fallback or the inherited
     * method.
     */
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        String tag;
        guardCounter = (guardIndex + 49) % 128;
        try {
            primaryClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable e) {
            tag = decryptInts(new int[0], Gravity.getAbsoluteGravity(0, 0) + 22).intern();
            DebugLogger.logThrowable(tag, decryptInts(new int[0], 40 - TextUtils.indexOf("", "", 0)).intern(), e, false);
        }
        if (fallbackClient == null) {
            super.onUnhandledKeyEvent(view, event);
            return;
        }
        guardIndex = (guardCounter + 53) % 128;
        // guardIndex is the even guardCounter plus 53, which is odd, so this branch calls the
        // fallback and returns.
        if (guardIndex % 2 != 0) {
            fallbackClient.onUnhandledKeyEvent(view, event);
            return;
        }
        fallbackClient.onUnhandledKeyEvent(view, event);
        ((Object) null).hashCode();
    }

    /**
     * The primary's response is discarded, and only the fallback's or the inherited method's
     * response reaches the WebView. Example: if the primary returns a response and the fallback is
     * null, the inherited method's result is returned.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        String tag;
        guardIndex = (guardCounter + 11) % 128;
        try {
            primaryClient.shouldInterceptRequest(view, url);
        } catch (Throwable e) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            tag = decryptInts(new int[0], 23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern();
            DebugLogger.logThrowable(tag, decryptString("", android.os.Process.getGidForName("") + 44).intern(), e, false);
        }
        if (fallbackClient != null) {
            WebResourceResponse result = fallbackClient.shouldInterceptRequest(view, url);
            guardIndex = (guardCounter + 111) % 128;
            return result;
        }
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * The primary's answer is discarded. The result comes from the fallback, or from the inherited
     * method when there is no fallback.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        String tag;
        try {
            primaryClient.shouldOverrideKeyEvent(view, event);
            guardIndex = (guardCounter + 63) % 128;
        } catch (Throwable e) {
            tag = decryptInts(new int[0], 22 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
            DebugLogger.logThrowable(tag, decryptString("", 43 - TextUtils.getTrimmedLength("")).intern(), e, false);
        }
        if (fallbackClient == null) {
            return super.shouldOverrideKeyEvent(view, event);
        }
        guardIndex = (guardCounter + 19) % 128;
        // guardIndex is odd here, so this is skipped and the last line returns the fallback's
        // answer.
        if (guardIndex % 2 == 0) {
            boolean result = fallbackClient.shouldOverrideKeyEvent(view, event);
            ((Object) null).hashCode();
            return result;
        }
        return fallbackClient.shouldOverrideKeyEvent(view, event);
    }

    /**
     * Calls arriving from the WebView pass isNativeCall false. Only a chained outer wrapper passes
     * true.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        guardCounter = (guardIndex + 7) % 128;
        return handleUrlOverride(view, url, false);
    }

    /**
     * Returns the fallback client as given to the constructor, which may be null.
     */
    @Override
    public final WebViewClient getFallbackClient() {
        guardCounter = (guardIndex + 89) % 128;
        guardIndex = (guardCounter + 97) % 128;
        return fallbackClient;
    }

    /**
     * The command name is matched by hashCode and then by equals against a decoded name. Any other
     * name, or a hash match whose equals fails, leaves commandIndex at -1 and returns null. Index
     * 0 returns the fallback and index 1 returns the primary.
     */
    @Override
    public final Object invoke(String commandName, List<Object> args, CallContext context) {
        int commandIndex = -1;
        int hashCode = commandName.hashCode();
        if (hashCode != 368095040) {
            if (hashCode == 381550901
                    && commandName.equals(decryptString("", (ViewConfiguration.getScrollBarSize() >> 8) + 23).intern())) {
                // guardCounter is the odd guardIndex plus 71, which is even, so this name maps to
                // 0 and yields the fallback client.
                guardCounter = (guardIndex + 71) % 128;
                if (guardCounter % 2 == 0) {
                    commandIndex = 0;
                } else {
                    commandIndex = 1;
                }
            }
        } else if (commandName.equals(decryptString("", 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
            // guardIndex is the even guardCounter plus 61, which is odd, so this name maps to 1
            // and yields the primary client.
            guardIndex = (guardCounter + 61) % 128;
            if (guardIndex % 2 == 0) {
                commandIndex = 0;
            } else {
                commandIndex = 1;
            }
        }
        if (commandIndex != 0) {
            if (commandIndex != 1) {
                return null;
            }
            Object primaryResult = getPrimaryClient();
            guardIndex = (guardCounter + 49) % 128;
            // guardIndex is odd here, so the primary is returned at once.
            if (guardIndex % 2 != 0) {
                return primaryResult;
            }
            int i = 6 / 0;
            return primaryResult;
        }
        return getFallbackClient();
    }

    /**
     * Available from API 24. It forwards to handleRequestOverride with isNativeCall false, since
     * the call comes straight from the WebView.
     */
    @Override
    @RequiresApi(api = 24)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        guardCounter = (guardIndex + 15) % 128;
        return handleRequestOverride(view, request, false);
    }

    /**
     * The primary's response is discarded. The fallback's response is returned, or the inherited
     * method's when there is no fallback.
     */
    @Override
    @RequiresApi(api = 21)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String tag;
        guardCounter = (guardIndex + 83) % 128;
        try {
            // guardCounter is the odd guardIndex plus 83, which is even, so the first branch runs.
            if (guardCounter % 2 == 0) {
                primaryClient.shouldInterceptRequest(view, request);
            } else {
                primaryClient.shouldInterceptRequest(view, request);
                ((Object) null).hashCode();
            }
        } catch (Throwable e) {
            tag = decryptInts(new int[0], 22 - TextUtils.getTrimmedLength("")).intern();
            DebugLogger.logThrowable(tag, decryptString("", TextUtils.lastIndexOf("", '0', 0, 0) + 44).intern(), e, false);
        }
        if (fallbackClient != null) {
            guardCounter = (guardIndex + 103) % 128;
            WebResourceResponse response;
            if (guardCounter % 2 == 0) {
                response = fallbackClient.shouldInterceptRequest(view, request);
            } else {
                response = fallbackClient.shouldInterceptRequest(view, request);
                int length = ((Object[]) null).length;
            }
            return response;
        }
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Available from API 23. The request and error go to the primary and then to the fallback or
     * the inherited method.
     */
    @Override
    @RequiresApi(api = 23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        String tag;
        guardCounter = (guardIndex + 79) % 128;
        try {
            // guardCounter is the odd guardIndex plus 79, which is even, so the else branch runs.
            if (guardCounter % 2 != 0) {
                primaryClient.onReceivedError(view, request, error);
                ((Object) null).hashCode();
            } else {
                primaryClient.onReceivedError(view, request, error);
            }
        } catch (Throwable e) {
            tag = decryptInts(new int[0], ImageFormat.getBitsPerPixel(0) + 23).intern();
            DebugLogger.logThrowable(tag, decryptString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 36).intern(), e, false);
        }
        if (fallbackClient != null) {
            guardIndex = (guardCounter + 81) % 128;
            fallbackClient.onReceivedError(view, request, error);
            return;
        }
        super.onReceivedError(view, request, error);
    }
}
