/*
 * Holds matching criteria: a return type, whether it must match exactly, excluded return types,
 * parameter types or a parameter count, and a skip count, on top of the modifier fields inherited
 * from ModifierCriteria. Its Builder fills these in from named string commands. A caller passes a
 * command name and an argument list to Builder.invoke. invoke resolves the name to an action
 * number, reads the arguments it needs and calls one private setter, returning the builder so
 * another command can follow. A final command returns the filled rule. Two private helpers produce
 * the command names the incoming names are compared against.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields start at the values reset assigns. The getters return the stored objects themselves, so
 * the excluded list can be changed by whoever calls getExcludedReturnTypes.
 */
public class ClassRule extends ModifierCriteria {

    private Class returnType;
    private int skipCount;
    private List<Class> parameterTypes;
    private int parameterCount;
    /**
     * Created once at declaration and never replaced; reset only clears it, so it must exist
     * before the constructor's reset call runs.
     */
    private List<Class> excludedReturnTypes = new ArrayList<>();
    private boolean exactReturnType;

    public ClassRule() {
        // Calling reset here gives a new rule the same defaults as a reset one: no return type,
        // skip count 0, exact return type true, an empty exclusion list, no parameter types and
        // parameter count -1.
        reset();
    }

    @Override
    protected final void reset() {
        // The base class's reset runs before this class clears its own fields.
        super.reset();

        this.returnType = null;
        this.skipCount = 0;
        this.exactReturnType = true;
        this.excludedReturnTypes.clear();
        this.parameterTypes = null;
        // The count stays -1 until setParameterCount stores another value.
        this.parameterCount = -1;
    }

    public final int getParameterCount() {
        return this.parameterCount;
    }

    public final boolean isExactReturnType() {
        return this.exactReturnType;
    }

    public final Class getReturnType() {
        return this.returnType;
    }

    /**
     * Returns the very list passed to setParameterTypes, or null after reset.
     */
    public final List<Class> getParameterTypes() {
        return this.parameterTypes;
    }

    public final List<Class> getExcludedReturnTypes() {
        return this.excludedReturnTypes;
    }

    public final int getSkipCount() {
        return this.skipCount;
    }

    /**
     * Wraps one ClassRule and changes it in place. build hands out that same object, so commands
     * sent after build, reset included, change the rule that was already returned.
     */
    public static final class Builder extends ModifierCriteria.BuilderBase implements Command {
        private static long xorKey = 528096935909616607L;
        private ClassRule target;
        // sequence and checkpoint only drive the branch selection below
        private static int sequence = 0;
        /**
         * Both counters are static, so all Builder instances share and update them. Each update
         * takes the sum mod 128, and since they start at 0 and 1 and only positive steps are
         * added, both stay in 0..127.
         */
        private static int checkpoint = 1;
        private static int[] keyTable = {};

        // Decodes an obfuscated string with a position-dependent XOR.
        private static String decryptString(String str, int key) {
            char[] chars = (char[]) (str != null ? str.toCharArray() : str);
            String result;
            // The key and the loop index live in static fields of DecodeState2, so the lock stops
            // two threads from overwriting each other's position mid-string.
            synchronized (DecodeState2.lock) {
                DecodeState2.key = key;
                char[] out = new char[chars.length];
                DecodeState2.index = 0;

                while (DecodeState2.index < chars.length) {
                    // Multiplication binds tighter than XOR, so each char is XORed with index
                    // times key and then with xorKey; the char cast keeps only the low 16 bits of
                    // the result.
                    out[DecodeState2.index] = (char) (int) (chars[DecodeState2.index] ^ DecodeState2.index * DecodeState2.key ^ xorKey);
                    DecodeState2.index++;
                }
                result = new String(out);
            }

            return result;
        }

