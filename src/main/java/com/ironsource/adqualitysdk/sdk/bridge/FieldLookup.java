/*
 * Resolves reflective Field objects from a positional argument list, where index 0 is a class or
 * an object instance and index 1 narrows the search by field type, criteria, name or a flag. Each
 * entry point reads its arguments, then hands the lookup to the Cache obtained from the Registry
 * singleton.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldLookup extends ArgumentReader {

    /**
     * The type of the second argument picks the lookup: a Class matches by field type, anything
     * else is read as FieldCriteria. A non-Class first argument is searched through its runtime
     * class, and that path always expects a Class second.
     */
    public static Field findField(List<Object> params) {
        Field result;
        if (params.get(0) instanceof Class) {
            Class parent = read(params, 0, Class.class);
            if (params.get(1) instanceof Class) {
                Class<?> fieldClass = read(params, 1, Class.class);
                result = Registry.getInstance().getCache().getField(parent, fieldClass);
            } else {
                FieldCriteria criteria = read(params, 1, FieldCriteria.class);
                result = Registry.getInstance().getCache().getFieldByCriteria(parent, criteria);
            }
        } else {
            Object owner = read(params, 0, Object.class);
            Class<?> fieldClass = read(params, 1, Class.class);
            result = Registry.getInstance().getCache().getField(owner.getClass(), fieldClass);
        }
        return result;
    }

    /**
     * A class passed alone leaves the empty list unchanged. For an instance, includeSuper defaults
     * to false, and a null array from collectFields also yields the empty list.
     */
    public static List<Field> findFields(List<Object> params) {
        List<Field> fields = new ArrayList<>();
        if (params.get(0) instanceof Class) {
            if (params.size() > 1) {
                Class clazz = read(params, 0, Class.class);
                FieldCriteria criteria = read(params, 1, FieldCriteria.class);
                fields = Registry.getInstance().getCache().getFieldsByCriteria(clazz, criteria);
            }
        } else {
            Object object = read(params, 0, Object.class);
            boolean includeSuper = false;
            if (params.size() > 1) {
                includeSuper = read(params, 1, Boolean.class).booleanValue();
            }
            Registry.getInstance().getCache();
            Field[] arrayFields = Cache.collectFields(object.getClass(), includeSuper, -1, null);
            if (arrayFields != null) {
                // Arrays.asList returns a fixed-size view, so callers cannot add to or remove from
                // this result.
                fields = Arrays.asList(arrayFields);
            }
        }
        return fields;
    }

    public static Field findFieldByName(List<Object> params) {
        Class<?> clazz = read(params, 0, Class.class);
        String name = read(params, 1, String.class);
        return Registry.getInstance().getCache().getFieldByName(clazz, name);
    }

    public static Field findFieldByInfo(List<Object> params) {
        Class<?> clazz = read(params, 0, Class.class);
        FieldCriteria criteria = read(params, 1, FieldCriteria.class);
        return Registry.getInstance().getCache().getFieldByCriteria(clazz, criteria);
    }

    /**
     * The builder's type is FieldCriteria.Builder, the same type nested in the criteria that
     * findFieldByInfo and findFields take.
     */
    public static FieldCriteria.Builder getSettings() {
        Registry.getInstance().getCache();
        return Cache.newBuilder();
    }
}
