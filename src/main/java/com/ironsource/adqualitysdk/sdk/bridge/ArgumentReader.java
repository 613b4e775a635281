package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** Typed access to the arguments a script passes to a host function. */
public class ArgumentReader {
    public static <T> T read(List<Object> args, int index, Class<T> type) {
        // A wrong type throws ClassCastException and a missing index throws
        // IndexOutOfBoundsException; a null element comes back as null.
        return type.cast(args.get(index));
    }

    public static List<Object> getList(List<Object> args, int index) {
        return read(args, index, List.class);
    }
}