        // Decodes an obfuscated string from packed int blocks with a 16-round Feistel cipher.
        private static String decodeWords(int[] words, int length) {
            String result;
            // BlockCipher keeps its index and both halves in static fields, so the whole
            // conversion runs under its lock.
            synchronized (BlockCipher.lock) {
                char[] block = new char[4];
                // Each int yields two chars, so the buffer holds twice as many chars as there are
                // words; length trims it afterwards.
                char[] out = new char[words.length << 1];
                // prepareKeys is given this copy, so whatever it does to the keys leaves keyTable
                // unchanged for the next call.
                int[] keys = (int[]) keyTable.clone();

                BlockCipher.index = 0;
                // Each pass reads words at index and index+1, so the array must have an even
                // length.
                while (BlockCipher.index < words.length) {
                    block[0] = (char) (words[BlockCipher.index] >> 16);
                    block[1] = (char) (words[BlockCipher.index]);
                    block[2] = (char) (words[BlockCipher.index + 1] >> 16);
                    block[3] = (char) (words[BlockCipher.index + 1]);
                    // Each pair of 16-bit chars is joined back into one int, giving the left and
                    // right halves of a 64-bit block.
                    BlockCipher.left = (block[0] << 16) + block[1];
                    BlockCipher.right = (block[2] << 16) + block[3];
                    BlockCipher.prepareKeys(keys);

                    // Each of the sixteen rounds XORs the left half with that round's key, passes
                    // it through round, mixes the result into the right half, then swaps the
                    // halves.
                    for (int step = 0; step < 16; step++) {
                        BlockCipher.left ^= keys[step];
                        BlockCipher.right = BlockCipher.round(BlockCipher.left) ^ BlockCipher.right;
                        int swap = BlockCipher.left;
                        BlockCipher.left = BlockCipher.right;
                        BlockCipher.right = swap;
                    }

                    // Undoes the swap from the last round, then XORs the halves with keys 16 and
                    // 17.
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                    BlockCipher.right = swap ^ keys[16];
                    BlockCipher.left ^= keys[17];
                    int last = BlockCipher.right;
                    block[0] = (char) (BlockCipher.left >>> 16);
                    block[1] = (char) (BlockCipher.left);
                    block[2] = (char) (BlockCipher.right >>> 16);
                    block[3] = (char) (BlockCipher.right);
                    BlockCipher.prepareKeys(keys);
                    // The four chars of a block go to positions 2*index through 2*index+3; with
                    // index stepping by 2, words 2 and 3 fill chars 4 to 7.
                    out[BlockCipher.index << 1] = block[0];
                    out[(BlockCipher.index << 1) + 1] = block[1];
                    out[(BlockCipher.index << 1) + 2] = block[2];
                    out[(BlockCipher.index << 1) + 3] = block[3];
                    BlockCipher.index += 2;
                }

                result = new String(out, 0, length);
            }

            return result;
        }

        public Builder() {
            this.target = new ClassRule();
        }

        /**
         * Overwrites any earlier return type. Like every setter here it returns this, which invoke
         * passes back so commands can be chained.
         */
        private Builder setReturnType(Class returnType) {
            int next = checkpoint + 41;
            sequence = next % 128;
            int parity = next % 2;
            this.target.returnType = returnType;
            next = sequence + 27;
            checkpoint = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }

            return this;
        }

        /**
         * Stores the count as given; no range is checked here.
         */
        private Builder setSkipCount(int skipCount) {
            int next = sequence + 111;
            checkpoint = next % 128;
            int parity = next % 2;
            this.target.skipCount = skipCount;
            next = checkpoint + 111;
            sequence = next % 128;
            parity = next % 2;
            return this;
        }

        private Builder setParameterTypes(List<Class> parameterTypes) {
            int next = sequence + 11;
            checkpoint = next % 128;
            int parity = next % 2;
            // Keeps the caller's list itself, not a copy, so later changes to that list show up in
            // the rule.
            this.target.parameterTypes = parameterTypes;
            next = checkpoint + 15;
            sequence = next % 128;
            if (next % 2 != 0) {
                ((Builder) null).superHashCode();
            }

            return this;
        }

