/*
 * Collects the attributes of one request and exposes them through a string-keyed command
 * interface. Single-valued text fields live in one JSONObject. Ad IDs, URLs, hosts, errors and
 * tags each go into their own list, which drops empty and duplicate entries. Two SessionToken
 * slots hold tokens that null input cannot clear. invoke maps a command name to an action number
 * by matching its hash and then the decoded name, and a second switch runs the getter, setter or
 * adder for that action, reading argument 0 from the argument list. toJson flattens the whole
 * state into one JSONObject, and hasData reports whether any ad ID, URL or tag was collected.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance state has no locking of its own, so calls from several threads need outside
 * synchronization. Only the two decode helpers lock, and they lock on DecodeState.lock and
 * DecodeState2.lock rather than on this object.
 */
public class RequestData extends ArgumentReader implements Command {

    // Counters that drive the control-flow branches below.
    private static int flowStep = 1;
    /**
     * Both counters stay in 0..127 because every update takes a non-negative sum modulo 128; most
     * methods read one counter and write the other.
     */
    private static int flowIndex;
    /**
     * Holds the single-valued fields (URL, referrer, host, tag, ad ID, name) under JsonKeys
     * constants. setJsonData replaces the whole object, and toJson nests it as a string.
     */
    private JSONObject jsonData = new JSONObject();
    /**
     * Each list keeps insertion order. Every add made by this class goes through addIfAbsent, so
     * the list holds no empty strings and no duplicates.
     */
    private final List<String> adIds = new ArrayList<>();
    /**
     * Set only through setPrimaryToken, which ignores null, so once set it can be replaced but not
     * cleared.
     */
    private SessionToken primaryToken;
    /**
     * Same rule as primaryToken: setSecondaryToken skips null, so the slot can only go from unset
     * to set or from one token to another.
     */
    private SessionToken secondaryToken;
    private final List<String> urlList = new ArrayList<>();
    private final List<String> hostList = new ArrayList<>();
    private final List<String> errorList = new ArrayList<>();
    private final List<String> tagList = new ArrayList<>();

    /**
     * A null token leaves the current value in place, so this never clears the slot. The counter
     * updates run whether or not a value is stored.
     */
    private void setPrimaryToken(SessionToken primaryToken) {
        if (primaryToken != null) {
            int i = flowIndex + 113;
            flowStep = i % 128;
            this.primaryToken = primaryToken;
            int i2 = flowStep + 49;
            flowIndex = i2 % 128;
        }
        int i3 = flowIndex + 119;
        flowStep = i3 % 128;
    }


