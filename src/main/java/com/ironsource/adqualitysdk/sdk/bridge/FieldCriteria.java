/*
 * Holds criteria for matching a field: type, exactness, and a parameter type list and count, along
 * with the inherited modifier and superclass-search settings. Its Builder fills one FieldCriteria
 * instance through chained setters. The builder also exposes those setters through invoke, which
 * maps a method name to a setter with a hash-code switch followed by a string comparison. invoke
 * reads arguments with ArgumentReader and returns the builder for chaining, the criteria for
 * build, or null for an unknown name. Most builder methods also advance two static counters that
 * all builders share.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class FieldCriteria extends ModifierCriteria {
    /**
     * Null means no field type has been set.
     */
    private Class fieldType;
    private List<Class> parameterTypes = new ArrayList<>();
    /**
     * Defaults to true in both the constructor and reset.
     */
    private boolean exactType;
    private int parameterCount;

    /**
     * Repeats reset's steps, so a new instance starts in the same state as a reset one.
     */
    public FieldCriteria() {
        super.reset();
        fieldType = null;
        parameterCount = 0;
        exactType = true;
        parameterTypes.clear();
    }

    /**
     * Clears both the inherited modifier state and the field-specific state. The parameter list is
     * cleared in place, so a list obtained earlier from getParameterTypes also becomes empty.
     */
    @Override
    protected final void reset() {
        super.reset();
        fieldType = null;
        parameterCount = 0;
        exactType = true;
        parameterTypes.clear();
    }

    public final Class getFieldType() {
        return fieldType;
    }

    /**
     * Returns the live list rather than a copy; addParameterType appends to this same list.
     */
    public final List<Class> getParameterTypes() {
        return parameterTypes;
    }

    public final boolean isExactType() {
        return exactType;
    }

    public final int getParameterCount() {
        return parameterCount;
    }

    public final void setFieldType(Class fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * Wraps the single FieldCriteria created in its constructor. build returns that same instance,
     * so builder calls made after build still change the built criteria.
     */
    public static final class Builder extends ModifierCriteria.BuilderBase implements Command {
        // key mixed into every character by decodeString
        private static long cipherKey = -398565276387766437L;
        /**
         * Static and shared by every builder. Each update stores (other counter + constant) % 128,
         * which keeps both values within 0..127.
         */
        private static int nextIndex;
        private static int previousIndex = 1;
        private FieldCriteria filter;

        public Builder() {
            this.filter = new FieldCriteria();
        }

        /**
         * Appends in call order and keeps duplicates.
         */
        private Builder addParameterType(Class parameterType) {
            int step = previousIndex + 59;
            nextIndex = step % 128;
            int parity = step % 2;
            this.filter.parameterTypes.add(parameterType);
            int step2 = nextIndex + 81;
            previousIndex = step2 % 128;
            int parity2 = step2 % 2;
            return this;
        }

        /**
         * Resets the wrapped criteria in place rather than creating a new one.
         */
        private Builder reset() {
            int step = previousIndex + 47;
            nextIndex = step % 128;
            if ((step % 2 != 0 ? 19 : 32) != 32) {
                this.filter.reset();
                int unused = 34 / 0;
            } else {
                this.filter.reset();
            }
            int step2 = nextIndex + 75;
            previousIndex = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 1) {
                return this;
            }
            int unused = 14 / 0;
            return this;
        }

        /**
         * Stores the count as given, with no range check.
         */
        private Builder setParameterCount(int parameterCount) {
            int step = nextIndex + 15;
            previousIndex = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                this.filter.parameterCount = parameterCount;
            } else {
                this.filter.parameterCount = parameterCount;
                int unused = 58 / 0;
            }
            return this;
        }

        private Builder setExactType(boolean exactType) {
            int step = nextIndex + 65;
            previousIndex = step % 128;
            int parity = step % 2;
            this.filter.exactType = exactType;
            int step2 = nextIndex + 73;
            previousIndex = step2 % 128;
            int parity2 = step2 % 2;
            return this;
        }

        /**
         * Writes the search flag and the depth together into the inherited fields.
         */
        private Builder setSuperclassSearch(boolean search, int depth) {
            int step = nextIndex + 61;
            previousIndex = step % 128;
            if ((step % 2 == 0 ? 32 : 16) != 32) {
                ModifierCriteria criteria = this.filter;
                criteria.searchSuperclasses = search;
                criteria.superclassDepth = depth;
            } else {
                ModifierCriteria criteria = this.filter;
                criteria.searchSuperclasses = search;
                criteria.superclassDepth = depth;
                int unused = 44 / 0;
            }
            int step2 = nextIndex + 87;
            previousIndex = step2 % 128;
            if ((step2 % 2 == 0 ? 14 : 36) != 36) {
                ((Builder) null).superHashCode();
                return this;
            }
            return this;
        }

        /**
         * XORs each character with index * key and with cipherKey, then truncates the result to
         * char, so the output has the same length as the input. DecoderState's key and index are
         * shared, so the whole loop runs under its lock to keep another thread from overwriting
         * them mid-decode.
         */
        private static String decodeString(String s, int key) {
            char[] chars = s != null ? s.toCharArray() : null;
            String result;
            synchronized (DecoderState.lock) {
                DecoderState.key = key;
                char[] decoded = new char[chars.length];
                DecoderState.index = 0;
                while (DecoderState.index < chars.length) {
                    decoded[DecoderState.index] = (char) (int) (chars[DecoderState.index] ^ DecoderState.index * DecoderState.key ^ cipherKey);
                    DecoderState.index++;
                }
                result = new String(decoded);
            }
            return result;
        }

        /**
         * ORs the bits into the excluded mask, so repeated calls accumulate. For example, PRIVATE
         * (2) followed by STATIC (8) gives 10.
         */
        public final Builder withoutModifiers(int modifiers) {
            int step = previousIndex + 123;
            nextIndex = step % 128;
            int parity = step % 2;
            ModifierCriteria criteria = this.filter;
            criteria.excludedModifiers = modifiers | criteria.excludedModifiers;
            int step2 = nextIndex + 89;
            previousIndex = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 1) {
                return this;
            }
            int unused = 39 / 0;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy.
         */
        public final FieldCriteria build() {
            int step = previousIndex + 3;
            nextIndex = step % 128;
            FieldCriteria criteria;
            if ((step % 2 != 0 ? 35 : 95) != 35) {
                criteria = this.filter;
            } else {
                criteria = this.filter;
                int length = ((Object[]) null).length;
            }
            return criteria;
        }

        /**
         * Replaces any field type set earlier.
         */
        public final Builder withFieldType(Class fieldType) {
            int step = previousIndex + 125;
            nextIndex = step % 128;
            int parity = step % 2;
            this.filter.fieldType = fieldType;
            int step2 = nextIndex + 19;
            previousIndex = step2 % 128;
            int parity2 = step2 % 2;
            return this;
        }

        /**
         * Stores the given bits combined with the current required mask.
         */
        public final Builder withModifiers(int modifiers) {
            int step = nextIndex + 61;
            previousIndex = step % 128;
            ModifierCriteria criteria;
            int combined;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                criteria = this.filter;
                combined = modifiers | criteria.requiredModifiers;
            } else {
                criteria = this.filter;
                combined = modifiers ^ criteria.requiredModifiers;
            }
            criteria.requiredModifiers = combined;
            int step2 = nextIndex + 61;
            previousIndex = step2 % 128;
            if ((step2 % 2 == 0 ? 97 : 84) != 97) {
                return this;
            }
            ((Builder) null).superHashCode();
            return this;
        }

        /**
         * Dispatches in two stages. The first switch picks a case by the name's hashCode and
         * confirms it with equals against a decoded name, producing an index. The second switch
         * maps that index to a setter.
         */
        @Override
        public final Object invoke(String methodName, List<Object> args, CallContext callContext) {
            int hashCode = methodName.hashCode();
            // Starts at 5, which the 387034026 case keeps on a matching name, selecting the
            // superclass-search setter.
            int index = 5;
            // Depth used when the superclass-search call passes only one argument.
            int defaultDepth = -1;
            switch (hashCode) {
                case -1347544616:
                    if (methodName.equals(decodeString("",
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20063).intern())) {
                        int step = previousIndex + 21;
                        nextIndex = step % 128;
                        if ((step % 2 != 0 ? 0 : 1) != 1) {
                            break;
                        }
                        index = 2;
                        break;
                    }
                    // A name whose hash collides but whose text differs gets -1 and ends in the
                    // default branch.
                    index = -1;
                    break;
                case -923635536:
                    if (methodName.equals(decodeString("",
                            37847 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                case -216533736:
                    if (methodName.equals(decodeString("",
                            ExpandableListView.getPackedPositionGroup(0L) + 14713).intern())) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case 94094958: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (!methodName.equals(decodeString("",
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 29850).intern())) {
                        index = -1;
                        break;
                    }
                    int step = nextIndex + 15;
                    previousIndex = step % 128;
                    index = (step % 2 == 0 ? 1 : 0) != 1 ? 8 : 27;
                    break;
                }
                case 108404047:
                    if (methodName.equals(decodeString("",
                            65239 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        int step = previousIndex + 91;
                        nextIndex = step % 128;
                        int parity = step % 2;
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                case 387034026:
                    if (methodName.equals(decodeString("",
                            59333 - TextUtils.indexOf("", "", 0)).intern())) {
                        break;
                    }
                    index = -1;
                    break;
                case 391966482:
                    if (!methodName.equals(decodeString("",
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 63299).intern())) {
                        index = -1;
                        break;
                    }
                    index = 3;
                    break;
                case 1067445448: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (methodName.equals(decodeString("",
                            21222 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                }
                case 1423210564: {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (methodName.equals(decodeString("",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 797).intern())) {
                        int step = nextIndex + 115;
                        previousIndex = step % 128;
                        int parity = step % 2;
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
                default:
                    index = -1;
                    break;
            }
            // Setter cases return the builder so calls can chain; case 8 returns the built
            // criteria.
            switch (index) {
                case 0:
                    // Reads the first argument as a Class.
                    return withFieldType(ArgumentReader.read(args, 0, Class.class));
                case 1:
                    setParameterCount(ArgumentReader.read(args, 0, Integer.class).intValue());
                    return this;
                case 2: {
                    setExactType(ArgumentReader.read(args, 0, Boolean.class).booleanValue());
                    int step = previousIndex + 47;
                    nextIndex = step % 128;
                    int parity = step % 2;
                    return this;
                }
                case 3:
                    return withModifiers(ArgumentReader.read(args, 0, Integer.class).intValue());
                case 4:
                    return withoutModifiers(ArgumentReader.read(args, 0, Integer.class).intValue());
                case 5: {
                    // The second argument, the depth, is optional; without it defaultDepth is
                    // used.
                    setSuperclassSearch(ArgumentReader.read(args, 0, Boolean.class).booleanValue(),
                            args.size() > 1 ? ArgumentReader.read(args, 1, Integer.class).intValue() : defaultDepth);
                    int step = previousIndex + 71;
                    nextIndex = step % 128;
                    if (step % 2 != 0) {
                        int unused = 31 / 0;
                        return this;
                    }
                    return this;
                }
                case 6:
                    addParameterType(ArgumentReader.read(args, 0, Class.class));
                    return this;
                case 7:
                    reset();
                    return this;
                case 8:
                    return build();
                // Any index without a case, including -1, gives null instead of throwing.
                default:
                    return null;
            }
        }

        /**
         * Calls Object's hashCode on the builder.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