        private Builder setParameterCount(int parameterCount) {
            int next = sequence + 93;
            checkpoint = next % 128;
            int parity = next % 2;
            this.target.parameterCount = parameterCount;
            next = sequence + 31;
            checkpoint = next % 128;
            parity = next % 2;
            return this;
        }

        private Builder setExactReturnType(boolean exactReturnType) {
            int next = sequence + 37;
            checkpoint = next % 128;
            if (next % 2 == 0) {
                this.target.exactReturnType = exactReturnType;
                ((Builder) null).superHashCode();
            } else {
                this.target.exactReturnType = exactReturnType;
            }

            return this;
        }

        /**
         * Appends, so repeated commands build up the list and duplicates are kept; only reset
         * empties it.
         */
        private Builder addExcludedReturnType(Class type) {
            int next = checkpoint + 105;
            sequence = next % 128;
            if (next % 2 == 0) {
                this.target.excludedReturnTypes.add(type);
            } else {
                this.target.excludedReturnTypes.add(type);
                int length = ((Object[]) null).length;
            }

            next = sequence + 85;
            checkpoint = next % 128;
            int parity = next % 2;
            return this;
        }

        /**
         * ORs the bits in, so required modifiers pile up across calls and nothing here clears
         * them; sending 1 and then 8 adds both bits.
         */
        private Builder withModifiers(int modifiers) {
            int next = checkpoint + 125;
            sequence = next % 128;
            int parity = next % 2;
            this.target.requiredModifiers |= modifiers;
            next = checkpoint + 55;
            sequence = next % 128;
            if (next % 2 != 0) {
                ((Builder) null).superHashCode();
            }

            return this;
        }

        /**
         * Excluded modifiers pile up the same way, by OR.
         */
        private Builder withoutModifiers(int modifiers) {
            int next = sequence + 119;
            checkpoint = next % 128;
            int parity = next % 2;
            this.target.excludedModifiers |= modifiers;
            next = sequence + 67;
            checkpoint = next % 128;
            parity = next % 2;
            return this;
        }

        /**
         * Sets both fields together; invoke passes -1 as the depth when the command carries only
         * one argument.
         */
        private Builder setSuperclassSearch(boolean searchSuperclasses, int superclassDepth) {
            int next = checkpoint + 63;
            sequence = next % 128;
            int parity = next % 2;
            this.target.searchSuperclasses = searchSuperclasses;
            this.target.superclassDepth = superclassDepth;
            next = checkpoint + 47;
            sequence = next % 128;
            parity = next % 2;
            return this;
        }

        private ClassRule build() {
            int next = checkpoint + 107;
            sequence = next % 128;
            int parity = next % 2;
            // Returns the builder's own rule object, not a new one.
            ClassRule target = this.target;
            next = sequence + 19;
            checkpoint = next % 128;
            if (next % 2 == 0) {
                ((Builder) null).superHashCode();
            }

            return target;
        }

        /**
         * Resets the wrapped rule in place, so a rule handed out earlier by build is cleared as
         * well.
         */
        private Builder reset() {
            int next = sequence + 1;
            checkpoint = next % 128;
            if (next % 2 != 0) {
                this.target.reset();
            } else {
                this.target.reset();
                ((Builder) null).superHashCode();
            }

            next = checkpoint + 17;
            sequence = next % 128;
            int parity = next % 2;
            return this;
        }