    /**
     * Appends str only when the list exists, str is neither null nor empty, and the list does not
     * already contain it. For example, with ["a"], adding "a" or "" leaves it unchanged, while
     * adding "b" gives ["a", "b"]. The contains check is linear, so building a list of n distinct
     * values costs about n squared over 2 comparisons.
     */
    private static void addIfAbsent(String str, List<String> list) {
        int i = flowIndex + 11;
        flowStep = i % 128;
        if (i % 2 == 0) {
            ((RequestData) null).baseHashCode();
        }
        // A null target list is skipped silently instead of throwing.
        if (list != null) {
            int i2 = flowIndex + 119;
            flowStep = i2 % 128;
            if (!TextUtils.isEmpty(str) && !list.contains(str)) {
                list.add(str);
            }
        }
        int i3 = flowStep + 73;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Stores one URL string in jsonData, separate from urlList. Passing null removes the key,
     * because JSONObject.put drops the mapping for a null value. A JSONException is swallowed by
     * returning early.
     */
    private void setUrl(String str) {
        int i = flowIndex + 125;
        flowStep = i % 128;
        try {
            this.jsonData.put(JsonKeys.URLS, str);
        } catch (JSONException e) {
            return;
        }
        int i2 = flowIndex + 17;
        flowStep = i2 % 128;
    }

    /**
     * Writes the referrer text into jsonData under JsonKeys.REFERRER. toJson reuses that key for
     * the error list, but in the outer object. This value travels inside the DATA string, so the
     * two never overwrite each other.
     */
    private void setReferrer(String str) {
        int i = flowIndex + 81;
        flowStep = i % 128;
        try {
            this.jsonData.put(JsonKeys.REFERRER, str);
        } catch (JSONException e) {
            return;
        }
        if (i % 2 == 0) {
            ((RequestData) null).baseHashCode();
        }
    }


    /**
     * Single host value in jsonData. addHostName and addHosts fill the separate hostList. toJson
     * emits both: the list under JsonKeys.HOSTS and this value inside the DATA string.
     */
    private void setHost(String str) {
        int i = flowStep + 47;
        flowIndex = i % 128;
        try {
            this.jsonData.put(JsonKeys.HOSTS, str);
        } catch (JSONException e) {
            return;
        }
        if (i % 2 != 0) {
            ((RequestData) null).baseHashCode();
        }
    }

    /**
     * Single tag value in jsonData, independent of tagList. Only tagList counts toward hasData.
     */
    private void setTag(String str) {
        int i = flowIndex + 125;
        flowStep = i % 128;
        try {
            this.jsonData.put(JsonKeys.TAG, str);
        } catch (JSONException e) {
            return;
        }
        if (i % 2 == 0) {
            int i2 = 10 / 0;
        }
    }


    /**
     * Stores one string as the single ad ID value that getAdId reads back; the adIds list is
     * untouched.
     */
    private void setAdIds(String str) {
        int i = flowIndex + 79;
        flowStep = i % 128;
        try {
            this.jsonData.put(JsonKeys.AD_IDS, str);
        } catch (JSONException e) {
            return;
        }
        int i2 = flowStep + 37;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 32 / 0;
        }
    }


    /**
     * Name is kept only in jsonData; it has no list counterpart.
     */
    private void setName(String str) {
        int i = flowStep + 13;
        flowIndex = i % 128;
        try {
            this.jsonData.put(JsonKeys.NAME, str);
        } catch (JSONException e) {
            return;
        }
        int i2 = flowIndex + 3;
        flowStep = i2 % 128;
    }

    /**
     * optString yields an empty string rather than null when no URL was stored. A caller going
     * through invoke therefore cannot tell an unset value from an empty one.
     */
    private String getUrl() {
        int i = flowIndex + 21;
        flowStep = i % 128;
        String optString = this.jsonData.optString(JsonKeys.URLS);
        int i2 = flowStep + 13;
        flowIndex = i2 % 128;
        return optString;
    }

    /**
     * Same empty-string default as getUrl when no referrer is stored.
     */
    private String getReferrer() {
        int i = flowIndex + 51;
        flowStep = i % 128;
        String optString = this.jsonData.optString(JsonKeys.REFERRER);
        if (i % 2 == 0) {
            int i2 = 21 / 0;
        }
        int i3 = flowIndex + 109;
        flowStep = i3 % 128;
        return optString;
    }

