package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public class Pipeline {

    private ClassMatcherChain output;
    private Options.Builder settings;
    private List<String> names;
    private int mode;

    public final Options resolve(Predicate predicate) {
        return settings.build(predicate, names, mode);
    }

    public final ClassMatcherChain getOutput() {
        return output;
    }

    public static final class Dispatcher extends ArgumentReader implements Command {

        private static long xorKey = -7042012562746584447L;
        private static char tableWidth = '\u0006';
        private static int flowCounter;
        private static int flowParity = 1;
        private static char[] table = {};

        private Pipeline state = new Pipeline();

        private ClassMatcherChain.Builder builder;

        public Dispatcher(List<String> names, int mode) {
            state.settings = new Options.Builder();
            state.names = names;
            state.mode = mode;
            builder = new ClassMatcherChain.Builder();
        }

        private Pipeline commit() {
            int step = flowCounter + 51;
            flowParity = step % 128;
            Pipeline result;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                this.state.output = builder.build();
                result = this.state;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable error) {
                    throw error;
                }
            } else {
                this.state.output = builder.build();
                result = this.state;
            }
            int next = flowCounter + 81;
            flowParity = next % 128;
            if ((next % 2 == 0 ? 88 : 49) != 49) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return result;
        }

        /** Decodes a string whose characters are stored as pairs in a keyed table. */
        private static String decodeTable(byte keyA, String payload, int length2) {
            char [] stream = (char[]) (payload != null ? payload.toCharArray() : payload);

            String dataModel;

            synchronized (DecodeState3.LOCK) {
                char [] matrix = table;
                char size = tableWidth;
                char[] plainText = new char[length2];

                if (length2 % 2 != 0) {
                    plainText[--length2] = (char) (stream[length2] - keyA);
                }
                if (length2 > 1) {
                    for (DecodeState3.index = 0; DecodeState3.index < length2; DecodeState3.index += 2) {
                        DecodeState3.first = stream[DecodeState3.index];
                        DecodeState3.second = stream[DecodeState3.index + 1];
                        if (DecodeState3.first == DecodeState3.second) {
                            // Equal pair: each character is only shifted back by the key
                            plainText[DecodeState3.index] = (char) (DecodeState3.first - keyA);
                            plainText[DecodeState3.index + 1] = (char) (DecodeState3.second - keyA);
                        } else {

                            DecodeState3.row1 = DecodeState3.first / size;
                            DecodeState3.col1 = DecodeState3.first % size;
                            DecodeState3.row2 = DecodeState3.second / size;
                            DecodeState3.col2 = DecodeState3.second % size;
                            if (DecodeState3.col1 == DecodeState3.col2) {
                                // Same column: move each character one row up, wrapping around
                                DecodeState3.row1 = (DecodeState3.row1 + size - 1) % size;
                                DecodeState3.row2 = (DecodeState3.row2 + size - 1) % size;
                                int firstCell = DecodeState3.row1 * size + DecodeState3.col1;
                                int secondCell = DecodeState3.row2 * size + DecodeState3.col2;
                                plainText[DecodeState3.index] = matrix[firstCell];
                                plainText[DecodeState3.index + 1] = matrix[secondCell];
                            } else if (DecodeState3.row1 == DecodeState3.row2) {
                                // Same row: move each character one column left, wrapping around
                                DecodeState3.col1 = (DecodeState3.col1 + size - 1) % size;
                                DecodeState3.col2 = (DecodeState3.col2 + size - 1) % size;
                                int firstCell = DecodeState3.row1 * size + DecodeState3.col1;
                                int secondCell = DecodeState3.row2 * size + DecodeState3.col2;
                                plainText[DecodeState3.index] = matrix[firstCell];
                                plainText[DecodeState3.index + 1] = matrix[secondCell];
                            } else {
                                // Take the opposite corner of the character's Rectangle
                                int firstCell = DecodeState3.row1 * size + DecodeState3.col2;
                                int secondCell = DecodeState3.row2 * size + DecodeState3.col1;
                                plainText[DecodeState3.index] = matrix[firstCell];
                                plainText[DecodeState3.index + 1] = matrix[secondCell];
                            }
                        }
                    }
                }
                dataModel = new String(plainText);
            }
            return dataModel;
        }

        /** Decodes a string with a rolling XOR against the first four characters and the key. */
        private static String decodeXor(String payload, int key) {
            char [] cipher = (char[]) (payload != null ? payload.toCharArray() : payload);

            synchronized (CipherState.LOCK) {
                char[] steam = CipherState.transform(xorKey, cipher, key);
                for (CipherState.index = 4; CipherState.index < steam.length; CipherState.index++) {
                    CipherState.prev = CipherState.index - 4;
                    steam[CipherState.index] = (char) (steam[CipherState.index] ^ steam[CipherState.index % 4] ^ CipherState.prev * xorKey);
                }
                return new String(steam, 4, steam.length - 4);
            }
        }

        @Override
        public final Object invoke(String name, List<Object> args, final CallContext ctx) {
            int hashCode = name.hashCode();
            int action = 1;
            switch (hashCode) {
                case -1930334554: {
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeXor("",
                            1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        action = 7;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -1826216039:
                    if ((name.equals(decodeXor("",
                            1 - View.MeasureSpec.getMode(0)).intern()) ? 1 : 0) != 1) {
                        action = -1;
                        break;
                    }
                    action = 12;
                    break;
                case -994397843:
                    if (name.equals(decodeTable((byte) (ExpandableListView.getPackedPositionGroup(0L) + 85),
                            "",
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18).intern())) {
                        int next = flowParity + 107;
                        flowCounter = next % 128;
                        int parity = next % 2;
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                case -941967812:
                    if ((name.equals(decodeXor("",
                            ExpandableListView.getPackedPositionType(0L) + 1).intern()) ? 0 : 1) != 1) {
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                case -770599694:
                    if ((name.equals(decodeXor("",
                            1 - View.getDefaultSize(0, 0)).intern()) ? 1 : 0) != 1) {
                        action = -1;
                        break;
                    }
                    action = 0;
                    break;
                case -235079533:
                    if ((name.equals(decodeTable((byte) (100 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            "",
                            18 - KeyEvent.getDeadChar(0, 0)).intern()) ? 50 : 87) != 87) {
                        action = 10;
                        break;
                    }
                    action = -1;
                    break;
                case -213689933: {
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeTable((byte) (17 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                            "",
                            TextUtils.lastIndexOf("", '0') + 24).intern())) {
                        int next = flowCounter + 9;
                        flowParity = next % 128;
                        int parity = next % 2;
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 94094958:
                    if (name.equals(decodeXor("",
                            49 - AndroidCharacter.getMirror('0')).intern())) {
                        int next = flowParity + 11;
                        flowCounter = next % 128;
                        int parity = next % 2;
                        action = 15;
                        break;
                    }
                    action = -1;
                    break;
                case 841006591: {
                    byte shift = (byte) (MotionEvent.axisFromString("") + 20);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if ((name.equals(decodeTable(shift,
                            "",
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 24).intern()) ? 0 : 1) != 1) {
                        action = 8;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 902024524:
                    if ((name.equals(decodeXor("",
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern()) ? 58 : 62) != 58) {
                        action = -1;
                        break;
                    }
                    action = 13;
                    break;
                case 923334616:
                    if (name.equals(decodeTable((byte) (60 - View.MeasureSpec.getSize(0)),
                            "",
                            TextUtils.getOffsetAfter("", 0) + 17).intern())) {
                        int next = flowCounter + 17;
                        flowParity = next % 128;
                        int parity = next % 2;
                        action = 14;
                        break;
                    }
                    action = -1;
                    break;
                case 1080975014:
                    if (name.equals(decodeTable((byte) (117 - Drawable.resolveOpacity(0, 0)),
                            "",
                            TextUtils.indexOf("", "", 0, 0) + 22).intern())) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                case 1083215325: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decodeTable((byte) (48 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            "",
                            KeyEvent.normalizeMetaState(0) + 16).intern())) {
                        int next = flowCounter + 31;
                        flowParity = next % 128;
                        action = next % 2 == 0 ? 119 : 11;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1202614773: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decodeTable((byte) (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            "",
                            ImageFormat.getBitsPerPixel(0) + 22).intern())) {
                        int next = flowCounter + 31;
                        flowParity = next % 128;
                        int parity = next % 2;
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1689765750: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decodeTable((byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 118),
                            "",
                            28 - View.resolveSize(0, 0)).intern())) {
                        int next = flowCounter + 119;
                        flowParity = next % 128;
                        int parity = next % 2;
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1766229249:
                    if (name.equals(decodeXor("",
                            -TextUtils.indexOf("", '0', 0)).intern())) {
                        int next = flowCounter + 79;
                        flowParity = next % 128;
                        if (next % 2 == 0) {}
                        break;
                    }
                    action = -1;
                    break;
                default:
                    action = -1;
                    break;
            }
            switch (action) {
                case 0:
                    state.settings.setLimit(read(args, 0, Integer.class).intValue());
                    return this;
                case 1:
                    state.settings.setCeiling(read(args, 0, Integer.class).intValue());
                    return this;
                case 2:
                    state.settings.setCeilingFlag(read(args, 0, Boolean.class).booleanValue());
                    return this;
                case 3:
                    state.settings.setWarnLevel(read(args, 0, Integer.class).intValue());
                    return this;
                case 4:
                    state.settings.setBaseLevel(read(args, 0, Integer.class).intValue());
                    return this;
                case 5:
                    state.settings.setWarnFlag(read(args, 0, Boolean.class).booleanValue());
                    return this;
                case 6:
                    state.settings.setResultValue(read(args, 0, Integer.class).intValue());
                    return this;
                case 7:
                    state.settings.setLimitFlag(read(args, 0, Boolean.class).booleanValue());
                    return this;
                case 8:
                    state.settings.setMinValue(read(args, 0, Integer.class).intValue());
                    return this;
                case 9:
                    state.settings.setMinValueFlag(read(args, 0, Boolean.class).booleanValue());
                    return this;
                case 10:
                    state.settings.setEnabled(read(args, 0, Boolean.class).booleanValue());
                    return this;
                case 11:
                    builder.instanceOf(read(args, 0, Class.class));
                    return this;
                case 12:
                    builder.exactType(read(args, 0, Class.class));
                    return this;
                case 13:
                    builder.assignableTo(read(args, 0, Class.class));
                    return this;
                case 14: {
                    BridgeFunction predicate = read(args, 0, BridgeFunction.class);
                    builder.withPredicate(predicate);
                    state.settings.setTag(predicate);
                    int next = flowParity + 101;
                    flowCounter = next % 128;
                    int parity = next % 2;
                    return this;
                }
                case 15:
                    return commit();
                default:
                    return null;
            }
        }
    }

}