        @Override
        public final Object invoke(String command, List<Object> args, CallContext context) {
            while (true) {
                int action;
                // Works like a string switch written out by hand: the hash picks a case, and
                // equals rejects a different string that shares the hash, falling back to -1.
                switch (command.hashCode()) {
                    case -2020212392: {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // The length depends on how scroll friction compares with zero: 22 minus
                        // 1, 0 or -1, so a positive friction gives 21.
                        if (command.equals(decodeWords(new int[]{}, 22 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                            action = 8;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case -600792781:
                        if (command.equals(decryptString("", View.MeasureSpec.getMode(0) + 33713).intern())) {
                            action = 3;
                            break;
                        }
                        action = -1;
                        break;
                    case 94094958:
                        if (command.equals(decodeWords(new int[]{}, 5 - KeyEvent.normalizeMetaState(0)).intern())) {
                            action = 10;
                            break;
                        }
                        action = -1;
                        break;
                    case 108404047:
                        if (command.equals(decodeWords(new int[]{}, 4 - ImageFormat.getBitsPerPixel(0)).intern())) {
                            action = 9;
                            break;
                        }
                        action = -1;
                        break;
                    case 132643084:
                        // After the name matches, the action depends on the shared counter: an
                        // even sum gives 3 (skip count) and an odd one gives 2 (parameter count).
                        // With sequence at 1 the sum is 106, which gives 3.
                        if (command.equals(decryptString("", 18047 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                            int next = sequence + 105;
                            checkpoint = next % 128;
                            if (next % 2 == 0) {
                                action = 3;
                                break;
                            }
                            action = 2;
                            break;
                        }
                        action = -1;
                        break;
                    case 200590504:
                        if (!command.equals(decryptString("", 20663 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                            action = -1;
                            break;
                        }
                        {
                            int next = checkpoint + 69;
                            sequence = next % 128;
                            int parity = next % 2;
                        }
                        action = 4;
                        break;
                    case 387034026: {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (command.equals(decodeWords(new int[]{}, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 18).intern())) {
                            action = 7;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 391966482:
                        // Here an odd sum gives 5 (required modifiers) and an even one gives 2
                        // (parameter count).
                        if (command.equals(decodeWords(new int[]{}, View.MeasureSpec.getSize(0) + 21).intern())) {
                            int next = sequence + 27;
                            checkpoint = next % 128;
                            if (next % 2 != 0) {
                                action = 5;
                                break;
                            }
                            action = 2;
                            break;
                        }
                        action = -1;
                        break;
                    case 393987200:
                        if (command.equals(decryptString("", TextUtils.getTrimmedLength("") + 18397).intern())) {
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    case 1423210564:
                        if (command.equals(decryptString("", 48108 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                            action = 6;
                            int next = sequence + 99;
                            checkpoint = next % 128;
                            int parity = next % 2;
                            break;
                        }
                        action = -1;
                        break;
                    case 1773646829: {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (command.equals(decryptString("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 47286).intern())) {
                            action = 1;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    default:
                        action = -1;
                        break;
                }

                // Setters return the builder so more commands can follow; only action 10 returns
                // the ClassRule, and an unmatched command returns null.
                switch (action) {
                    case 0:
                        this.setReturnType(ArgumentReader.read(args, 0, Class.class));
                        return this;
                    case 1:
                        this.setParameterTypes(ArgumentReader.read(args, 0, List.class));
                        return this;
                    case 2:
                        this.setParameterCount(ArgumentReader.read(args, 0, Integer.class).intValue());
                        return this;
                    case 3:
                        this.setSkipCount(ArgumentReader.read(args, 0, Integer.class).intValue());
                        return this;
                    case 4:
                        this.setExactReturnType(ArgumentReader.read(args, 0, Boolean.class).booleanValue());
                        return this;
                    case 5:
                        this.withModifiers(ArgumentReader.read(args, 0, Integer.class).intValue());
                        return this;
                    case 6:
                        this.withoutModifiers(ArgumentReader.read(args, 0, Integer.class).intValue());
                        return this;
                    case 7:
                        // The depth is optional: [true] gives depth -1, and [true, 3] gives depth
                        // 3.
                        this.setSuperclassSearch(ArgumentReader.read(args, 0, Boolean.class).booleanValue(), args.size() > 1 ? ArgumentReader.read(args, 1, Integer.class).intValue() : -1);
                        return this;
                    case 8:
                        this.addExcludedReturnType(ArgumentReader.read(args, 0, Class.class));
                        return this;
                    case 9:
                        this.reset();
                        return this;
                    case 10:
                        return this.build();
                    default:
                        return null;
                }
            }
        }

        /**
         * Gives the superclass's hashCode for this builder.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