    /**
     * Reads the single host value from jsonData, not hostList.
     */
    private String getHost() {
        int i = flowStep + 101;
        flowIndex = i % 128;
        String optString = this.jsonData.optString(JsonKeys.HOSTS);
        int i2 = flowStep + 115;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 60 / 0;
        }
        return optString;
    }

    /**
     * Reads the single tag value from jsonData, not tagList.
     */
    private String getTag() {
        int i = flowStep + 85;
        flowIndex = i % 128;
        String optString = this.jsonData.optString(JsonKeys.TAG);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = flowStep + 117;
        flowIndex = i2 % 128;
        return optString;
    }

    /**
     * Returns the value written by setAdIds, or an empty string if none.
     */
    private String getAdId() {
        int i = flowIndex + 79;
        flowStep = i % 128;
        String optString = this.jsonData.optString(JsonKeys.AD_IDS);
        int i2 = flowStep + 63;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            ((RequestData) null).baseHashCode();
        }
        return optString;
    }

    /**
     * Returns the stored name, or an empty string if setName was never called or was given null.
     */
    private String getName() {
        int i = flowStep + 61;
        flowIndex = i % 128;
        String optString = this.jsonData.optString(JsonKeys.NAME);
        int i2 = flowStep + 47;
        flowIndex = i2 % 128;
        return optString;
    }

    /**
     * Null input is ignored, as in setPrimaryToken, so an earlier token survives.
     */
    private void setSecondaryToken(SessionToken sessionToken) {
        int i = flowStep + 115;
        flowIndex = i % 128;
        if (sessionToken != null) {
            this.secondaryToken = sessionToken;
            int i2 = flowIndex + 41;
            flowStep = i2 % 128;
        }
        int i3 = flowStep + 93;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }


    /**
     * Single-value form of addHosts. Both funnel into addIfAbsent, so hostList stays deduplicated
     * whichever one is used.
     */
    private void addHostName(String str) {
        int i = flowStep + 57;
        flowIndex = i % 128;
        addIfAbsent(str, this.hostList);
        if (i % 2 != 0) {
            int i2 = 98 / 0;
        }
    }

    /**
     * Adds one tag to tagList through addIfAbsent; a non-empty tagList alone makes hasData true.
     */
    private void addTag(String str) {
        int i = flowIndex + 113;
        flowStep = i % 128;
        addIfAbsent(str, this.tagList);
        int i2 = flowStep + 39;
        flowIndex = i2 % 128;
    }

    /**
     * Adds one URL to urlList, ignoring empty and repeated values.
     */
    private void addUrl(String str) {
        int i = flowIndex + 37;
        flowStep = i % 128;
        addIfAbsent(str, this.urlList);
        int i2 = flowStep + 27;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Adds one ad ID to adIds, ignoring empty and repeated values.
     */
    private void addAdId(String str) {
        int i = flowIndex + 97;
        flowStep = i % 128;
        addIfAbsent(str, this.adIds);
        int i2 = flowIndex + 91;
        flowStep = i2 % 128;
    }

    /**
     * Merges a list into urlList one element at a time. Entries already present keep their earlier
     * position, and only new ones are appended.
     */
    private void addUrls(List<String> list) {
        int i = flowIndex + 11;
        flowStep = i % 128;
        addAll(list, this.urlList);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }


    /**
     * Merges host names into hostList with the same filtering as addHostName.
     */
    private void addHosts(List<String> list) {
        int i = flowStep + 113;
        flowIndex = i % 128;
        addAll(list, this.hostList);
        if (i % 2 != 0) {
            ((RequestData) null).baseHashCode();
        }
        int i2 = flowIndex + 109;
        flowStep = i2 % 128;
    }

    /**
     * Merges error strings into errorList; toJson emits them under JsonKeys.REFERRER.
     */
    private void addErrors(List<String> list) {
        int i = flowStep + 45;
        flowIndex = i % 128;
        addAll(list, this.errorList);
        int i2 = flowStep + 59;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Merges tags into tagList with the same filtering as addTag.
     */
    private void addTags(List<String> list) {
        int i = flowStep + 3;
        flowIndex = i % 128;
        addAll(list, this.tagList);
        if (i % 2 != 0) {
            int i2 = 4 / 0;
        }
    }

    /**
     * A null values list is a no-op. Otherwise each element goes through addIfAbsent in order, so
     * duplicates within values also collapse: ["x", "x", "", "y"] added to an empty target gives
     * ["x", "y"]. The lists arrive from an unchecked List read in invoke, so a non-String element
     * fails with ClassCastException when it.next() is passed on.
     */
    private static void addAll(List<String> values, List<String> target) {
        if (values != null) {
            int i = flowStep + 15;
            flowIndex = i % 128;
            Iterator<String> it = values.iterator();
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            while (it.hasNext()) {
                int i2 = flowIndex + 75;
                flowStep = i2 % 128;
                addIfAbsent(it.next(), target);
            }
        }
        int i3 = flowIndex + 99;
        flowStep = i3 % 128;
    }

    /**
     * Merges ad IDs into adIds; any non-empty result makes hasData true.
     */
    private void addAdIds(List<String> list) {
        int i = flowStep + 87;
        flowIndex = i % 128;
        addAll(list, this.adIds);
        if (i % 2 != 0) {
            ((RequestData) null).baseHashCode();
        }
        int i2 = flowIndex + 85;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 28 / 0;
        }
    }

    /**
     * Adds one error string; errors never affect hasData.
     */
    private void addError(String str) {
        int i = flowIndex + 83;
        flowStep = i % 128;
        addIfAbsent(str, this.errorList);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Replaces every single-valued field at once with the result of JsonUtils.copy on the
     * argument. Values set earlier through setUrl and the other setters are discarded.
     */
    private void setJsonData(JSONObject jSONObject) {
        int i = flowStep + 111;
        flowIndex = i % 128;
        this.jsonData = JsonUtils.copy(jSONObject);
        int i2 = flowStep + 37;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns the live object, not a copy, so changes made by the caller show up in later getters
     * and in toJson.
     */
    private JSONObject getJsonData() {
        int i = flowIndex + 115;
        flowStep = i % 128;
        JSONObject jSONObject = this.jsonData;
        int i2 = flowStep + 39;
        flowIndex = i2 % 128;
        return jSONObject;
    }

    /**
     * Returns the live list. A caller that adds to it bypasses the empty and duplicate filtering
     * of addIfAbsent.
     */
    private List<String> getErrorList() {
        int i = flowStep + 59;
        flowIndex = i % 128;
        List<String> list = this.errorList;
        if (i % 2 != 0) {
            int i2 = 27 / 0;
        }
        int i3 = flowIndex + 57;
        flowStep = i3 % 128;
        return list;
    }

    /**
     * Live list, as with getErrorList; caller changes also affect hasData.
     */
    private List<String> getAdIds() {
        int i = flowIndex + 43;
        flowStep = i % 128;
        List<String> list = this.adIds;
        int i2 = flowStep + 13;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 40 / 0;
        }
        return list;
    }

    /**
     * Live urlList; entries appear in the order they were first added.
     */
    private List<String> getUrlList() {
        int i = flowStep + 119;
        flowIndex = i % 128;
        List<String> list = this.urlList;
        int i2 = flowStep + 109;
        flowIndex = i2 % 128;
        return list;
    }

    /**
     * Live tagList, shared with toJson and hasData.
     */
    private List<String> getTags() {
        int i = flowIndex + 25;
        flowStep = i % 128;
        List<String> list = this.tagList;
        int i2 = flowIndex + 111;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return list;
    }

    /**
     * Live hostList, with no copy made.
     */
    private List<String> getHostList() {
        int i = flowIndex + 37;
        flowStep = i % 128;
        List<String> list = this.hostList;
        if (i % 2 == 0) {
            ((RequestData) null).baseHashCode();
        }
        int i2 = flowStep + 71;
        flowIndex = i2 % 128;
        return list;
    }

    /**
     * Returns null when no token was set; invoke turns that into a null result instead of calling
     * getValue.
     */
    private SessionToken getPrimaryToken() {
        int i = flowStep + 95;
        flowIndex = i % 128;
        SessionToken sessionToken = this.primaryToken;
        int i2 = flowStep + 49;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            ((RequestData) null).baseHashCode();
        }
        return sessionToken;
    }

    /**
     * Returns null when no token was set, which invoke handles before reading the value.
     */
    private SessionToken getSecondaryToken() {
        int i = flowStep + 101;
        flowIndex = i % 128;
        SessionToken sessionToken = this.secondaryToken;
        int i2 = flowStep + 97;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 83 / 0;
        }
        return sessionToken;
    }

    /**
     * True when at least one ad ID, URL or tag is present; hosts, errors, tokens and jsonData are
     * ignored. For example, a state with only errorList = ["e"] gives false, and adding a single
     * tag makes it true.
     */
    private boolean hasData() {
        int i = flowIndex + 81;
        flowStep = i % 128;
        if (this.adIds.size() <= 0 && this.urlList.size() <= 0) {
            int i2 = flowIndex + 11;
            flowStep = i2 % 128;
            if (this.tagList.size() <= 0) {
                return false;
            }
        }
        int i3 = flowIndex + 29;
        flowStep = i3 % 128;
        return true;
    }

    /**
     * Builds a fresh object on every call. Each token contributes its getValue() result, and each
     * non-empty list becomes a JSONArray under its key. Empty lists and null tokens are left out.
     * jsonData is added as its string form under JsonKeys.DATA only when it has at least one key.
     */
    private JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            if (this.primaryToken != null) {
                int i = flowIndex + 93;
                flowStep = i % 128;
                object.put(JsonKeys.PRIMARY_TOKEN, this.primaryToken.getValue());
                int i2 = flowStep + 57;
                flowIndex = i2 % 128;
            }
            if (this.secondaryToken != null) {
                int i = flowStep + 47;
                flowIndex = i % 128;
                object.put(JsonKeys.SECONDARY_TOKEN, this.secondaryToken.getValue());
            }
            if (this.adIds.size() > 0) {
                object.put(JsonKeys.AD_IDS, new JSONArray(this.adIds));
            }
            if (this.urlList.size() > 0) {
                object.put(JsonKeys.URLS, new JSONArray(this.urlList));
            }
            if (this.hostList.size() > 0) {
                object.put(JsonKeys.HOSTS, new JSONArray(this.hostList));
            }
            // The error list goes under JsonKeys.REFERRER in this outer object, while
            // setReferrer's value stays inside jsonData.
            if (this.errorList.size() > 0) {
                object.put(JsonKeys.REFERRER, new JSONArray(this.errorList));
            }
            if (this.tagList.size() > 0) {
                object.put(JsonKeys.TAG, new JSONArray(this.tagList));
            }
            // Returning here skips the DATA entry, so an empty jsonData never appears as "{}".
            if (this.jsonData.length() <= 0) {
                return object;
            }
            object.putOpt(JsonKeys.DATA, this.jsonData.toString());
        } catch (JSONException e) {
            return object;
        }
        int i = flowStep + 19;
        flowIndex = i % 128;
        return object;
    }


    /**
     * Resolves the command name in two stages. The first switch matches str.hashCode() against
     * fixed values and then confirms with equals against a decoded, interned name, so a hash match
     * alone never selects an action. The labeled block lets a confirmed match skip the action = -1
     * reset below. The second switch runs the chosen action and returns its value, or null for
     * setters, adders and unknown names. A null str throws NullPointerException at hashCode.
     */
    @Override
    public final Object invoke(String str, List<Object> list, CallContext callContext) {
        // This starting value is used by a case that confirms its name without assigning an
        // action; the 213978610 case does so to reach setSecondaryToken.
        int action = 18;
        matched: {
            switch (str.hashCode()) {
                case -1836320845: {
                    int length = 12 - View.MeasureSpec.getMode(0);
                    float minVolume = AudioTrack.getMinVolume();
                    // Each case builds its expected name with decodeChars or decodeString from
                    // arguments computed by platform calls, and compares only after the hash has
                    // matched.
                    if (str.equals(decodeChars(length, 72 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (char) (TextUtils.indexOf("", '0', 0) + 1919)).intern())) {
                        action = 7;
                        break matched;
                    }
                    break;
                }
                case -1833890347:
                    if (str.equals(decodeString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 49547).intern())) {
                        action = 9;
                        break matched;
                    }
                    break;
                case -1803337567:
                    if (str.equals(decodeString("", TextUtils.lastIndexOf("", '0', 0, 0) + 35160).intern())) {
                        action = 27;
                        break matched;
                    }
                    break;
                case -1712168770:
                    if (str.equals(decodeChars(Drawable.resolveOpacity(0, 0) + 11, Color.argb(0, 0, 0, 0) + 97,
                            (char) (-1 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
                        action = 14;
                        break matched;
                    }
                    break;
                case -1409157227:
                    if (str.equals(decodeChars(13 - KeyEvent.keyCodeFromString(""),
                            ViewConfiguration.getMaximumFlingVelocity() >> 16,
                            (char) (60313 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern())) {
                        action = 0;
                        break matched;
                    }
                    break;
                case -1362450249:
                    action = 23;
                    if (str.equals(decodeString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 5147).intern())) {
                        int i = flowStep + 71;
                        flowIndex = i % 128;
                        if (i % 2 != 0) {
                            break matched;
                        }
                        action = 33;
                        break matched;
                    }
                    break;
                case -1273813711:
                    // action is assigned before the comparison, so a confirmed match leaves
                    // through break matched with 23, which is setTag, and a mismatch falls to the
                    // reset.
                    action = 23;
                    if (str.equals(decodeString("", 55579 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        break matched;
                    }
                    break;
                case -1249364341:
                    if (str.equals(decodeChars((ViewConfiguration.getTouchSlop() >> 8) + 6, 224 - TextUtils.lastIndexOf("", '0'),
                            (char) (Gravity.getAbsoluteGravity(0, 0) + 59606)).intern())) {
                        action = 31;
                        break matched;
                    }
                    break;
                case -1245993915: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decodeChars(17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 170,
                            (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 34940)).intern())) {
                        action = 22;
                        break matched;
                    }
                    break;
                }
                case -1190960472:
                    if (str.equals(decodeString("", 29599 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        int i = flowStep + 29;
                        flowIndex = i % 128;
                        action = i % 2 != 0 ? 126 : 29;
                        break matched;
                    }
                    break;
                case -1099149698:
                    if (str.equals(decodeChars(TextUtils.lastIndexOf("", '0', 0) + 23, 50 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 34844)).intern())) {
                        action = 6;
                        break matched;
                    }
                    break;
                case -1091371232:
                    if (str.equals(decodeChars(13 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            MotionEvent.axisFromString("") + 85, (char) KeyEvent.getDeadChar(0, 0)).intern())) {
                        action = 8;
                        break matched;
                    }
                    break;
                case -1016025794:
                    // Negated test: on a mismatch, the plain break leaves the switch and reaches
                    // the reset to -1.
                    if (!str.equals(decodeString("", View.combineMeasuredStates(0, 0) + 17137).intern())) {
                        break;
                    }
                    action = 10;
                    break matched;
                case -924327250: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decodeString("",
                            21727 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        action = 12;
                        break matched;
                    }
                    break;
                }
                case -905814529: {
                    int length = View.resolveSize(0, 0) + 6;
                    int offset = 231 - TextUtils.indexOf("", "", 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (str.equals(decodeChars(length, offset,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)).intern())) {
                        action = 32;
                        break matched;
                    }
                    break;
                }
                case -890333697: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(decodeString("",
                            36342 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        action = 5;
                        break matched;
                    }
                    break;
                }
                case -887729623: {
                    int length = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decodeChars(length, 13 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 27512)).intern())) {
                        action = 1;
                        break matched;
                    }
                    break;
                }
                case -869156349:
                    if (str.equals(decodeString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 677).intern())) {
                        action = 34;
                        break matched;
                    }
                    break;
                case -747967915: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeString("",
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2878).intern())) {
                        action = 13;
                        break matched;
                    }
                    break;
                }
                case -333660891: {
                    int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 17;
                    int offset = 187 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeChars(length, offset, (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                            .intern())) {
                        int i = flowIndex + 117;
                        flowStep = i % 128;
                        action = 24;
                        break matched;
                    }
                    break;
                }
                case -259609707:
                    if (str.equals(decodeString("", View.resolveSize(0, 0) + 1453).intern())) {
                        int i = flowStep + 79;
                        flowIndex = i % 128;
                        action = 28;
                        break matched;
                    }
                    break;
                case -140869031: {
                    int length = 18 - Color.alpha(0);
                    int offset = Color.alpha(0) + 135;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (str.equals(decodeChars(length, offset,
                            (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                            .intern())) {
                        action = 20;
                        break matched;
                    }
                    break;
                }
                case 20418827:
                    if (str.equals(decodeChars(15 - Color.argb(0, 0, 0, 0), Color.argb(0, 0, 0, 0) + 120,
                            (char) (5176 - TextUtils.getCapsMode("", 0, 0))).intern())) {
                        int i = flowIndex + 117;
                        flowStep = i % 128;
                        if (i % 2 == 0) {
                            action = 20;
                            break matched;
                        }
                        action = 17;
                        break matched;
                    }
                    break;
                case 108267695:
                    if (str.equals(decodeString("", 5407 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        int i = flowIndex + 45;
                        flowStep = i % 128;
                        if (i % 2 == 0) {
                            action = 30;
                            break matched;
                        }
                        action = 25;
                        break matched;
                    }
                    break;
                case 177098421:
                    if (str.equals(decodeString("", 21858 - TextUtils.indexOf("", '0', 0)).intern())) {
                        action = 15;
                        break matched;
                    }
                    break;
                case 213978610:
                    if (str.equals(decodeString("", 3498 - MotionEvent.axisFromString("")).intern())) {
                        break matched;
                    }
                    break;
                case 779164621:
                    if (str.equals(decodeString("", 32203 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                        int i = flowIndex + 107;
                        flowStep = i % 128;
                        action = i % 2 == 0 ? 53 : 19;
                        break matched;
                    }
                    break;
                case 801466981:
                    if (str.equals(decodeString("", TextUtils.indexOf("", "") + 37747).intern())) {
                        int i = flowIndex + 73;
                        flowStep = i % 128;
                        action = 11;
                        break matched;
                    }
                    break;
                case 1195083870:
                    if (!str.equals(decodeChars(12 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            108 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 12009)).intern())) {
                        break;
                    }
                    action = 16;
                    break matched;
                case 1323380041:
                    if (str.equals(decodeString("", 40422 - ImageFormat.getBitsPerPixel(0)).intern())) {
                        action = 2;
                        break matched;
                    }
                    break;
                case 1340011123:
                    if (str.equals(decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 11,
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25,
                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 22722)).intern())) {
                        action = 3;
                        break matched;
                    }
                    break;
                case 1345250484: {
                    int length = 21 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 204;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decodeChars(length, offset,
                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 46625))
                            .intern())) {
                        action = 30;
                        break matched;
                    }
                    break;
                }
                case 1939710523:
                    if (!str.equals(decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31687).intern())) {
                        break;
                    }
                    action = 26;
                    break matched;
                case 2108820561:
                    if (str.equals(decodeChars(android.os.Process.getGidForName("") + 18,
                            ExpandableListView.getPackedPositionType(0L) + 153,
                            (char) (TextUtils.getOffsetAfter("", 0) + 29494)).intern())) {
                        action = 21;
                        break matched;
                    }
                    break;
                case 2109208793: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int length = 14 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    int offset = KeyEvent.normalizeMetaState(0) + 36;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (str.equals(decodeChars(length, offset, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                            .intern())) {
                        action = 4;
                        break matched;
                    }
                    break;
                }
                default:
                    break;
            }
            // Reached only through a plain break or the default case, meaning the name was not
            // recognized. -1 lands in the default of the next switch, and invoke returns null.
            action = -1;
        }
        // Actions 0 to 6 and the other read actions return state directly. Adders and setters
        // break out and return null.
        switch (action) {
            case 0: {
                List<String> adIdList = getAdIds();
                int i = flowStep + 125;
                flowIndex = i % 128;
                return adIdList;
            }
            case 1:
                return getUrlList();
            case 2:
                return getTags();
            case 3:
                return getErrorList();
            case 4:
                return getHostList();
            // Tokens are exposed by value, not as SessionToken objects, and an unset slot yields
            // null.
            case 5: {
                SessionToken token = getPrimaryToken();
                return token != null ? token.getValue() : null;
            }
            case 6: {
                SessionToken token = getSecondaryToken();
                return token != null ? token.getValue() : null;
            }
            case 7:
                // Every mutating action reads only argument 0, with the expected type, through
                // ArgumentReader.read; any extra arguments are ignored.
                addAdId(read(list, 0, String.class));
                break;
            case 8:
                // The List is raw, so its elements are checked as Strings only when addAll hands
                // them to addIfAbsent.
                addAdIds(read(list, 0, List.class));
                break;
            case 9:
                addUrl(read(list, 0, String.class));
                break;
            case 10:
                addUrls(read(list, 0, List.class));
                break;
            case 11:
                addHostName(read(list, 0, String.class));
                break;
            case 12:
                addHosts(read(list, 0, List.class));
                break;
            case 13:
                addError(read(list, 0, String.class));
                break;
            case 14:
                addErrors(read(list, 0, List.class));
                break;
            case 15:
                addTag(read(list, 0, String.class));
                break;
            case 16:
                addTags(read(list, 0, List.class));
                break;
            case 17:
                // The token is rebuilt from an Integer argument through SessionToken.of. If that
                // call gives null, setPrimaryToken ignores it.
                setPrimaryToken(SessionToken.of(read(list, 0, Integer.class).intValue()));
                break;
            case 18:
                setSecondaryToken(SessionToken.of(read(list, 0, Integer.class).intValue()));
                break;
            case 19:
                setAdIds(read(list, 0, String.class));
                break;
            case 20:
                return getAdId();
            case 21:
                setUrl(read(list, 0, String.class));
                break;
            case 22: {
                String url = getUrl();
                int i = flowIndex + 113;
                flowStep = i % 128;
                return url;
            }
            case 23:
                setTag(read(list, 0, String.class));
                break;
            case 24:
                return getTag();
            case 25:
                setReferrer(read(list, 0, String.class));
                break;
            case 26:
                return getReferrer();
            case 27:
                setHost(read(list, 0, String.class));
                break;
            case 28:
                return getHost();
            case 29:
                // Hands out the live JSON object, so the caller shares it with this instance.
                return getJsonData();
            case 30:
                // setJsonData replaces all single-valued fields wholesale.
                setJsonData(read(list, 0, JSONObject.class));
                break;
            case 31:
                return getName();
            case 32:
                setName(read(list, 0, String.class));
                break;
            case 33:
                // Boxed because invoke returns Object.
                return Boolean.valueOf(hasData());
            case 34:
                // Builds a new snapshot object each time.
                return toJson();
            default:
                break;
        }
        // Shared return for setters, adders and unrecognized names.
        return null;
    }

    /**
     * XORs each character of str with its index times shift and with keyLongB; the char cast keeps
     * the low 16 bits. The shift and the loop index are static fields of DecodeState2, so the
     * whole loop runs while holding DecodeState2.lock to keep concurrent calls from mixing them.
     */
    private static String decodeString(String str, int shift) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (DecodeState2.lock) {
            DecodeState2.shift = shift;
            char[] cArr = new char[chars.length];
            DecodeState2.index = 0;
            while (DecodeState2.index < chars.length) {
                cArr[DecodeState2.index] = (char) (int) (chars[DecodeState2.index] ^ DecodeState2.index * DecodeState2.shift ^ keyLongB);
                DecodeState2.index++;
            }
            result = new String(cArr);
        }
        return result;
    }

    /**
     * Produces length characters read from keyChars[offset] through keyChars[offset + length - 1].
     * Each character is XORed with its index times keyLong and with key, and the char cast keeps
     * 16 bits. Like decodeString, it keeps its loop index in a static field, DecodeState.index,
     * and so holds DecodeState.lock for the whole loop.
     */
    private static String decodeChars(int length, int offset, char key) {
        String str;
        synchronized (DecodeState.lock) {
            char[] cArr = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                cArr[DecodeState.index] = (char) (int) (keyChars[DecodeState.index + offset] ^ DecodeState.index * keyLong ^ key);
                DecodeState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }

    // Throws NullPointerException when reached through a null reference.
    private int baseHashCode() {
        return super.hashCode();
    }

    /**
     * Source table read by decodeChars, indexed from the offset argument.
     */
    private static char[] keyChars = {};
    /**
     * Multiplied by the character index and mixed into every decodeChars output character.
     */
    private static long keyLong = 5758348030405292153L;
    /**
     * Mixed into every decodeString output character together with the index times the shift.
     */
    private static long keyLongB = 8505718445457011988L;
}
