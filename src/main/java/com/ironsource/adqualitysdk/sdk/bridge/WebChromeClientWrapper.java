/*
 * Sits between a WebView and two WebChromeClient instances. Each overridden chrome callback goes
 * first to the delegate inside a catch of Throwable, which hands any failure to DebugLogger
 * instead of letting it propagate. The same arguments then go to the primary client, or to the
 * WebChromeClient default through super when the primary is null. The log texts come from
 * decodeString, which reads a static character table filled once in the static initializer and
 * serializes its work on the DecodeState lock. The string-keyed invoke entry point gives back
 * either stored client by name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.List;

import org.json.JSONObject;

public class WebChromeClientWrapper extends WebChromeClient implements NetworkStartRegistry.RegistryListener, Command {
    /**
     * Holds 1051 chars, filled once by the static initializer and only read afterwards.
     * decodeString XORs a slice of it, so every offset plus length passed there must stay within
     * 1051.
     */
    private static char[] encodedChars;
    /**
     * decodeString multiplies this by the character index. The first character of any slice is
     * therefore XORed with the per-call key alone, and later characters also with the low 16 bits
     * of index times this value.
     */
    private static long decodeKey;
    /**
     * This client's return values are what the WebView receives. It may be null; every callback
     * checks for that and falls through to the WebChromeClient default via super.
     */
    private WebChromeClient primaryClient;
    /**
     * Notified before the primary on every overridden callback. Unlike primaryClient, it is called
     * without a null check, so a NullPointerException from a null delegate lands in the
     * surrounding catch and is logged like any other delegate failure.
     */
    private WebChromeClient delegate;

    static {
        // asCharBuffer uses the buffer's default big-endian order, so each pair of ISO-8859-1
        // bytes becomes one char with the first byte as the high half.
        try {
            char[] chars = new char[1051];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1051);
            encodedChars = chars;
            decodeKey = -4123335188749924745L;
        } catch (Throwable th) {
            // sneakyThrow rethrows the caught throwable unchanged. A non-Error throwable escaping
            // a static initializer is wrapped by the JVM in ExceptionInInitializerError, and later
            // uses of the class then fail.
            throw sneakyThrow(th);
        }
    }

    /**
     * Stores both references as given, without checks or copies. The primary may be null, which
     * the callbacks handle by falling back to super.
     */
    public WebChromeClientWrapper(WebChromeClient primaryClient, WebChromeClient delegate) {
        this.primaryClient = primaryClient;
        this.delegate = delegate;
    }

    // Decodes a string from the shared character table.
    private static String decodeString(int length, int offset, char key) {
        String result;
        // DecodeState.index is a static counter shared by every caller, so the whole loop must run
        // under DecodeState.lock. Two unsynchronized decodes would advance and reset each other's
        // index and read the wrong table cells.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            // Reset on each call, because the shared counter is both the loop variable and the
            // multiplier in the XOR below.
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // The multiply binds before the XORs, and the whole expression is widened to long
                // before the char cast keeps the low 16 bits. For length 2, offset 5 and key k:
                // chars[0] = encodedChars[5] ^ k, since index 0 zeroes the product; chars[1] =
                // encodedChars[6] ^ decodeKey ^ k, truncated to 16 bits. An offset plus length
                // above 1051 throws ArrayIndexOutOfBoundsException, and the lock is still released
                // as the exception leaves the block.
                chars[DecodeState.index] = (char) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * decodeKey ^ key);
                DecodeState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    // The delegate is notified first; its failures are only logged, the primary client (or the default) supplies the result.
    @Override
    public Bitmap getDefaultVideoPoster() {
        // The delegate's call is made only for its side effects; the bitmap it returns is dropped.
        try {
            this.delegate.getDefaultVideoPoster();
        } catch (Throwable th) {
            // The decode arguments in every catch are built from constants adjusted by platform
            // calls and sign comparisons. Each decoded text is interned and passed to DebugLogger
            // together with the caught throwable and a false flag.
            float maxVolume = AudioTrack.getMaxVolume();
            DebugLogger.logThrowable(decodeString(Color.red(0) + 24, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1, (char) (ViewConfiguration.getTouchSlop() >> 8)).intern(), decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 43, Color.blue(0) + 840, (char) (48 - AndroidCharacter.getMirror('0'))).intern(), th, false);
        }
        // Reading the field into a local once means the null check and the call see the same
        // reference.
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            return client.getDefaultVideoPoster();
        }
        return super.getDefaultVideoPoster();
    }

    /**
     * This callback uses the same delegate-then-primary order. The delegate's View is discarded,
     * and only the primary's, or the one from super, is returned to the WebView.
     */
    @Override
    public View getVideoLoadingProgressView() {
        try {
            this.delegate.getVideoLoadingProgressView();
        } catch (Throwable th) {
            DebugLogger.logThrowable(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 24, ViewConfiguration.getJumpTapTimeout() >> 16, (char) View.resolveSizeAndState(0, 0, 0)).intern(), decodeString(KeyEvent.getDeadChar(0, 0) + 48, 882 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (33053 - TextUtils.indexOf("", '0', 0, 0))).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            return client.getVideoLoadingProgressView();
        }
        return super.getVideoLoadingProgressView();
    }

    /**
     * The same ValueCallback goes to both clients, delegate first. If both of them deliver history
     * through it, the callback is invoked by each.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        try {
            this.delegate.getVisitedHistory(valueCallback);
        } catch (Throwable th) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            DebugLogger.logThrowable(decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 24, TextUtils.indexOf("", ""), (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern(), decodeString(View.combineMeasuredStates(0, 0) + 38, 929 - (byte) KeyEvent.getModifierMetaStateMask(), (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 27085)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        // Void callbacks use if/else, so exactly one of the primary or the default runs after the
        // delegate.
        if (client != null) {
            client.getVisitedHistory(valueCallback);
        } else {
            super.getVisitedHistory(valueCallback);
        }
    }

    /**
     * The delegate sees the close request for this WebView before the primary acts on it.
     */
    @Override
    public void onCloseWindow(WebView webView) {
        try {
            this.delegate.onCloseWindow(webView);
        } catch (Throwable th) {
            float complexToFloat = TypedValue.complexToFloat(0);
            DebugLogger.logThrowable(decodeString(24 - Color.argb(0, 0, 0, 0), View.MeasureSpec.getMode(0), (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), decodeString(34 - TextUtils.indexOf("", "", 0, 0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 320, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (client != null) {
            client.onCloseWindow(webView);
        } else {
            super.onCloseWindow(webView);
        }
    }

    /**
     * This is the legacy three-argument console callback. The message, line number and source ID
     * are forwarded untouched to both clients.
     */
    @Override
    @Deprecated
    public void onConsoleMessage(String str, int i, String str2) {
        try {
            this.delegate.onConsoleMessage(str, i, str2);
        } catch (Throwable th) {
            DebugLogger.logThrowable(decodeString(TextUtils.indexOf("", "", 0, 0) + 24, android.os.Process.myPid() >> 22, (char) TextUtils.getTrimmedLength("")).intern(), decodeString(TextUtils.indexOf("", "", 0, 0) + 37, (ViewConfiguration.getJumpTapTimeout() >> 16) + 803, (char) Color.red(0)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (client != null) {
            client.onConsoleMessage(str, i, str2);
        } else {
            super.onConsoleMessage(str, i, str2);
        }
    }

    /**
     * The delegate's boolean is ignored. Only the primary's answer, or the default from super,
     * tells the WebView whether the console message was handled.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            this.delegate.onConsoleMessage(consoleMessage);
        } catch (Throwable th) {
            float maxVolume = AudioTrack.getMaxVolume();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            DebugLogger.logThrowable(decodeString(24 - TextUtils.getOffsetBefore("", 0), ViewConfiguration.getScrollDefaultDelay() >> 16, (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 36, 803 - (ViewConfiguration.getTapTimeout() >> 16), (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            return client.onConsoleMessage(consoleMessage);
        }
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * Both clients receive the same resultMsg Message. The delegate's return value is not
     * consulted, so the primary's answer alone decides whether the new-window request counts as
     * handled.
     */
    @Override
    public boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        try {
            this.delegate.onCreateWindow(webView, z, z2, message);
        } catch (Throwable th) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            float maxVolume = AudioTrack.getMaxVolume();
            DebugLogger.logThrowable(decodeString(24 - TextUtils.indexOf("", "", 0), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1, (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 250, (char) (KeyEvent.getMaxKeyCode() >> 16)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            return client.onCreateWindow(webView, z, z2, message);
        }
        return super.onCreateWindow(webView, z, z2, message);
    }

    /**
     * The QuotaUpdater and the three long sizes reach both clients unchanged, delegate first.
     */
    @Override
    @Deprecated
    public void onExceededDatabaseQuota(String str, String str2, long j, long j2, long j3, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            this.delegate.onExceededDatabaseQuota(str, str2, j, j2, j3, quotaUpdater);
        } catch (Throwable th) {
            // The CPU time is reduced to its sign by the nested conditional, so only -1, 0 or 1
            // enters the decode length.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            DebugLogger.logThrowable(decodeString(25 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), ViewConfiguration.getDoubleTapTimeout() >> 16, (char) KeyEvent.normalizeMetaState(0)).intern(), decodeString(44 - (ViewConfiguration.getScrollBarSize() >> 8), View.MeasureSpec.makeMeasureSpec(0, 0) + 484, (char) (View.resolveSizeAndState(0, 0, 0) + 13843)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            client.onExceededDatabaseQuota(str, str2, j, j2, j3, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(str, str2, j, j2, j3, quotaUpdater);
        }
    }

    /**
     * There are no arguments to forward: the delegate and then the primary, or super, are told the
     * prompt is hidden.
     */
    @Override
    public void onGeolocationPermissionsHidePrompt() {
        try {
            this.delegate.onGeolocationPermissionsHidePrompt();
        } catch (Throwable th) {
            DebugLogger.logThrowable(decodeString(23 - TextUtils.lastIndexOf("", '0'), ViewConfiguration.getMaximumFlingVelocity() >> 16, (char) (-1 - TextUtils.indexOf("", '0', 0, 0))).intern(), decodeString(Color.rgb(0, 0, 0) + 16777271, 628 - TextUtils.getTrimmedLength(""), (char) (-1 - MotionEvent.axisFromString(""))).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            client.onGeolocationPermissionsHidePrompt();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    /**
     * Both clients receive the same origin and GeolocationPermissions.Callback, so either of them
     * may answer for that origin through it.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        try {
            this.delegate.onGeolocationPermissionsShowPrompt(str, callback);
        } catch (Throwable th) {
            DebugLogger.logThrowable(decodeString(24 - TextUtils.getTrimmedLength(""), KeyEvent.normalizeMetaState(0), (char) Color.green(0)).intern(), decodeString(55 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 573, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 13226)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            client.onGeolocationPermissionsShowPrompt(str, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(str, callback);
        }
    }

    /**
     * This pairs with the two onShowCustomView overloads below; like them, it reaches the delegate
     * before the primary.
     */
    @Override
    public void onHideCustomView() {
        try {
            this.delegate.onHideCustomView();
        } catch (Throwable th) {
            float complexToFloat = TypedValue.complexToFloat(0);
            DebugLogger.logThrowable(decodeString(24 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), android.os.Process.getThreadPriority(0) + 20 >> 6, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), decodeString(Color.red(0) + 37, (ViewConfiguration.getPressedStateDuration() >> 16) + 213, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 23693)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            client.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    /**
     * The same JsResult goes to both clients. If the delegate confirms or cancels it, that happens
     * before the primary runs. The delegate's boolean is discarded, and the primary's tells the
     * WebView whether the alert was handled.
     */
    @Override
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        try {
            this.delegate.onJsAlert(webView, str, str2, jsResult);
        } catch (Throwable th) {
            float maxVolume = AudioTrack.getMaxVolume();
            DebugLogger.logThrowable(decodeString(24 - Color.alpha(0), ViewConfiguration.getDoubleTapTimeout() >> 16, (char) KeyEvent.getDeadChar(0, 0)).intern(), decodeString(Color.green(0) + 30, View.resolveSizeAndState(0, 0, 0) + 354, (char) (52944 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            return client.onJsAlert(webView, str, str2, jsResult);
        }
        return super.onJsAlert(webView, str, str2, jsResult);
    }

    /**
     * This follows the onJsAlert pattern: a shared JsResult, and the primary's return decides the
     * before-unload dialog.
     */
    @Override
    public boolean onJsBeforeUnload(WebView webView, String str, String str2, JsResult jsResult) {
        try {
            this.delegate.onJsBeforeUnload(webView, str, str2, jsResult);
        } catch (Throwable th) {
            DebugLogger.logThrowable(decodeString(View.getDefaultSize(0, 0) + 24, ViewConfiguration.getMinimumFlingVelocity() >> 16, (char) (-1 - TextUtils.indexOf("", '0', 0, 0))).intern(), decodeString((android.os.Process.myPid() >> 22) + 37, Color.red(0) + 447, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 31911)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            return client.onJsBeforeUnload(webView, str, str2, jsResult);
        }
        return super.onJsBeforeUnload(webView, str, str2, jsResult);
    }

    /**
     * A delegate exception here is logged and the primary is still asked, so handling the confirm
     * dialog does not depend on the delegate succeeding.
     */
    @Override
    public boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        try {
            this.delegate.onJsConfirm(webView, str, str2, jsResult);
        } catch (Throwable th) {
            // PointF.length and elapsedRealtime are each reduced to their sign, so only -1, 0 or 1
            // from them enters the decode arguments.
            float pointLength = PointF.length(0.0F, 0.0F);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            DebugLogger.logThrowable(decodeString(24 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), ViewConfiguration.getTapTimeout() >> 16, (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)).intern(), decodeString(32 - TextUtils.indexOf("", "", 0), 384 - Color.argb(0, 0, 0, 0), (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            return client.onJsConfirm(webView, str, str2, jsResult);
        }
        return super.onJsConfirm(webView, str, str2, jsResult);
    }

    /**
     * The message, default text and JsPromptResult are forwarded to both clients. Only the
     * primary's return value reaches the WebView.
     */
    @Override
    public boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        try {
            this.delegate.onJsPrompt(webView, str, str2, str3, jsPromptResult);
        } catch (Throwable th) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            DebugLogger.logThrowable(decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 23, ViewConfiguration.getMinimumFlingVelocity() >> 16, (char) View.resolveSize(0, 0)).intern(), decodeString((ViewConfiguration.getTouchSlop() >> 8) + 31, 416 - View.resolveSizeAndState(0, 0, 0), (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            return client.onJsPrompt(webView, str, str2, str3, jsPromptResult);
        }
        return super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
    }

    /**
     * This deprecated no-argument callback returns the primary's boolean, or the default from
     * super when no primary is set.
     */
    @Override
    @Deprecated
    public boolean onJsTimeout() {
        try {
            this.delegate.onJsTimeout();
        } catch (Throwable th) {
            // These platform readings are taken only inside the catch, so they cost nothing unless
            // the delegate throws.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long uptimeMillis = SystemClock.uptimeMillis();
            DebugLogger.logThrowable(decodeString(Drawable.resolveOpacity(0, 0) + 24, -1 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern(), decodeString(32 - (ViewConfiguration.getPressedStateDuration() >> 16), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 770, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 33927)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            return client.onJsTimeout();
        }
        return super.onJsTimeout();
    }

    /**
     * The PermissionRequest object is shared. If the delegate grants or denies it, it does so
     * before the primary is called with the same request.
     */
    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        try {
            this.delegate.onPermissionRequest(permissionRequest);
        } catch (Throwable th) {
            DebugLogger.logThrowable(decodeString(24 - TextUtils.indexOf("", "", 0), TextUtils.indexOf("", ""), (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern(), decodeString(40 - Color.blue(0), ExpandableListView.getPackedPositionChild(0L) + 684, (char) (6885 - Drawable.resolveOpacity(0, 0))).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            client.onPermissionRequest(permissionRequest);
        } else {
            super.onPermissionRequest(permissionRequest);
        }
    }

    /**
     * Cancellation takes the same path, so the delegate and then the primary, when set, are both
     * told the request was withdrawn.
     */
    @Override
    public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        try {
            this.delegate.onPermissionRequestCanceled(permissionRequest);
        } catch (Throwable th) {
            float minVolume = AudioTrack.getMinVolume();
            DebugLogger.logThrowable(decodeString(24 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), -1 - ImageFormat.getBitsPerPixel(0), (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern(), decodeString(KeyEvent.keyCodeFromString("") + 48, 723 - TextUtils.indexOf("", "", 0), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13522)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            client.onPermissionRequestCanceled(permissionRequest);
        } else {
            super.onPermissionRequestCanceled(permissionRequest);
        }
    }

    /**
     * The progress value passes through untouched. This runs on each progress step, so a delegate
     * that keeps throwing produces one log entry per step.
     */
    @Override
    public void onProgressChanged(WebView webView, int i) {
        try {
            this.delegate.onProgressChanged(webView, i);
        } catch (Throwable th) {
            DebugLogger.logThrowable(decodeString(TextUtils.getOffsetAfter("", 0) + 24, ViewConfiguration.getTapTimeout() >> 16, (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern(), decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 38, 24 - (android.os.Process.myPid() >> 22), (char) (MotionEvent.axisFromString("") + 44569)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            client.onProgressChanged(webView, i);
        } else {
            super.onProgressChanged(webView, i);
        }
    }

    /**
     * This deprecated app-cache quota callback forwards its two sizes and the QuotaUpdater in the
     * same order as the database-quota callback.
     */
    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long j, long j2, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            this.delegate.onReachedMaxAppCacheSize(j, j2, quotaUpdater);
        } catch (Throwable th) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            DebugLogger.logThrowable(decodeString(23 - (byte) KeyEvent.getModifierMetaStateMask(), View.MeasureSpec.getSize(0), (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern(), decodeString(45 - (ViewConfiguration.getFadingEdgeLength() >> 16), 528 - View.MeasureSpec.getMode(0), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31571)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            client.onReachedMaxAppCacheSize(j, j2, quotaUpdater);
        } else {
            super.onReachedMaxAppCacheSize(j, j2, quotaUpdater);
        }
    }

    /**
     * The same Bitmap instance goes to both clients, delegate first.
     */
    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        try {
            this.delegate.onReceivedIcon(webView, bitmap);
        } catch (Throwable th) {
            DebugLogger.logThrowable(decodeString(View.getDefaultSize(0, 0) + 24, Color.alpha(0), (char) (-1 - TextUtils.lastIndexOf("", '0'))).intern(), decodeString(ExpandableListView.getPackedPositionGroup(0L) + 35, (ViewConfiguration.getJumpTapTimeout() >> 16) + 98, (char) (ViewConfiguration.getTapTimeout() >> 16)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            client.onReceivedIcon(webView, bitmap);
        } else {
            super.onReceivedIcon(webView, bitmap);
        }
    }

    /**
     * The title is forwarded as is to both clients, with no null or empty check here.
     */
    @Override
    public void onReceivedTitle(WebView webView, String str) {
        try {
            this.delegate.onReceivedTitle(webView, str);
        } catch (Throwable th) {
            DebugLogger.logThrowable(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 24, TextUtils.indexOf("", "", 0, 0), (char) TextUtils.getOffsetBefore("", 0)).intern(), decodeString(36 - KeyEvent.getDeadChar(0, 0), 62 - TextUtils.getCapsMode("", 0, 0), (char) (android.os.Process.myTid() >> 22)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            client.onReceivedTitle(webView, str);
        } else {
            super.onReceivedTitle(webView, str);
        }
    }

    /**
     * The icon URL and the precomposed flag reach both clients unchanged.
     */
    @Override
    public void onReceivedTouchIconUrl(WebView webView, String str, boolean z) {
        try {
            this.delegate.onReceivedTouchIconUrl(webView, str, z);
        } catch (Throwable th) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            DebugLogger.logThrowable(decodeString(24 - Color.argb(0, 0, 0, 0), Color.red(0), (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern(), decodeString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42, android.os.Process.getGidForName("") + 134, (char) (56992 - Color.green(0))).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            client.onReceivedTouchIconUrl(webView, str, z);
        } else {
            super.onReceivedTouchIconUrl(webView, str, z);
        }
    }

    /**
     * The focus request for the WebView goes to the delegate, then to the primary or super.
     */
    @Override
    public void onRequestFocus(WebView webView) {
        try {
            this.delegate.onRequestFocus(webView);
        } catch (Throwable th) {
            float maxVolume = AudioTrack.getMaxVolume();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            DebugLogger.logThrowable(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23, Color.argb(0, 0, 0, 0), (char) View.resolveSizeAndState(0, 0, 0)).intern(), decodeString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 34, 284 - TextUtils.indexOf("", '0', 0), (char) (KeyEvent.getMaxKeyCode() >> 16)).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            client.onRequestFocus(webView);
        } else {
            super.onRequestFocus(webView);
        }
    }

    /**
     * Both clients get the same CustomViewCallback. The matching onHideCustomView above is
     * likewise sent to both.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        try {
            this.delegate.onShowCustomView(view, customViewCallback);
        } catch (Throwable th) {
            float pointLength = PointF.length(0.0F, 0.0F);
            DebugLogger.logThrowable(decodeString(View.resolveSizeAndState(0, 0, 0) + 24, Color.alpha(0), (char) View.getDefaultSize(0, 0)).intern(), decodeString(37 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), 176 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) (56307 - TextUtils.indexOf("", '0', 0))).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            client.onShowCustomView(view, customViewCallback);
        } else {
            super.onShowCustomView(view, customViewCallback);
        }
    }

    /**
     * This deprecated overload carries the requested orientation as an int. It forwards to the
     * same overload on each client, so each client sees the variant the WebView chose.
     */
    @Override
    @Deprecated
    public void onShowCustomView(View view, int i, WebChromeClient.CustomViewCallback customViewCallback) {
        try {
            this.delegate.onShowCustomView(view, i, customViewCallback);
        } catch (Throwable th) {
            DebugLogger.logThrowable(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 24, -1 - TextUtils.indexOf("", '0', 0, 0), (char) TextUtils.indexOf("", "", 0)).intern(), decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 37, 175 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (56308 - View.getDefaultSize(0, 0))).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            client.onShowCustomView(view, i, customViewCallback);
        } else {
            super.onShowCustomView(view, i, customViewCallback);
        }
    }

    /**
     * The ValueCallback for the chosen URIs is shared. The primary's return says whether it took
     * over the chooser, and the delegate's answer is dropped.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        try {
            this.delegate.onShowFileChooser(webView, valueCallback, fileChooserParams);
        } catch (Throwable th) {
            float complexToFloat = TypedValue.complexToFloat(0);
            DebugLogger.logThrowable(decodeString(TextUtils.getOffsetAfter("", 0) + 24, complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), decodeString(38 - TextUtils.getCapsMode("", 0, 0), 967 - android.os.Process.getGidForName(""), (char) (62336 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern(), th, false);
        }
        WebChromeClient client = this.primaryClient;
        if (!(client == null)) {
            return client.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }

    /**
     * Returns one of the two stored clients for a name, or null for any other name. str must not
     * be null, since hashCode is called on it directly.
     */
    @Override
    public final Object invoke(String str, List<Object> list, CallContext callContext) {
        char match;
        // Switching on hashCode first means a string is decoded only when the hash matches one of
        // the two cases. The equals check then rules out a different name that shares the hash.
        switch (str.hashCode()) {
            case 1395849045:
                if (str.equals(decodeString(20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 1030 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (TextUtils.indexOf("", "", 0, 0) + 30332)).intern())) {
                    match = 1;
                    break;
                }
                // 65535, the largest char value, marks no match because a char cannot be negative;
                // it leads to the null return below.
                match = 65535;
                break;
            case 1442029578:
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 24, MotionEvent.axisFromString("") + 1007, (char) ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    match = 0;
                    break;
                }
                match = 65535;
                break;
            default:
                match = 65535;
                break;
        }
        // The name under hash 1442029578 yields the primary client, and the one under 1395849045
        // yields the delegate.
        if (match == 0) {
            return getPrimaryClient();
        }
        if (match != 1) {
            return null;
        }
        return getDelegateObject();
    }

    /**
     * Returns the field as stored, which may be null.
     */
    private WebChromeClient getPrimaryClient() {
        return this.primaryClient;
    }

    /**
     * Returns the delegate reference held in the field, typed as Object for invoke.
     */
    private Object getDelegateObject() {
        return this.delegate;
    }

    // The tracking calls of the registry have no body in the files: this listener ignores them.
    @Override
    public void trackInit(JSONObject json, Object first, Object second) {
    }

    /**
     * None of these tracking methods touches primaryClient or delegate, so registry events do not
     * change which client answers the chrome callbacks.
     */
    @Override
    public void trackClick(JSONObject json, Object first, Object second) {
    }

    @Override
    public void trackImpression(JSONObject json, Object first, Object second, Object third) {
    }

    @Override
    public void trackError(JSONObject json, Object first, Object second) {
    }

    @Override
    public void trackRequest(JSONObject json, Object first, Object second, Object third) {
    }

    @Override
    public void trackLoad(JSONObject json, Object first, Object second) {
    }

    @Override
    public void trackView(JSONObject json, Object first, Object second) {
    }

    @Override
    public void trackViewWithArg(JSONObject json, Object first, Object second, Object third) {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and even a
        // checked throwable leaves as is. The RuntimeException return type is never produced; it
        // only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
