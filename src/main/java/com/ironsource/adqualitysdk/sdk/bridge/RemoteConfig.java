/*
 * Parses a JSON response into a configuration object. The constructor reads five string fields
 * and, when a certain key is present, copies that object's entries into the shared EvalContext.
 * The getters build derived views lazily on first use and cache them: an SdkEventConfig, a map of
 * AdNetworkConfig objects, an EvalContext of parsed expressions plus list items, and a
 * version-matched string. Every JSON key comes from private decode helpers that keep their loop
 * state in static fields guarded by locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class RemoteConfig {
    /**
     * These fields are set once in the constructor. url also tags log messages and is handed to
     * AdNetworkConfig, the tokenizer and the parser.
     */
    private String url, type, version, token;
    /**
     * The field starts as an empty object, so if the response fails to parse, the later
     * optJSONObject calls return null instead of throwing on a null json.
     */
    private JSONObject json = new JSONObject();
    private String title;
    private EvalContext context;
    private Map<String, AdNetworkConfig> entries;
    private SdkEventConfig settings;
    /**
     * This holds the first non-null result of findEntry. While it stays null, each call repeats
     * the search.
     */
    private String cachedMatch;
    private EvalContext evaluator;

    public RemoteConfig(final String response, final EvalContext context) {
        try {
            // Invalid JSON throws here. The catch below logs it, and url, type, version, token and
            // title all remain null.
            json = new JSONObject(response);
            this.context = context;
            url = json.optString(decodeText(true, new int[]{}, "").intern());
            type = json.optString(decodeText(true, new int[]{}, "").intern());
            version = json.optString(decodeText(true, new int[]{}, "").intern());
            token = json.optString(decodeText(false, new int[]{}, "").intern());
            title = json.optString(decodeText(false, new int[]{}, "").intern());
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            // The sign of elapsedRealtime, minus 1, selects the key. For example, an uptime of
            // 5000 ms gives a sign of 1 and so an argument of 0.
            if (json.has(decodeString("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1).intern())) {
                final float minVolume = AudioTrack.getMinVolume();
                // The key comes from the sign of the minimum volume. If the value under it is not
                // a JSON object, optJSONObject yields null and dispatchEntries throws, which the
                // catch below handles.
                dispatchEntries(json.optJSONObject(decodeString("", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern()));
            }
        } catch (final Throwable e) {
            // url may still be null here if parsing failed before it was assigned.
            AdQualityLogger.error(url, decodeString("", TextUtils.indexOf("", '0', 0, 0) + 1).intern(), e);
        }
    }

    private void dispatchEntries(final JSONObject json) {
        // Every top-level key of the nested object is copied into context with put, in the
        // iterator's order.
        for (Iterator<String> iterator = json.keys(); iterator.hasNext(); ) {
            final String key = iterator.next();
            context.put(key, json.opt(key));
        }
    }

    public final SdkEventConfig getSettings() {
        // Built on the first call only. A missing or non-object value passes null into
        // SdkEventConfig.
        if (settings == null) settings = new SdkEventConfig(json.optJSONObject(decodeString("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern()));
        return settings;
    }

    public final Map<String, AdNetworkConfig> getEntries() {
        if (entries == null)
            entries = JsonUtils.parseMap(json.optJSONObject(decodeString("", KeyEvent.keyCodeFromString("")).intern()), new JsonUtils.JsonValueReader<AdNetworkConfig>() {
                @Override
                public final AdNetworkConfig parseEntry(final JSONObject json, final String key) {
                    // Each key becomes an AdNetworkConfig built from url, the key and its nested
                    // object, which is null when the value is not an object.
                    return new AdNetworkConfig(url, key, json.optJSONObject(key));
                }
            });
        return entries;
    }

    public final EvalContext getLoader() {
        // Each map value is parsed into an expression. Only string values get the decoded prefix
        // and suffix wrapped around them before tokenizing. The map, context and true go into
        // EvalContext, and addItems then receives the string list read by ArrayItemMapper.
        if (evaluator == null)
            (evaluator = new EvalContext(JsonUtils.parseMap(json.optJSONObject(decodeString("", ImageFormat.getBitsPerPixel(0) + 1).intern()), new JsonUtils.JsonValueReader<Object>() {
                @Override
                public final Object parseEntry(final JSONObject json, final String key) {
                    try {
                        String source = json.optString(key);
                        // Non-string values still pass through as the text form that optString
                        // produces, but without the wrapping.
                        if (json.opt(key) instanceof String)
                            source = new StringBuilder().append(decodeChars(127 - ExpandableListView.getPackedPositionType(0L), null, null, "").intern()).append(source).append(decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, null, null, "").intern()).toString();
                        // source is passed both as the text to tokenize and as its second
                        // descriptive argument.
                        final List<Token> tokens = ParserFactory.tokenize(url, source, source);
                        return new ExpressionParser(url, source).parse(tokens);
                    } catch (final Throwable e) {
                        // The log message joins a decoded prefix, the key, a decoded separator and
                        // the raw value.
                        AdQualityLogger.error(url, new StringBuilder().append(decodeChars(android.os.Process.getGidForName("") + 128, null, null, "").intern()).append(key).append(decodeChars(127 - KeyEvent.normalizeMetaState(0), null, null, "").intern()).append(json.optString(key)).toString(), e);
                        // Returning null records a failure for this key only, so the rest of the
                        // map is still built.
                        return null;
                    }
                }
            }), context, true)).addItems(JsonUtils.parseList(json.optJSONArray(decodeText(true, new int[]{}, "").intern()), new ArrayItemMapper()));
        return evaluator;
    }

    public final String getUrl() {
        return url;
    }

    public final String getToken() {
        return token;
    }

    public final String getTitle() {
        return title;
    }

    public final String getVersion() {
        return version;
    }

    public final String getType() {
        return type;
    }

    /** Returns the value of the highest key not above the given version; the result is cached. */
    public final String findEntry(String version) {
        if (cachedMatch == null) {
            // Once cachedMatch is set, later calls return it whatever version they pass.
            final Map<String, String> map = JsonUtils.asMap(json.optJSONObject(decodeText(true, new int[]{}, "").intern()));
            if (map != null) {
                // The keys are copied into a list because a keySet cannot be sorted in place.
                final List<String> keys = new ArrayList<>(map.keySet());
                Collections.sort(keys, new VersionComparator());
                for (String key : keys) {
                    // Keys run in ascending order and every key not above version overwrites the
                    // match, so the last one wins. For example, if compareVersions orders 1.0 <
                    // 2.0 < 2.5 < 3.0 and version is 2.5, key 1.0 matches, then 2.0 replaces it,
                    // and 3.0 is skipped.
                    if (TextUtil.compareVersions(version, key) >= 0) cachedMatch = map.get(key);
                }
            }
        }
        return cachedMatch;
    }

    /** Decodes an obfuscated string constant. */
    private static String decodeString(String encoded, int key_base64_len) {
        // ArrayDecoder.decode, seeded with keyMask, returns a char array whose first four chars
        // serve as a rolling key, and only the chars after them make up the result.
        final char[] av = encoded != null ? encoded.toCharArray() : null;
        synchronized (ArrayDecoder.lock) {
            final long seed = RemoteConfig.keyMask;

            final char ave[] = ArrayDecoder.decode(seed, av, key_base64_len);
            for (ArrayDecoder.index = 4; ArrayDecoder.index < ave.length; ArrayDecoder.index++) {
                ArrayDecoder.offset = ArrayDecoder.index - 4;
                // Each char at index i is XORed with the key char at i % 4 and with (i-4) times
                // seed. The long product is cut to its low 16 bits by the char cast.
                ave[ArrayDecoder.index] = (char) (ave[ArrayDecoder.index] ^ ave[ArrayDecoder.index % 4] ^ ArrayDecoder.offset * seed);
            }
            // An array shorter than four chars gives a negative length here and throws.
            return new String(ave, 4, ave.length - 4);
        }
    }

    /** Decodes an obfuscated string constant from an index table. */
    private static String decodeChars(int key_base, int []x_index, String x ,String encoded){
        try {
            final byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            final char[] chars = x != null ? x.toCharArray() : null;
            // This lock and the DecodeState4 counters are the same ones IndexedName.decodeChars
            // uses, so decoding in both classes is serialized.
            synchronized (DecodeState4.lock) {
                final char[] keyTable = RemoteConfig.charTable;
                int base_base = 109;
                if (true) {
                    DecodeState4. length = bytes.length;
                    final char[] ave = new char[ DecodeState4. length ];
                    for ( DecodeState4. index = 0; DecodeState4. index < DecodeState4. length; DecodeState4. index++) {
                        // Input is read back to front, offset by key_base into charTable, and 109
                        // is subtracted from each entry.
                        ave[ DecodeState4. index] = (char) (keyTable[bytes[ DecodeState4. length -1 - DecodeState4. index]+key_base]- base_base);
                    }
                    return new String(ave);
                }
                if (true) {
                    DecodeState4. length = chars.length;
                    final char[] ave = new char[ DecodeState4. length ];
                    for ( DecodeState4. index = 0; DecodeState4. index < DecodeState4. length; DecodeState4. index++) {
                        ave[ DecodeState4. index] = (char) (keyTable[chars[ DecodeState4. length -1 - DecodeState4. index]-key_base]- base_base);
                    }
                    return new String(ave);
                }
                DecodeState4. length = x_index.length;
                final char[] ave = new char[ DecodeState4. length ];
                for ( DecodeState4. index = 0; DecodeState4. index < DecodeState4. length; DecodeState4. index++) {
                    ave[ DecodeState4. index] = (char) (keyTable[x_index[ DecodeState4. length -1 - DecodeState4. index]-key_base]- base_base);
                }
                return new String(ave);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** Decodes an obfuscated string constant from a slice of the key table. */
    private static String decodeText(boolean reverseOrder, int[] y, String xy){
        try {
            final byte[] bytes = xy != null ? xy.getBytes("") : null;
            synchronized(StringDecoderState.lock) {
                // y must hold at least four values: table offset, length, key and rotation count.
                final int offset = y[0];
                final int len = y[1];
                final int key = y[2];
                final int n = y[3];
                final char[] byte16k = RemoteConfig.keyTable;
                char av[] = new char[len];
                System.arraycopy(byte16k, offset, av, 0, len);
                if (bytes != null) {
                    char two_ave[] = new char[len];
                    for (StringDecoderState.index = 0; StringDecoderState.index < len; StringDecoderState.index++) {
                        // A char is twice its table value, plus 1 when its byte is 1, minus the
                        // previous output char. For example, a value of 10 with a bit of 1 after
                        // an output of 3 gives 20 + 1 - 3 = 18.
                        two_ave[StringDecoderState.index] = bytes[StringDecoderState.index] == 1 ?
                                (char) ((av[StringDecoderState.index] << 1) + 1 - (StringDecoderState.index > 0 ? two_ave[StringDecoderState.index-1] :0)):
                                (char) ((av[StringDecoderState.index] << 1) - (StringDecoderState.index > 0 ? two_ave[StringDecoderState.index-1] :0));
                    }
                    av = two_ave;
                }
                if (n > 0) {
                    char vave[] = new char[len];
                    System.arraycopy(av, 0, vave, 0, len);
                    // This rotates left by n. With len 5 and n 2, the chars abcde become cdeab.
                    final int k = len - n;
                    System.arraycopy(vave, 0, av, k, n);
                    System.arraycopy(vave, n, av, 0, k);
                }
                if (reverseOrder) {
                    char three_ave[] = new char[len];
                    for (StringDecoderState.index = 0; StringDecoderState.index < len; StringDecoderState.index++) {
                        three_ave[StringDecoderState.index] = av[len - StringDecoderState.index - 1];
                    }
                    av = three_ave;
                }
                if (key > 0) {
                    for (StringDecoderState.index = 0; StringDecoderState.index < len; StringDecoderState.index++) {
                        // The key from y[2] is subtracted from every char, after the rotation and
                        // any reversal.
                        av[StringDecoderState.index] = (char) (av[StringDecoderState.index] - y[2]);
                    }
                }
                return new String(av);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * keyMask seeds the XOR stream in decodeString, keyTable feeds decodeText and charTable feeds
     * decodeChars.
     */
    private static long keyMask=-108052418877112266L;
    private static char[]keyTable=new char[]{};
    private static char[]charTable=new char[]{};
}
