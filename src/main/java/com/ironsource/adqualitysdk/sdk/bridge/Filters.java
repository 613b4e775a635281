package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/** Lookups by name, kept in the Registry. */
public final class Filters {
    /** The text of the class's static field of that name; null when the class has none. */
    public String find(Class<?> owner, String name) {
        // The field is looked up through the Registry cache, not read off the class directly.
        Field field = Registry.getInstance().getCache().getFieldByName(owner, name);
        try {
            // get(null) reads a static field; a field holding null yields the text "null".
            return field == null ? null : String.valueOf(field.get(null));
        } catch (IllegalAccessException e) {
            // A field that cannot be read is treated like a missing one.
            return null;
        }
    }
}
