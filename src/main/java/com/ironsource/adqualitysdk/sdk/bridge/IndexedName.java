/*
 * Holds a name paired with an integer index and renders the pair as text. Instances come only from
 * create, which returns null when SdkController reports that it is not enabled. toString joins the
 * name, a separator produced by decodeChars, and the index. decodeChars builds its result by table
 * lookups and uses static counters that are shared with other classes under DecodeState4.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class IndexedName {
    /**
     * These flags pick which input decodeChars reads. Both start true, so the byte branch is the
     * one taken.
     */
    private static boolean class_sha=true;
    private static boolean class_clz=class_sha;
    private int index;
    private String name;

    private IndexedName(final String name, final int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Callers must handle a null result, which is returned whenever the SDK is disabled.
     */
    public static IndexedName create(final String name, final int index) {
        return SdkController.getInstance().isEnabled() ? new IndexedName(name, index) : null;
    }

    @Override
    public final String toString() {
        // The separator's table offset is 127 minus KeyEvent.getMaxKeyCode() shifted right by 16
        // bits.
        return new StringBuilder().append(name).append(decodeChars((127 - (KeyEvent.getMaxKeyCode() >> 16)), null, null, "").intern()).append(index).toString();
    }

    public final int getIndex() {
        return index;
    }

    /** Decodes an obfuscated string constant from an index table. */
    private static String decodeChars(int key_base, int []x_index, String x ,String encoded){
        try {
            // ISO-8859-1 maps each char to a single byte. Java bytes are signed, so values above
            // 127 become negative before key_base is added to them.
            final byte[] bytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
            final char[] chars = x != null ? x.toCharArray() : null;
            // The loop counters are static fields of DecodeState4, so this lock keeps concurrent
            // callers from sharing and corrupting one index.
            synchronized (DecodeState4.lock) {
                final char[] keyTable = IndexedName.keyTable;
                int base_base = IndexedName.keyOffset;
                if (class_sha) {
                    DecodeState4. length = bytes.length;
                    final char[] ave = new char[ DecodeState4. length ];
                    for ( DecodeState4. index = 0; DecodeState4. index < DecodeState4. length; DecodeState4. index++) {
                        // Output position i reads input position length-1-i, so the input is
                        // consumed back to front, and keyOffset is subtracted from each table
                        // entry.
                        ave[ DecodeState4. index] = (char) (keyTable[bytes[ DecodeState4. length -1 - DecodeState4. index]+key_base]- base_base);
                    }
                    return new String(ave);
                }
                // This branch is reached only if class_sha is false, and here key_base is
                // subtracted from each char instead of added.
                if (class_clz) {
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
            // Any failure, including the checked UnsupportedEncodingException, is rethrown
            // unchanged. The throw keyword only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates without being
        // wrapped.
        throw (T) thrown;
    }

    private static int keyOffset=0x5F;
    private static char[]keyTable=new char[]{0x99,};
}
