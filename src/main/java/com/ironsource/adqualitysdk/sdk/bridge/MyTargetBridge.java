package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyTargetBridge extends AdBridgeBase {
    private static char radix = '\u0007';
    // Rolling counters; their parity selects opaque branches
    private static int sequence;
    private static int sequenceAlt = 1;
    private static char[] alphabet = {};
    private static int[] initialKeys = {};

    public MyTargetBridge(String token) {
        super(token);
    }

    @Override
    final Map<String, ScriptMethod> getHandlers() {
        Map<String, ScriptMethod> handlerMap = new HashMap<String, ScriptMethod>();

        byte shift = (byte) (TextUtils.getOffsetAfter("", 0) + 44);
        long uptimeMillis = SystemClock.uptimeMillis();
        handlerMap.put(decodeString(shift, "",
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 12).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext callContext) {
                Reward reward = (Reward) arguments.get(0);

                int next = sequence + 125;
                sequenceAlt = next % 128;
                String rewardType = getRewardType(reward);
                if (next % 2 == 0) {
                    int unused = 46 / 0;
                }
                return rewardType;
            }
        });
        int next = sequence + 99;
        sequenceAlt = next % 128;

        return handlerMap;
    }

    private static String getRewardType(Reward reward) {
        int next = sequenceAlt + 69;
        sequence = next % 128;

        String rewardType = reward.type;
        int after = sequence + 31;
        sequenceAlt = after % 128;
        if (after % 2 == 0) {
            ((MyTargetBridge) null).superHashCode();
        }

        return rewardType;
    }

    @Override
    public final String getVersion() {
        int next = sequence + 17;
        sequenceAlt = next % 128;

        String version;
        try {
            Class versionClass = MyTargetVersion.class;
            String field = decodeString((byte) (19 - TextUtils.indexOf("", "", 0, 0)),
                    "", 7 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();

            Field versionField = versionClass.getDeclaredField(field);
            version = (String) versionField.get(null);
        } catch (Exception exception) {
            try {
                Class versionClass = MyTargetVersion.class;

                String field = decodeString((byte) (16 - KeyEvent.getDeadChar(0, 0)), "",
                        12 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();

                return Registry.getInstance().getFilters().find(versionClass, field);
            } catch (Exception ignored) {
                return null;
            }
        }

        int after = sequenceAlt + 73;
        sequence = after % 128;
        if (after % 2 != 0) {
            ((MyTargetBridge) null).superHashCode();
        }

        return version;
    }

    // Maps an encoded class name to the matching MyTarget class
    @Override
    final Class resolveClass(String className) {
        int index;
        switch (className.hashCode()) {
            case -2103294848: {
                if (className.equals(decryptBlocks(new int[]{},
                        ExpandableListView.getPackedPositionGroup(0L) + 9).intern())) {
                    int next = sequence + 33;
                    sequenceAlt = next % 128;
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case -1850459313:
                if (!className.equals(decryptBlocks(new int[]{},
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 6).intern())) {
                    index = -1;
                    break;
                }
                index = 13;
                break;
            case -1766129765: {
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decodeString((byte) (6 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                        "",
                        15 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case -1282477456:
                if (className.equals(decodeString((byte) (53 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                        "",
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 15).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -958537051:
                if (className.equals(decryptBlocks(new int[]{},
                        View.resolveSize(0, 0) + 9).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -609786639:
                if (className.equals(decryptBlocks(new int[]{},
                        TextUtils.getCapsMode("", 0, 0) + 10).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -498709917: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long uptimeMillis = SystemClock.uptimeMillis();
                if (!className.equals(decodeString((byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                        + 45),
                        "",
                        23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                    index = -1;
                    break;
                }
                int next = sequenceAlt + 105;
                sequence = next % 128;
                index = 12;
                break;
            }
            case -393802555:
                if (className.equals(decodeString((byte) (Color.blue(0) + 81),
                        "",
                        18 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 65555862:
                if (className.equals(decodeString((byte) (Color.blue(0) + 90),
                        "",
                        TextUtils.lastIndexOf("", '0', 0) + 21).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (className.equals(decryptBlocks(new int[]{},
                        14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 421929408:
                if (className.equals(decodeString((byte) (View.combineMeasuredStates(0, 0) + 92),
                        "",
                        Drawable.resolveOpacity(0, 0) + 18).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 448638071: {
                if (className.equals(decodeString((byte) (TextUtils.indexOf("", "") + 93),
                        "",
                        11 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    int next = sequenceAlt + 75;
                    sequence = next % 128;
                    index = next % 2 != 0 ? 113 : 16;
                    break;
                }
                index = -1;
                break;
            }
            case 487251537: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decodeString((byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 111),
                        "",
                        (byte) KeyEvent.getModifierMetaStateMask() + 15).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case 544598087: {
                if (className.equals(decodeString((byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 90),
                        "",
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 37).intern())) {
                    int next = sequenceAlt + 5;
                    sequence = next % 128;
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case 1125320581:
                if (className.equals(decodeString((byte) (Color.rgb(0, 0, 0) + 16777286),
                        "", (android.os.Process.myPid() >> 22) + 9).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 1146816194: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decryptBlocks(new int[]{},
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            }
            case 1413638316:
                if (className.equals(decryptBlocks(new int[]{},
                        (ViewConfiguration.getEdgeSlop() >> 16) + 16).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1955824356: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeString((byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 69),
                        "", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6).intern())) {
                    int next = sequence + 3;
                    sequenceAlt = next % 128;
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case 1982630644: {
                if (className.equals(decodeString((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 76), "",
                        TextUtils.indexOf("", "", 0) + 6).intern())) {
                    int next = sequence + 73;
                    sequenceAlt = next % 128;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case 2040577055: {
                if (className.equals(decodeString((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 20),
                        "",
                        Color.argb(0, 0, 0, 0) + 14).intern())) {
                    int next = sequenceAlt + 85;
                    sequence = next % 128;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15: {
                Class listenerClass = RewardedAd.RewardedAdListener.class;
                int next = sequenceAlt + 53;
                sequence = next % 128;
                return listenerClass;
            }
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }

    // Decodes a string encoded with a pairwise grid substitution
    private static String decodeString(byte initialShift, String offsetString, int length) {
        char pairA;
        char pairB;

        char[] indexOffsets = offsetString != null ? offsetString.toCharArray() : null;
        synchronized (PairCipher.lock) {
            char[] values = alphabet;
            int dimension = radix;
            char[] result = new char[length];

            if (length % 2 != 0) {
                result[--length] = (char) (indexOffsets[length] - initialShift);
            }

            if (length > 1) {
                int i = 0;
                while (i < length) {
                    // Load pair of characters
                    pairA = indexOffsets[i];
                    pairB = indexOffsets[i + 1];

                    // Check if it's a same-letter pair
                    if (pairA == pairB) {
                        result[i] = (char) (pairA - initialShift);
                        result[i + 1] = (char) (pairB - initialShift);
                    } else {
                        // Decompose pair into grid coordinates
                        int rowA = pairA / dimension;
                        int colA = pairA % dimension;
                        int rowB = pairB / dimension;
                        int colB = pairB % dimension;

                        int newRowA, newColA, newRowB, newColB;
                        int valueA, valueB;

                        if (colA == colB) {
                            // Same column → shift up
                            newRowA = (rowA + dimension - 1) % dimension;
                            newRowB = (rowB + dimension - 1) % dimension;

                            newColA = colA;
                            newColB = colB;

                            valueA = newRowA * dimension + newColA;
                            valueB = newRowB * dimension + newColB;

                        } else if (rowA == rowB) {
                            // Same row → shift left
                            newColA = (colA + dimension - 1) % dimension;
                            newColB = (colB + dimension - 1) % dimension;

                            newRowA = rowA;
                            newRowB = rowB;

                            valueA = newRowA * dimension + newColA;
                            valueB = newRowB * dimension + newColB;

                        } else {
                            // Swap columns
                            valueA = rowA * dimension + colB;
                            valueB = rowB * dimension + colA;
                        }

                        result[i] = values[valueA];
                        result[i + 1] = values[valueB];
                    }

                    i += 2;
                }
            }
            return new String(result);
        }
    }

    // Decrypts a string stored as Feistel-encrypted blocks
    private static String decryptBlocks(int[] encryptedInts, int charCount) {
        synchronized (BlockCipher.lock) {
            int[] inputInts = encryptedInts;
            char[] blockChars = new char[4];
            char[] outputChars = new char[inputInts.length << 1];
            int[] roundKeys = (int[]) initialKeys.clone();

            int blockIndex = 0;
            int left, right;

            while (blockIndex < inputInts.length) {
                // Extract 2 characters from the first 32-bit word
                blockChars[0] = (char) (inputInts[blockIndex] >> 16);
                blockChars[1] = (char) (inputInts[blockIndex]);

                // Extract 2 characters from the second 32-bit word
                blockChars[2] = (char) (inputInts[blockIndex + 1] >> 16);
                blockChars[3] = (char) (inputInts[blockIndex + 1]);

                // Combine into two 32-bit values (left and right)
                left = (blockChars[0] << 16) + blockChars[1];
                right = (blockChars[2] << 16) + blockChars[3];

                BlockCipher.processRound(roundKeys);

                // Feistel decryption (16 rounds)
                for (int i = 0; i < 16; i++) {
                    left ^= roundKeys[i];
                    right ^= BlockCipher.transform(left);
                    // Swap (left and right)
                    int temp = left;
                    left = right;
                    right = temp;
                }
                // Swap
                int temp = left;
                left = right;
                right = temp;

                // Final XOR with remaining roundKeys
                right ^= roundKeys[16];
                left ^= roundKeys[17];
                int finalRight = right;

                // Recombine two 32-bit results into four 16-bit chunks
                blockChars[0] = (char) (left >>> 16);
                blockChars[1] = (char) left;
                blockChars[2] = (char) (finalRight >>> 16);
                blockChars[3] = (char) finalRight;

                BlockCipher.processRound(roundKeys);

                // Store decrypted characters
                outputChars[blockIndex << 1] = blockChars[0];
                outputChars[(blockIndex << 1) + 1] = blockChars[1];
                outputChars[(blockIndex << 1) + 2] = blockChars[2];
                outputChars[(blockIndex << 1) + 3] = blockChars[3];

                blockIndex += 2;
            }
            return new String(outputChars, 0, charCount);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
