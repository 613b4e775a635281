/*
 * Tracks a group of WebViews for one session and forwards their page events to a client provider.
 * addView wraps each new WebView in a WebViewEventRelay, registers a per-view PageListener on it,
 * stores the pair in a weak map and subscribes to the view's layout changes. The first relay added
 * becomes the main relay, and its WebView and ClientProvider receive page-start, JS-prompt and
 * scroll events from the listeners. attachView injects the script whenever the session is ready
 * and the relay's bridge is ready; it runs on add, on page finish and on layout change. init
 * supplies the flags, URL list and injector that the other methods read, and release undoes every
 * registration and clears the state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TrackingSession<T> extends BaseEventTracker implements View.OnLayoutChangeListener {

    private static char key0 = '\u50ed';
    static int flowPhase = 1;
    static int flowCounter;
    /**
     * PageListener.dispatchPageStarted appends each page-start value here. init supplies the list,
     * and it must accept add.
     */
    List<String> urls;
    private static char key1 = '\u6660';
    /**
     * getKey returns this value for any argument. It stays null until setKey runs.
     */
    private String key;
    /**
     * Holds the first relay registered by addView; release clears it. getWebView and
     * clientProvider read it, and both return null while it is null.
     */
    private WebViewEventRelay mainRelay;
    /**
     * Gates attachView: nothing is injected while this is false, and it is false until init sets
     * it.
     */
    private boolean webViewReady;
    /**
     * The WeakHashMap holds its WebView keys weakly, so an otherwise unreachable view can drop
     * out. containsKey on this map also keeps addView from registering a view twice.
     */
    private Map<WebView, WebViewEventRelay> relays;
    private ScriptInjector injector;
    private boolean openExternally;
    /**
     * Holds one listener per added view. release removes every listener from every relay before
     * clearing the list.
     */
    private List<WebViewEventListener> listeners;
    private static char key2 = '\uc50a';
    private static char key3 = '\u2003';
    /**
     * When false, dispatchPageStarted returns at once, so no init event is sent and no URL is
     * recorded.
     */
    boolean enabled;

    public TrackingSession() {
        relays = new WeakHashMap<>();
        listeners = new ArrayList<WebViewEventListener>();
    }

    /**
     * Subclasses map a WebView to the object that onSizeChanged computes and that typed click and
     * init calls receive.
     */
    abstract T resolve(WebView webView);

    /**
     * URL-decodes the input and parses the result as JSON. If the decoded text is empty, no parse
     * is tried; for example, "" decodes to "" and yields an empty object.
     */
    static JSONObject parseEncodedJson(String str) {
        int i = flowCounter + 105;
        flowPhase = i % 128;
        int i2 = i % 2;
        JSONObject json = null;
        try {
            String decoded = URLDecoder.decode(str, decode("", Drawable.resolveOpacity(0, 0) + 5).intern());
            if (!TextUtils.isEmpty(decoded)) {
                json = new JSONObject(decoded);
            }
        } catch (Exception e2) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // Any decode or parse failure, including a null input, is logged here and swallowed,
            // and the method falls through to the empty-object result below.
            AdQualityLogger.errorThrowable(decode("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16).intern(), decode("", (Process.myTid() >> 22) + 18).intern(), e2);
        }
        if (json != null) {
            int i3 = flowCounter + 23;
            flowPhase = i3 % 128;
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return json;
        }
        json = new JSONObject();
        int i3 = flowCounter + 123;
        flowPhase = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return json;
    }

    /**
     * Each PageListener is an inner instance, so it reads this session's enabled flag, URL list
     * and main relay.
     */
    private WebViewEventListener createListener() {
        PageListener pageListener = new PageListener();
        int i = flowCounter + 13;
        flowPhase = i % 128;
        int i2 = i % 2;
        return pageListener;
    }

    // Decrypts an obfuscated string constant (16-round TEA variant over char pairs).
    private static String decode(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // The lock serializes every use of the shared StringCipher.position cursor.
        synchronized (StringCipher.lock) {
            char[] out = new char[chars.length];
            StringCipher.position = 0;
            char[] pair = new char[2];
            // The input is consumed two chars per step, so it must have even length.
            while (StringCipher.position < chars.length) {
                pair[0] = chars[StringCipher.position];
                pair[1] = chars[StringCipher.position + 1];
                int sum = 58224;
                // char arithmetic wraps to 16 bits, and each pair goes through 16 rounds with a
                // shrinking sum.
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key2 ^ (pair[0] >>> 5) + key3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key0 ^ (pair[1] >>> 5) + key1;
                    sum -= 40503;
                }
                out[StringCipher.position] = pair[0];
                out[StringCipher.position + 1] = pair[1];
                StringCipher.position += 2;
            }
            // Only the first i chars are kept, so i must not exceed the input length.
            result = new String(out, 0, i);
        }
        return result;
    }

    /**
     * The relay lookup result is used without a null check, so callers pass only views already in
     * relays.
     */
    final void attachView(WebView webView) {
        int i = flowPhase + 15;
        flowCounter = i % 128;
        int i2 = i % 2;
        WebViewEventRelay relay = this.relays.get(webView);
        // The test holds only when the session is ready and isBridgeReady returns true.
        if (this.webViewReady && (relay.isBridgeReady() ? 74 : 52) != 52) {
            // A page client is attached again only when UrlRouter reports that the view has none,
            // and this happens before the script is injected.
            if (!UrlRouter.hasPageClient(webView)) {
                int i4 = flowPhase + 83;
                flowCounter = i4 % 128;
                int i5 = i4 % 2 != 0 ? 1 : 0;
                relay.reattachPageClient();
                if (i5 != 0) {
                    int i7 = 10 / 0;
                }
            }
            injectScript(webView);
        }
        int i6 = flowPhase + 5;
        flowCounter = i6 % 128;
        int i8 = i6 % 2;
    }

    private void injectScript(WebView webView) {
        int i = flowCounter + 115;
        flowPhase = i % 128;
        int i2 = i % 2;
        this.injector.injectInto(webView);
        int i3 = flowCounter + 83;
        flowPhase = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * A null list is ignored. Each element goes through addView, so null or already tracked views
     * are skipped.
     */
    public final void addViews(List<WebView> list) {
        int i = flowCounter + 7;
        flowPhase = i % 128;
        if ((i % 2 == 0 ? 57 : 77) != 77) {
            int length = ((Object[]) null).length;
            if (list == null) {
                return;
            }
        } else if (list == null) {
            return;
        }
        int i3 = flowPhase + 11;
        flowCounter = i3 % 128;
        Iterator<WebView> it = list.iterator();
        if (i3 % 2 != 0) {
            int i4 = 51 / 0;
        }
        while (it.hasNext()) {
            addView(it.next());
        }
    }

    public final void setKey(String str) {
        int i = flowPhase + 75;
        flowCounter = i % 128;
        int i2 = i % 2;
        this.key = str;
        int i3 = flowPhase + 41;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Null views and views already in relays are ignored, so a view is registered at most once.
     */
    public final void addView(WebView webView) {
        if ((webView != null ? 0 : 1) == 0) {
            int i = flowPhase + 27;
            flowCounter = i % 128;
            int i2 = i % 2;
            if (!this.relays.containsKey(webView)) {
                int i3 = flowPhase + 73;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // The relay is built from a decoded name and the openExternally flag taken from
                // init.
                WebViewEventRelay relay = WebViewEventRelay.getInstance(webView, decode("", 9 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(), this.openExternally);
                if (this.mainRelay == null) {
                    this.mainRelay = relay;
                }
                // The map entry must exist before attachView, because attachView fetches the relay
                // from the map.
                this.relays.put(webView, relay);
                WebViewEventListener listener = createListener();
                this.listeners.add(listener);
                relay.addListener(listener);
                attachView(webView);
                // The layout listener is added last, so onLayoutChange only sees views that are
                // fully registered.
                webView.addOnLayoutChangeListener(this);
            }
        }
    }

    /**
     * Returns the main relay's WebView, or null before any add or after release.
     */
    public final WebView getWebView() {
        if (this.mainRelay != null) {
            int i = flowCounter + 59;
            flowPhase = i % 128;
            if ((i % 2 == 0 ? 44 : 19) != 19) {
                WebView webView = this.mainRelay.getWebView();
                ((TrackingSession) null).baseHashCode();
                return webView;
            }
            return this.mainRelay.getWebView();
        }
        int i = flowCounter + 53;
        flowPhase = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return null;
        }
        ((TrackingSession) null).baseHashCode();
        return null;
    }

    /**
     * For each tracked view, this detaches the layout listener and removes all session listeners
     * from that view's relay. It then clears all three collections, so getWebView and
     * clientProvider return null afterward.
     */
    public final void release() {
        Iterator<WebView> it = this.relays.keySet().iterator();
        int i = flowCounter + 61;
        flowPhase = i % 128;
        while (true) {
            int i2 = i % 2;
            if ((it.hasNext() ? 47 : 82) == 82) {
                break;
            }
            WebView next = it.next();
            next.removeOnLayoutChangeListener(this);
            WebViewEventRelay relay = this.relays.get(next);
            for (WebViewEventListener listener : this.listeners) {
                relay.removeListener(listener);
            }
            i = flowCounter + 17;
            flowPhase = i % 128;
        }
        this.listeners.clear();
        this.mainRelay = null;
        this.relays.clear();
    }

    /**
     * Returns null when no view has been added or after release; PageListener callbacks depend on
     * this value.
     */
    final ClientProvider clientProvider() {
        int i = flowCounter + 67;
        flowPhase = i % 128;
        int i2 = i % 2;
        if ((this.mainRelay != null ? 84 : 94) != 94) {
            int i3 = flowPhase + 57;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return this.mainRelay.getClientProvider();
        }
        return null;
    }

    /**
     * Records whether the view currently has a window token, meaning it is attached to a window. A
     * null view leaves json unchanged, and a JSONException is ignored.
     */
    private static void putWindowAttached(JSONObject json, WebView webView) {
        int i = flowPhase + 101;
        flowCounter = i % 128;
        int i2 = i % 2;
        boolean z = false;
        if (webView != null) {
            int i3 = flowPhase + 85;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            try {
                String name = JsonKeys.WINDOW_ATTACHED;
                if (i4 == 0) {
                    z = webView.getWindowToken() != null;
                } else {
                    IBinder windowToken = webView.getWindowToken();
                    int i5 = 93 / 0;
                    z = windowToken != null;
                }
                json.put(name, z);
            } catch (JSONException unused) {
            }
        }
    }

    /**
     * Adds the window-attached flag to json and then passes it to the base class's click tracking.
     */
    public final void trackViewClick(JSONObject json, WebView webView, T t) {
        int i = flowPhase + 39;
        flowCounter = i % 128;
        int i2 = i % 2;
        putWindowAttached(json, webView);
        super.trackClick(json, webView, t);
        int i3 = flowCounter + 65;
        flowPhase = i3 % 128;
        if ((i3 % 2 == 0 ? 48 : 38) != 48) {
            return;
        }
        ((TrackingSession) null).baseHashCode();
    }

    @Override
    public final void trackClick(JSONObject json, Object obj, Object obj2) {
        int i = flowPhase + 41;
        flowCounter = i % 128;
        int i2 = i % 2;
        trackViewClick(json, (WebView) obj, (T) obj2);
        int i3 = flowCounter + 89;
        flowPhase = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            ((TrackingSession) null).baseHashCode();
        }
    }

    @Override
    public final void trackInit(JSONObject json, Object obj, Object obj2) {
        int i = flowPhase + 81;
        flowCounter = i % 128;
        if ((i % 2 != 0 ? 'P' : 30) != 30) {
            dropTagAndTrackInit(json, (WebView) obj, (T) obj2);
            int i2 = 31 / 0;
            return;
        }
        dropTagAndTrackInit(json, (WebView) obj, (T) obj2);
    }

    /**
     * The LABEL entry is removed from the caller's json before the base class sees it, so the
     * caller's object is changed too.
     */
    private void dropTagAndTrackInit(JSONObject json, WebView webView, T t) {
        int i = flowPhase + 19;
        flowCounter = i % 128;
        boolean z = i % 2 != 0;
        json.remove(JsonKeys.LABEL);
        super.trackInit(json, webView, t);
        if (z) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Each call builds a new ScriptInjector and replaces all settings. It also replaces the list
     * that page-start values are appended to.
     */
    final void init(String replacement, List<String> urls, boolean webViewReady, boolean openExternally, boolean enabled, boolean includeExtra) {
        this.webViewReady = webViewReady;
        this.openExternally = openExternally;
        this.injector = new ScriptInjector(replacement, includeExtra);
        this.enabled = enabled;
        this.urls = urls;
        int i = flowCounter + 113;
        flowPhase = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final String getKey(Object obj) {
        int i = flowCounter + 89;
        flowPhase = i % 128;
        String str;
        if ((i % 2 == 0 ? 76 : 61) != 61) {
            str = this.key;
            ((TrackingSession) null).baseHashCode();
        } else {
            str = this.key;
        }
        return str;
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        try {
            if (view instanceof WebView) {
                int i9 = flowPhase + 95;
                flowCounter = i9 % 128;
                int i10 = i9 % 2;
                WebView webView = (WebView) view;
                if (this.relays.containsKey(webView)) {
                    int i11 = flowCounter + 89;
                    flowPhase = i11 % 128;
                    int i12 = i11 % 2;
                    attachView(webView);
                }
            }
        } catch (Throwable th) {
            // Any Throwable is logged and swallowed so that it does not escape into the view's
            // layout pass.
            String tag = decode("", (Process.myTid() >> 22) + 16).intern();
            float length = PointF.length(0.0F, 0.0F);
            DebugLogger.logThrowable(tag, decode("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 23).intern(), th, false);
            return;
        }
        int i13 = flowCounter + 17;
        flowPhase = i13 % 128;
        int i14 = i13 % 2;
    }

    /**
     * Forwards events from one relay to the session. Most handlers use the main relay's provider,
     * whichever view raised the event.
     */
    final class PageListener implements WebViewEventListener {
        /**
         * JSON errors reported by the relay are ignored.
         */
        public void onJsonError(JSONException jSONException) {
            int i = flowCounter + 59;
            flowPhase = i % 128;
            int i2 = i % 2;
        }

        /**
         * Parses the encoded third argument and hands it, with the session key, to the main client
         * provider. The value is recorded in urls even when there is no provider.
         */
        public void dispatchPageStarted(WebView view, String url, String str) {
            if (!enabled) {
                return;
            }
            int i = flowPhase + 3;
            flowCounter = i % 128;
            int i2 = i % 2;
            JSONObject json = parseEncodedJson(str);
            ClientProvider clientProvider = clientProvider();
            if (clientProvider != null) {
                clientProvider.trackInit(json, getKey(null));
            }
            urls.add(str);
        }

        /**
         * There is no null check, so this expects a main relay to exist.
         */
        public void dispatchJsPrompt(WebView view, String str) {
            clientProvider().sendWebDataEvent(str);
            int i = flowPhase + 123;
            flowCounter = i % 128;
            int i2 = i % 2;
        }

        /**
         * A finished page may need the script again, so attachView reruns for that view.
         */
        public void dispatchPageFinished(WebView webView) {
            int i = flowPhase + 99;
            flowCounter = i % 128;
            int i2 = i % 2;
            attachView(webView);
        }

        public void onScrolled(int stateX, int stateY) {
            // Like dispatchJsPrompt, this needs a main relay to be present.
            clientProvider().trackScrolled(stateX, stateY);
        }

        public void onSizeChanged() {
            // Resolves the main WebView through the subclass; for RootViewSession this gives its
            // root view.
            T resolve = resolve(getWebView());
            int i = flowPhase + 103;
            flowCounter = i % 128;
            int i2 = i % 2;
            getKey(resolve);
        }
    }

    /**
     * Returns the superclass's hashCode.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
