package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class DecodeState3 {
    static final Object lock = new Object();
    /**
     * The same object as lock, so a decoder holding either one excludes all others that use these
     * fields.
     */
    static final Object LOCK = lock;
    static int index, pos;
    static char first, second, cur, nxt, charA, charB;
    static int r1, c1, r2, c2, row1, col1, row2, col2, rowA, colA, rowB, colB;
    static char charLeft, charRight;
    static int rowLeft, colLeft, rowRight, colRight;
    static int firstRow, firstCol, secondRow, secondCol;
}
