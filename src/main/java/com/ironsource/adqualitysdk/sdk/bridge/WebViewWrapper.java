/*
 * Holds a WebView and the client handler installed on it through weak references, so the wrapper
 * does not keep either of them alive. setWebViewClient and setWebChromeClient each read the view's
 * current client through UrlRouter, wrap it together with the new client, and install that wrapper
 * on the view. Only the view-client path records the wrapper as the ClientProvider and sets the
 * flag that isViewClientSet reports. The static counters nextIndex and lastIndex are shared by all
 * instances and updated by every method, and some methods throw depending on their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewWrapper {
    /**
     * Weak, so getWebView returns null once the view has been collected, and the setters then do
     * nothing but update counters.
     */
    private WeakReference<WebView> webViewRef;
    private WeakReference<ClientProvider> clientProviderRef;
    private boolean viewClientSet;

    public WebViewWrapper(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    /**
     * Called only from setWebViewClient, after the wrapper is built; it replaces any earlier
     * provider.
     */
    private void setClientProvider(ClientProvider clientProvider) {
        this.clientProviderRef = new WeakReference<>(clientProvider);
        lastIndex = (nextIndex + 71) % 128;
    }

    public final WebView getWebView() {
        int counter = lastIndex + 9;
        nextIndex = counter % 128;
        WebView webView = this.webViewRef.get();
        if (counter % 2 == 0) {
            // throws NullPointerException on an even counter
            ((WebViewWrapper) null).hashCode();
        }
        return webView;
    }

    /**
     * Null means either that no view client was installed yet or that the handler has since been
     * collected.
     */
    public final ClientProvider getClientProvider() {
        nextIndex = (lastIndex + 21) % 128;
        if (this.clientProviderRef == null) {
            return null;
        }
        nextIndex = (lastIndex + 43) % 128;
        return this.clientProviderRef.get();
    }

    public final boolean isViewClientSet() {
        int counter = lastIndex + 121;
        nextIndex = counter % 128;
        boolean clientSet = this.viewClientSet;
        if (counter % 2 == 0) {
            // throws ArithmeticException on an even counter
            int failure = 53 / 0;
        }
        nextIndex = (lastIndex + 59) % 128;
        return clientSet;
    }

    public final void setWebChromeClient(WebChromeClient webChromeClient) {
        lastIndex = (nextIndex + 27) % 128;
        WebView webView = getWebView();
        if (webView != null) {
            // The previous client is read before the view's client is replaced, so the new wrapper
            // can be built around it.
            try {
                WebChromeClient existingClient = UrlRouter.getWebChromeClient(webView);
                WebChromeClientWrapper webChromeClientListener = new WebChromeClientWrapper(existingClient, webChromeClient);
                keepReference(webChromeClientListener);
                webView.setWebChromeClient(webChromeClientListener);
            } catch (Exception e) {
                DebugLogger.logThrowable(decodeString(false, new int[]{}, "").intern(),
                                         decodeString(false, new int[]{}, "").intern(),
                                         e,
                                         false);
                // On failure the view keeps whatever client it had, and the counter check below is
                // skipped.
                return;
            }
            int counter = lastIndex + 27;
            nextIndex = counter % 128;
            if (counter % 2 == 0) {
                // throws ArithmeticException on an even counter
                int failure = 38 / 0;
            }
        }
    }

    public final void setWebViewClient(WebViewClient webViewClient) {
        lastIndex = (nextIndex + 83) % 128;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebViewClient existingClient = UrlRouter.getWebViewClient(webView);
                ViewClientWrapper viewHandler = new ViewClientWrapper(existingClient, webViewClient);
                setClientProvider(viewHandler);
                webView.setWebViewClient(viewHandler);
                // The flag becomes true only after the view accepted the wrapper; the return skips
                // the reset below.
                this.viewClientSet = true;
                return;
            } catch (Exception e) {
                DebugLogger.logThrowable(decodeString(false, new int[]{}, "").intern(),
                                         decodeString(true, new int[]{}, "").intern(),
                                         e,
                                         false);
            }
        }
        // Reached when the view was collected or installing failed, so a later failed call clears
        // a flag set by an earlier success.
        this.viewClientSet = false;
        int counter = nextIndex + 121;
        lastIndex = counter % 128;
        if (counter % 2 != 0) {
            // throws ArithmeticException on an odd counter
            int failure = 6 / 0;
        }
    }

    /**
     * Shared by every instance without synchronization; % 128 keeps non-negative values in 0..127.
     */
    private static int nextIndex = 1;
    private static int lastIndex;
    private static char[] charTable =
            {};

    /**
     * key holds the start offset into charTable, the length, a value subtracted from each char and
     * a left rotation. The steps run in a fixed order: copy the slice, undo the flag-driven
     * chaining, rotate, optionally reverse, then subtract.
     */
    private static String decodeString(boolean decodeFlag, int[] key, String flags) {
        try {
            byte[] flagBytes = flags != null ? flags.getBytes("") : null;
            // The loop index lives in shared static state, so the whole decode must hold this
            // lock.
            synchronized (StringDecoderState.int_lock) {
                int subKey = key[0];
                int length = key[1];
                int subtrahend = key[2];
                int rotation = key[3];
                char[] table = WebViewWrapper.charTable;
                char[] chars = new char[length];
                System.arraycopy(table, subKey, chars, 0, length);
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    StringDecoderState.index = 0;
                    char prev = 0;
                    while (StringDecoderState.index < length) {
                        if (flagBytes[StringDecoderState.index] == 1) {
                            // Each output is twice the input char plus its flag bit minus the
                            // previous output; for example, input 3 with flag 1 and previous 2
                            // gives 6 + 1 - 2 = 5.
                            decoded[StringDecoderState.index] = ((char) ((chars[StringDecoderState.index] << 1) + 1 - prev));
                        } else {
                            decoded[StringDecoderState.index] = ((char) ((chars[StringDecoderState.index] << 1) - prev));
                        }
                        prev = decoded[StringDecoderState.index];
                        ++StringDecoderState.index;
                    }

                    chars = decoded;
                }

                if (rotation > 0) {
                    char[] newState = new char[length];
                    System.arraycopy(chars, 0, newState, 0, length);
                    // This rotates left by rotation places; with length 5 and rotation 2, "abcde"
                    // becomes "cdeab".
                    System.arraycopy(newState, 0, chars, length - rotation, rotation);
                    System.arraycopy(newState, rotation, chars, 0, length - rotation);
                }

                if (decodeFlag) {
                    char[] reversed = new char[length];
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < length) {
                        reversed[StringDecoderState.index] = chars[length - StringDecoderState.index - 1];
                        ++StringDecoderState.index;
                    }

                    chars = reversed;
                }

                if (subtrahend > 0) {
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < length) {
                        // key[2] is the same value as subtrahend, so every char is lowered by it.
                        chars[StringDecoderState.index] = ((char) (chars[StringDecoderState.index] - key[2]));
                        ++StringDecoderState.index;
                    }
                }

                return new String(chars);
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked exceptions from getBytes, propagates unchanged
            // without being declared.
            throw sneakyThrow(thrown);
        }
    }

    private static void keepReference(NetworkStartRegistry.RegistryListener listener) {
        new WeakReference<>(listener);
        lastIndex = (nextIndex + 63) % 128;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
