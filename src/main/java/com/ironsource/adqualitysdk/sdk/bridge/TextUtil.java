/*
 * Offers regular-expression and version-string helpers built on one matching routine, findMatches.
 * allMatches and allMatchesInArray collect every match or capture group, while lastNFirstMatch and
 * lastNFirstMatchInArray keep only the first result, optionally after wrapPattern adds a fixed
 * prefix and suffix. Pattern literals and separators come from decrypt, which works under a shared
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class TextUtil
{
    private static char key0 = '\uee05';
    private static char key1 = '\ua522';
    private static char key2 = '\uafcf';
    private static char key3 = '\uc9d9';

    // decodes an obfuscated string constant
    private static String decrypt(String str, int length) {
        char[] text = str != null ? str.toCharArray() : null;

        // PairCipherState.index is a static counter shared by all callers, so decoding is
        // serialized on this lock.
        synchronized (PairCipherState.lock) {
            char[] result = new char[text.length];

            PairCipherState.index = 0;
            char[] block = new char[2];

            // Chars are decoded in pairs. Each pair goes through 16 rounds in which each char is
            // reduced by a mix of the other char, sum and two key chars, with sum dropping by a
            // fixed step every round.
            while (PairCipherState.index < text.length) {
                block[0] = text[PairCipherState.index];
                block[1] = text[PairCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= (block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3);
                    block[0] -= (block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1);
                    sum -= 40503;
                }
                result[PairCipherState.index] = block[0];
                result[PairCipherState.index + 1] = block[1];
                PairCipherState.index += 2;
            }
            // Only the first length chars are returned, and length must not exceed the decoded
            // array or the String constructor throws.
            return new String(result, 0, length);
        }
    }

    /**
     * Null or empty input comes back unchanged. The prefix and suffix are each added only if
     * missing, so an already wrapped pattern is not wrapped twice.
     */
    private static String wrapPattern(String input) {
        if( TextUtils.isEmpty(input) )
            return input;
        if(!input.startsWith(decrypt("", Color.red(0)+1).intern()))
            input=decrypt("", 8 - (ViewConfiguration.getKeyRepeatTimeout()>>16)).intern()+input;
        if(!input.endsWith(decrypt("", View.resolveSizeAndState(0, 0, 0)+1).intern()))
            input=input+decrypt("", (ViewConfiguration.getDoubleTapTimeout()>>16)+7).intern();
        return input;
    }

    /**
     * With no capture groups, each whole match is added; with groups, every group of every match
     * is added, including null for a group that did not take part. Setting single keeps one value:
     * for example, (a)(b) over abab gives [a, b, a, b], or just [a] when single is set.
     */
    private static List<String> findMatches(String source, String regE, boolean single)
    {
        List<String> matches = new java.util.ArrayList<>();
        Pattern pattern = Pattern.compile(regE);
        Matcher matcher = pattern.matcher(source);

        while(matcher.find())
        {
            if( matcher.groupCount() == 0 ) {
                matches.add(matcher.group());
                if (single)
                    break;
                else
                    continue;
            }

            for(int loopIdx = 1; loopIdx <= matcher.groupCount(); loopIdx++)
            {
                matches.add(matcher.group(loopIdx));
                if (single)
                    break;
            }
            if (single)
                break;
        }

        return matches;
    }

    public static List<String> allMatchesInArray(String source, JSONArray patterns)
    {
        List<String> matches = new ArrayList<>();
        for (int i = 0; i < patterns.length(); i++) {
            matches.addAll(findMatches(source, patterns.optString(i), false));
        }
        return matches;
    }


    public static String stripSuffix(String source, String suffix)
    {
        // Drops the last suffix.length() chars whatever they are, so (report.txt, txt) gives
        // report. with the dot kept; a suffix longer than source throws.
        return source.substring(0, source.length() - suffix.length());
    }

    public static boolean matchesPattern(String input)
    {
        if (!TextUtils.isEmpty(input))
        {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String pattern = decrypt("", 15 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern();
            // String.matches succeeds only when the whole input fits the pattern, not just part of
            // it.
            return input.matches(pattern);
        }
        return false;
    }

    public static List<String> allMatches(String source, String regE)
    {
        return findMatches(source, regE, false);
    }

    public static int compareVersions(String version1, String version2)
    {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        float length = PointF.length(0.0F, 0.0F);
        // Characters matching one decoded pattern are removed from each version, which is then
        // split on a decoded separator.
        String[] parts1 = version1.replaceAll(decrypt("", 8 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), "")
                .split(decrypt("", 2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern());
        float minVolume = AudioTrack.getMinVolume();
        String[] parts2 = version2.replaceAll(decrypt("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7).intern(), "")
                                        .split(decrypt("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2).intern());

        int index = 0;

        // Stops at the first index where the parts differ as strings, or at the end of the shorter
        // list.
        while (true)
        {
            if ( parts1.length <= index )
            {
                break;
            }
            if ( parts2.length <= index )
            {
                break;
            }
            if ( !parts1[index].equals(parts2[index]) )
            {
                break;
            }
            index++;
        }

        if ( parts1.length > index )
        {
            if ( parts2.length > index )
            {
                // The differing parts are compared as integers, so a non-numeric part throws
                // NumberFormatException; for example, [1, 10] against [1, 9] gives 1.
                Integer int1 = Integer.valueOf(parts1[index]);
                Integer int2 = Integer.valueOf(parts2[index]);
                return Integer.signum(int1.compareTo(int2));
            }
        }
        // When all shared parts are equal, more parts means greater: [1, 2, 0] against [1, 2]
        // gives 1, and equal lengths give 0.
        return Integer.signum(parts1.length - parts2.length);
    }

    public static String lastNFirstMatchInArray(String source, JSONArray patterns, boolean wrap)
    {
        // Returns the first non-null result, so earlier patterns win.
        for (int i=0; i < patterns.length(); i++) {
            String match = lastNFirstMatch(source, patterns.optString(i),wrap);
            if (match != null)
                return match;
        }
        return null;
    }

    public static String lastNFirstMatch(String source, String pattern, boolean wrap)
    {
        if (wrap)
        {
            pattern = wrapPattern(pattern);
        }
        List<String> matches = findMatches(source, pattern, true);
        // Keeps the first match, or its first group when the pattern has groups; no match gives
        // null.
        return matches.size() > 0 ? matches.get(0) : null;
    }

    public static boolean isWithinLength(String value, int maxLength) {
        // Null or empty values fail, and any maxLength below 1 rejects every value.
        return !TextUtils.isEmpty(value) && value.length()>0 && value.length()<=maxLength;
    }
}
