/*
 * Builds a script by filling placeholders in a template taken from a static SdkEventConfig, then
 * loads it into a WebView. setConfig stores that config for every instance; injectInto calls
 * buildScript, which substitutes the event config value from ConfigManager, the stored config's
 * value and type, and the constructor's replacement string, then hands the result to
 * UrlRouter.load. Patterns come from decodeString, which repeats the string rebuilding of
 * RequestParamsBuilder under the same ProcessObserver lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.regex.Matcher;

public final class ScriptInjector {

    /**
     * Substituted last, for the final placeholder in the template.
     */
    private final String replacement;
    /**
     * When false, the type placeholder is removed instead of filled.
     */
    private final boolean includeExtra;
    /**
     * Shared by all instances and read on every build, so setConfig must run before injectInto.
     */
    private static SdkEventConfig config;

    public ScriptInjector(String replacement, boolean includeExtra) {
        this.replacement = replacement;
        this.includeExtra = includeExtra;
    }

    /**
     * The template is config.getName(); replaceAll treats each pattern as a regex, and
     * Matcher.quoteReplacement keeps dollar signs and backslashes in the inserted values literal.
     */
    private String buildScript() {
        int state = seed + 7;
        cursor = state % 128;
        // The first value is fetched fresh from ConfigManager on each build rather than from the
        // stored config.
        String script = config.getName()
                .replaceAll(decodeString(true, new int[]{}, "").intern(), Matcher.quoteReplacement(resolveValue()))
                .replaceAll(decodeString(false, new int[]{}, "").intern(), Matcher.quoteReplacement(config.getValue()));

        if (includeExtra) {
            int state2 = cursor + 29;
            seed = state2 % 128;
            script = script.replaceAll(((state2 % 2 != 0) ? decodeString(false, new int[]{}, "") : decodeString(true, new int[]{}, "")).intern(), Matcher.quoteReplacement(config.getType()));
            int state3 = seed + 89;
            cursor = state3 % 128;
        } else {
            // An empty replacement strips the type placeholder so no unfilled marker remains in
            // the script.
            script = script.replaceAll(decodeString(true, new int[]{}, "").intern(), "");
        }

        // The constructor's replacement is applied only after all config values are in.
        return script.replaceAll(decodeString(true, new int[]{}, "").intern(), Matcher.quoteReplacement(replacement));
    }

    // Decodes an obfuscated string from the character table.
    private static String decodeString(boolean flag, int[] array, String encoded) {
        try {
            byte[] blob = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            char[] decoded;
            synchronized (ProcessObserver.tokenRegistry) {
                // Same four-entry layout as in RequestParamsBuilder: offset, length, subtracted
                // amount and rotation count.
                int offset = array[0];
                int length = array[1];
                int randomBoundary = array[2];
                int rotationOffset = array[3];
                char[] table = ScriptInjector.table;
                decoded = new char[length];
                System.arraycopy(table, offset, decoded, 0, length);
                // Each step reuses the shared ProcessObserver.activeRoutes as its index, so the
                // whole rebuild has to stay inside the lock.
                if (blob != null) {
                    char[] temp = new char[length];
                    ProcessObserver.activeRoutes = 0;
                    char prev = '\0';
                    while (ProcessObserver.activeRoutes < length) {
                        if (blob[ProcessObserver.activeRoutes] == 1) {
                            temp[ProcessObserver.activeRoutes] = (char) (((decoded[ProcessObserver.activeRoutes] << 1) + 1) - (int) prev);
                        } else {
                            temp[ProcessObserver.activeRoutes] = (char) ((decoded[ProcessObserver.activeRoutes] << 1) - (int) prev);
                        }
                        prev = temp[ProcessObserver.activeRoutes];
                        ProcessObserver.activeRoutes++;
                    }
                    decoded = temp;
                }
                if (rotationOffset > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(decoded, 0, temp, 0, length);
                    int mid = length - rotationOffset;
                    System.arraycopy(temp, 0, decoded, mid, rotationOffset);
                    System.arraycopy(temp, rotationOffset, decoded, 0, mid);
                }
                if (flag) {
                    char[] temp = new char[length];
                    ProcessObserver.activeRoutes = 0;
                    while (ProcessObserver.activeRoutes < length) {
                        temp[ProcessObserver.activeRoutes] = decoded[(length - ProcessObserver.activeRoutes) - 1];
                        ProcessObserver.activeRoutes++;
                    }
                    decoded = temp;
                }
                // The subtracted amount reads array[2] again, the same entry as randomBoundary.
                if (randomBoundary > 0) {
                    ProcessObserver.activeRoutes = 0;
                    while (ProcessObserver.activeRoutes < length) {
                        decoded[ProcessObserver.activeRoutes] = (char) (decoded[ProcessObserver.activeRoutes] - array[2]);
                        ProcessObserver.activeRoutes += 1;
                    }
                }
                encoded = new String(decoded);
            }
            return encoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static int seed;
    private static char[] table = {};
    private static int cursor = 1;
    /**
     * Returns the value of the event config currently held by the ConfigManager singleton.
     */
    private static String resolveValue() {
        int offset = seed + 11;
        cursor = offset % 128;
        boolean cursorActive = offset % 2 == 0;
        String result;
        if (cursorActive != true) {
            result = ConfigManager.getInstance().getEventConfig().getValue();
        } else {
            result = ConfigManager.getInstance().getEventConfig().getValue();
            Object dummy = null;
            dummy.hashCode();
        }
        int next = cursor + 73;
        seed = next % 128;
        return result;
    }

    /**
     * Any Exception from building or loading, including a NullPointerException when no config has
     * been set, is logged with its localized message, and the method returns without rethrowing.
     */
    public final void injectInto(WebView wv) {
        int state = seed + 31;
        cursor = state % 128;
        int parity = state % 2;
        try {
            UrlRouter.load(wv, buildScript());
        } catch (Exception e) {
            AdQualityLogger.errorQuiet(decodeString(false, new int[]{}, "").intern(), decodeString(false, new int[]{}, "").intern() + e.getLocalizedMessage());
            return;
        }
        int state2 = seed + 13;
        cursor = state2 % 128;

        boolean skip = state2 % 2 != 0;
        if (skip != true) {
            Object[] arr = null;
            int length = arr.length;
        }

    }

    /**
     * Replaces the config for all instances; it takes effect on the next buildScript call.
     */
    public static void setConfig(SdkEventConfig cfg) {
        int state = cursor + 3;
        seed = state % 128;
        int parity = state % 2;
        config = cfg;
        int state2 = cursor + 37;
        seed = state2 % 128;
        int i = state2 % 2;
        if (i == 0) {
            return;
        }
        Object dummy = null;
        dummy.hashCode();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Throws the given throwable unchanged; the unchecked cast lets checked exceptions escape
        // decodeString without a throws clause.
        throw (T) thrown;
    }

}
