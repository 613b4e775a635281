/*
 * Ties a tracked object of type T to the web views under it and reports click, load and view
 * events through BaseEventTracker. process resets and initializes a TrackingSession from Settings,
 * gathers web views from the subclass's collectViews and the optional WebViewFilter, then adds
 * them to the session at once, hands them to the Dispatcher, or installs a layout listener that
 * retries later when none are found yet. Sessions live either in one shared field or in a weak
 * per-object map. Settings.perSession picks the store and is read on every lookup, so changing
 * settings between calls changes which session is found. Subclasses supply the session, the
 * delegate, the root view and the view collection.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class WebViewTracker<T> extends BaseEventTracker {

    private WebViewFilter filter;
    private Settings settings;
    private TrackingSession session;
    /**
     * Weak keys let an entry vanish once its tracked object is otherwise unreachable. This map is
     * consulted only when perSession is set.
     */
    private Map<T, TrackingSession> sessions = new WeakHashMap<T, TrackingSession>();
    /**
     * Marks tracked objects that already carry a layout listener, so process attaches at most one
     * listener per object.
     */
    private Map<T, Boolean> listened = new WeakHashMap<T, Boolean>();

    abstract TrackingSession createSession();

    public WebViewTracker(WebViewFilter filter) {
        // A fresh Settings has every flag false and a null url and keys, so until settings are
        // replaced process reports a click without any web view.
        this.settings = new Settings();
        this.filter = filter;
    }

    final void setFilter(WebViewFilter filter) {
        this.filter = filter;
    }

    final void setSettings(Settings settings) {
        this.settings = settings;
    }

    abstract View findView(T tracked);

    final void process(JSONObject data, final T tracked, String tag) {
        boolean isUrlRequired = isUrlRequired();
        TrackingSession session = getSession(tracked);
        // A session and delegate are created only the first time an object is seen; later calls
        // reuse them after release.
        if (session == null) {
            session = createSession();
            setSession(tracked, session);
            session.setDelegate(createDelegate());
        }

        // The session is released and re-initialized on every call, and the tag becomes its key;
        // addViews may later replace that key with a hash.
        session.release();
        session.init(settings.url,
                settings.keys,
                isUrlRequired,
                settings.trackImpressions,
                settings.retryOnFail,
                settings.enableLog);
        session.setKey(tag);

        if (!settings.collectWebViews) {
            super.trackClick(data, null, tracked);
            return;
        }
        ArrayList<WebView> found = new ArrayList<WebView>();
        collectViews(tracked, found);
        // A null filter contributes an empty list, so only collectViews results are merged.
        List<WebView> filtered = filter == null ? new ArrayList<WebView>() : filter.findWebViews(tracked);
        List<WebView> views = SdkUtils.mergeUnique(found, filtered);

        // For example, with alwaysAttach off and two views found, no listener is added; with none
        // found, a listener is attached and the click is reported now without a view; with
        // alwaysAttach on, a listener is attached even when views exist, and processing continues.
        if (views.isEmpty() || settings.alwaysAttach) {
            final View view = findView(tracked);
            // put returns null only when no entry existed, so a second process call for the same
            // object adds no duplicate listener.
            if (view != null && listened.put(tracked, Boolean.TRUE) == null) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    private static int base = 76;
                    private static boolean useChars = true;
                    private static boolean useBytes = true;
                    private static char[] table = {};

                    // Rebuilds an encoded string by walking the input backwards through the lookup table.
                    private static String decode(int[] codes, String text, int shift, String raw) {
                        byte[] rawBytes;
                        try {
                            rawBytes = raw != null ? raw.getBytes("") : null;
                        } catch (UnsupportedEncodingException e) {
                            throw new IllegalStateException(e);
                        }
                        char[] textChars = text != null ? text.toCharArray() : null;
                        String result;
                        synchronized (DecodeState.lock) {
                            char[] lookup = table;
                            int offset = base;
                            if (useBytes) {
                                char[] out = new char[DecodeState.length = rawBytes.length];
                                DecodeState.index = 0;
                                while (DecodeState.index < DecodeState.length) {
                                    out[DecodeState.index] = (char) (lookup[rawBytes[DecodeState.length - 1 - DecodeState.index] + shift] - offset);
                                    DecodeState.index++;
                                }
                                return new String(out);
                            }
                            if (useChars) {
                                char[] out = new char[DecodeState.length = textChars.length];
                                DecodeState.index = 0;
                                while (DecodeState.index < DecodeState.length) {
                                    out[DecodeState.index] = (char) (lookup[textChars[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
                                    DecodeState.index++;
                                }
                                return new String(out);
                            }
                            char[] out = new char[DecodeState.length = codes.length];
                            DecodeState.index = 0;
                            while (DecodeState.index < DecodeState.length) {
                                out[DecodeState.index] = (char) (lookup[codes[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
                                DecodeState.index++;
                            }
                            result = new String(out);
                        }
                        return result;
                    }

                    @Override
                    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                        try {
                            List<WebView> found = new ArrayList<WebView>();
                            collectViews(tracked, found);

                            // Once views show up, the listener detaches itself unless alwaysAttach
                            // is set and clears the mark so a later process can attach again. The
                            // found views then go to the session, and a load is reported with the
                            // first one.
                            if (!found.isEmpty()) {
                                View view;
                                if ((view = findView(tracked)) != null) {
                                    if (!settings.alwaysAttach) {
                                        view.removeOnLayoutChangeListener(this);
                                        listened.remove(tracked);
                                    }
                                }
                                addViews(tracked, found);
                                trackLoad(new JSONObject(), found.get(0), tracked);
                            }
                        } catch (Throwable th) {
                            DebugLogger.logThrowable(
                                    decode(null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern(),
                                    decode(null, null, android.os.Process.getGidForName("") + 128, "").intern(),
                                    th, false);
                        }
                    }
                });
            }
            if (views.isEmpty()) {
                super.trackClick(data, null, tracked);
                return;
            }
        }

        // In async mode the views, data and tracked object go to a ViewsRunnable on the Dispatcher
        // handler, and nothing is added to the session on this thread.
        if (settings.async) {
            Dispatcher.getHandler().post(new ViewsRunnable(this, tracked, views, data));
            return;
        }
        // views is non-empty here because the empty case returned above, so get(0) is safe.
        addViews(tracked, views);
        super.trackClick(data, views.get(0), tracked);
    }

    /**
     * Requires a session for tracked, which process creates, and a non-empty list when includeHash
     * is set. For example, a first view whose hashCode is 255 sets the key to "ff".
     */
    final void addViews(T tracked, List<WebView> views) {
        getSession(tracked).addViews(views);
        if (settings.includeHash) {
            getSession(tracked).setKey(Integer.toHexString(views.get(0).hashCode()));
        }
    }

    /**
     * Needs a session already created by process, otherwise getSession returns null.
     */
    void finish(T tracked) {
        trackView(new JSONObject(), getSession(tracked).getWebView(), tracked);
    }

    /**
     * Runs the full process path with empty event data.
     */
    void trackEvent(T tracked, String tag) {
        process(new JSONObject(), tracked, tag);
    }

    abstract void collectViews(T tracked, List<WebView> result);

    @Override
    public final void trackInit(JSONObject data, Object webView, Object tracked) {
        // The WebView cast throws ClassCastException for any other object, while the cast to T is
        // unchecked because of erasure.
        super.trackInit(data, (WebView) webView, (T) tracked);
    }

    @Override
    protected final String getKey(Object tracked) {
        // The key comes from whichever session getSession picks under the current perSession mode.
        return getSession(tracked).getKey(tracked);
    }

    abstract ActionHandler<WebView, T> createDelegate();


    private boolean isUrlRequired() {
        // TextUtils.isEmpty is true for both null and "", so a URL counts as required only when
        // requireKey is set and a real URL is present.
        return settings.requireKey && !TextUtils.isEmpty(settings.url);
    }

    private TrackingSession getSession(Object key) {
        return settings.perSession ? sessions.get(key) : session;
    }

    private void setSession(T key, TrackingSession session) {
        if (settings.perSession) {
            sessions.put(key, session);
        } else {
            this.session = session;
        }
    }


    /**
     * Every setter returns this so calls can be chained, and process reads these fields on each
     * call.
     */
    public class Settings {

        private List<String> keys;
        private String url;

        private boolean perSession;
        private boolean enableLog;
        private boolean alwaysAttach;
        private boolean requireKey;
        private boolean retryOnFail;
        private boolean includeHash;
        private boolean collectWebViews;
        private boolean trackImpressions;

        private boolean async;

        protected List<String> extraKeys = new ArrayList<String>();

        public final Settings setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;

        }

        public final Settings setRetryOnFail(boolean enable) {
            retryOnFail = enable;
            return this;
        }

        public final Settings setAsync(boolean enable) {
            async = enable;
            return this;
        }

        public final Settings setPerSession(boolean perSession) {
            this.perSession = perSession;
            return this;
        }

        /**
         * Despite its name, this sets the url that process passes to session.init and that
         * isUrlRequired checks.
         */
        public final Settings setKey(String key) {
            url = key;
            return this;
        }

        public final Settings setAlwaysAttach(boolean alwaysAttach) {
            this.alwaysAttach = alwaysAttach;
            return this;
        }

        public final Settings setRequireKey(boolean requireKey) {
            this.requireKey = requireKey;
            return this;
        }

        public final Settings setIncludeHash(boolean include) {
            this.includeHash = include;
            return this;
        }

        public final Settings setKeys(List<String> keys) {
            this.keys = keys;
            return this;
        }

        /**
         * A null argument leaves the current list unchanged, so extraKeys is never null.
         */
        public final Settings setExtraKeys(List<String> keys) {
            if (keys != null) {
                extraKeys = keys;
            }
            return this;
        }

        public final Settings setTrackImpressions(boolean track) {
            this.trackImpressions = track;
            return this;
        }

        public final Settings setCollectWebViews(boolean collect) {
            collectWebViews = collect;
            return this;
        }
    }
}
