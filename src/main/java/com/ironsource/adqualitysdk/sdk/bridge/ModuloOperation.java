package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.view.Gravity;

public final class ModuloOperation extends BinaryOperator {
    private static char keyChar = '\u0001';
    private static char[] keyChars = new char[]{'%'};
    private static int counter = 0;

    public ModuloOperation(final Expression left, final Expression right, final IndexedName indexedName) {
        super(left, right, indexedName);
    }

    // Decodes an obfuscated string by looking up character pairs in a key square.
    private static String decode(final byte offset, final String data, final int length) {
        final char[] charArray = data != null ? data.toCharArray() : null;
        synchronized (DecodeState3.lock) {
            final char[] keyChars = ModuloOperation.keyChars;
            final char keyChar = ModuloOperation.keyChar;
            final char[] value = new char[length];
            int n2;
            if ((length & 0x1) != 0x0) {
                n2 = length - 1;
                value[n2] = (char)(charArray[n2] - offset);
            }
            else {
                n2 = length;
            }
            if (n2 > 1) {
                DecodeState3.index = 0;
                while (DecodeState3.index < n2) {
                    DecodeState3.first = charArray[DecodeState3.index];
                    DecodeState3.second = charArray[DecodeState3.index + 1];
                    int n3;
                    int n4;
                    if (DecodeState3.first == DecodeState3.second) {
                        value[DecodeState3.index] = (char)(DecodeState3.first - offset);
                        value[DecodeState3.index + 1] = (char)(DecodeState3.second - offset);
                    }
                    else {
                        DecodeState3.rowA = DecodeState3.first / keyChar;
                        DecodeState3.colA = DecodeState3.first % keyChar;
                        DecodeState3.rowB = DecodeState3.second / keyChar;
                        DecodeState3.colB = DecodeState3.second % keyChar;
                        if (DecodeState3.colA == DecodeState3.colB) {
                            DecodeState3.rowA = (DecodeState3.rowA + keyChar - 1) % keyChar;
                            DecodeState3.rowB = (DecodeState3.rowB + keyChar - 1) % keyChar;
                            n3 = DecodeState3.rowA * keyChar + DecodeState3.colA;
                            n4 = DecodeState3.rowB * keyChar + DecodeState3.colB;
                        }
                        else {
                            if (DecodeState3.rowA == DecodeState3.rowB) {
                                DecodeState3.colA = (DecodeState3.colA + keyChar - 1) % keyChar;
                                DecodeState3.colB = (DecodeState3.colB + keyChar - 1) % keyChar;
                                n3 = DecodeState3.rowA * keyChar + DecodeState3.colA;
                                n4 = DecodeState3.rowB * keyChar + DecodeState3.colB;
                            }
                            else {
                                n3 = DecodeState3.rowA * keyChar + DecodeState3.colB;
                                n4 = DecodeState3.rowB * keyChar + DecodeState3.colA;
                            }
                        }
                        value[DecodeState3.index] = keyChars[n3];
                        value[DecodeState3.index + 1] = keyChars[n4];
                    }
                    DecodeState3.index += 2;
                }
            }
            return new String(value);
        }
    }

    @Override
    public final Number compute(final Number left, final Number right) {
        final int counter = ModuloOperation.counter + 57;
        final int n = counter % 128;
        if (counter % 2 == 0) {
            final boolean isDouble = left instanceof Double;
            final int n4 = 70 / 0;
            if (isDouble) {
                return left.doubleValue() % right.doubleValue();
            }
        }
        else if (left instanceof Double) {
            return left.doubleValue() % right.doubleValue();
        }
        if (!(right instanceof Double)) {
            if (!(left instanceof Long)) {
                final int counter2 = ModuloOperation.counter + 83;
                final int n5 = counter2 % 128;
                if (counter2 % 2 == 0) {
                    final boolean isLong = right instanceof Long;
                    final int length = ((Object[])null).length;
                    if (!isLong) {
                        return left.intValue() % right.intValue();
                    }
                }
                else if (!(right instanceof Long)) {
                    return left.intValue() % right.intValue();
                }
            }
            return left.longValue() % right.longValue();
        }
        return left.doubleValue() % right.doubleValue();
    }

    @Override
    public final String getSymbol() {
        final int counter = ModuloOperation.counter + 79;
        final int n = counter % 128;
        final byte b;
        final int length;
        if (counter % 2 == 0) {
            b = (byte)(AndroidCharacter.getMirror('j') + 106);
            length = 0 << Gravity.getAbsoluteGravity(0, 0);
        }
        else {
            b = (byte)(AndroidCharacter.getMirror('0') + 70);
            length = Gravity.getAbsoluteGravity(0, 0) + 1;
        }
        final String intern = decode(b, "", length).intern();
        final int counter2 = ModuloOperation.counter + 93;
        final int n2 = counter2 % 128;
        if (counter2 % 2 != 0) {
            return intern;
        }
        ((ModuloOperation) null).hashCode();
        return intern;
    }
}
