/*
 * Gathers the fields of a class, optionally up its superclass chain, and filters them by type, by
 * name or by a FieldCriteria of modifiers and type, making non-public results accessible.
 * collectFields does the walk for every lookup; getField and getFieldByName always search all
 * superclasses, while getFieldsByCriteria takes whether and how deep to search from the criteria.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Reflective field search, kept in the Registry. */
public final class Cache {
    /** The fields a class declares, then those of its superclasses up to the depth (-1: all). */
    static Field[] collectFields(Class<?> type, boolean searchSuperclasses, int depth, Field[] found) {
        List<Field> fields = new ArrayList<>();
        // Fields passed in as found come first, ahead of those of the class.
        if (found != null) {
            for (Field field : found) {
                fields.add(field);
            }
        }
        // Level 0 is the class itself, so depth 0 keeps only its own fields and depth 1 adds its
        // direct superclass; -1 never equals a level, so the walk runs to Object. With
        // searchSuperclasses false, only the class's own fields are taken.
        int level = 0;
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                fields.add(field);
            }
            if (!searchSuperclasses || level == depth) {
                break;
            }
            level++;
        }
        return fields.toArray(new Field[0]);
    }

    static FieldCriteria.Builder newBuilder() {
        return new FieldCriteria.Builder();
    }

    /** The first field of the class whose type is that type. */
    Field getField(Class<?> owner, Class<?> fieldType) {
        // Matches the exact type only, not subtypes; the class's own fields are checked before
        // inherited ones, so a subclass field wins. Null when none matches.
        for (Field field : collectFields(owner, true, -1, null)) {
            if (field.getType().equals(fieldType)) {
                return accessible(field);
            }
        }
        return null;
    }

    Field getFieldByName(Class<?> owner, String name) {
        for (Field field : collectFields(owner, true, -1, null)) {
            if (field.getName().equals(name)) {
                return accessible(field);
            }
        }
        return null;
    }

    Field getFieldByCriteria(Class<?> owner, FieldCriteria criteria) {
        List<Field> fields = getFieldsByCriteria(owner, criteria);
        // Null when no field meets the criteria.
        return fields.isEmpty() ? null : fields.get(0);
    }

    /** The fields whose modifiers and type meet the criteria: the exact type when exactType is set, else any subtype. */
    List<Field> getFieldsByCriteria(Class<?> owner, FieldCriteria criteria) {
        List<Field> matches = new ArrayList<>();
        for (Field field : collectFields(owner, criteria.isSearchSuperclasses(), criteria.getSuperclassDepth(), null)) {
            int modifiers = field.getModifiers();
            // Every required modifier bit must be set and no excluded bit: with STATIC required
            // and FINAL excluded, "static int x" passes and "static final int y" is skipped.
            if ((modifiers & criteria.getRequiredModifiers()) != criteria.getRequiredModifiers()
                    || (modifiers & criteria.getExcludedModifiers()) != 0) {
                continue;
            }
            Class<?> type = criteria.getFieldType();
            // With no field type in the criteria, the modifiers alone decide. Without exactType, a
            // field of type ArrayList passes a criterion of List.
            if (type != null && !(criteria.isExactType() ? field.getType().equals(type) : type.isAssignableFrom(field.getType()))) {
                continue;
            }
            matches.add(accessible(field));
        }
        return matches;
    }

    private static Field accessible(Field field) {
        // setAccessible is called only on non-public fields.
        if (!Modifier.isPublic(field.getModifiers())) {
            field.setAccessible(true);
        }
        return field;
    }
}
