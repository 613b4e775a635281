/*
 * Keeps a stack of field lists, one per nested scope, where adding and removing fields act only on
 * the innermost list. The constructor opens a root scope at index 0, push opens a new empty scope,
 * and pop discards the innermost scope with its fields. currentIndex always points at the top
 * list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class ScopedFieldStack {
    private List<List<Field>> scopes = new ArrayList();
    private int currentIndex = -1;

    public ScopedFieldStack() {
        List<Field> scopeList = new ArrayList<>();
        currentIndex++;
        this.scopes.add(currentIndex, scopeList);
    }

    final List<List<Field>> getScopes() {
        return scopes;
    }

    /**
     * Calls must pair with push. Popping the root leaves currentIndex at -1, and a later addField
     * then throws IndexOutOfBoundsException.
     */
    final void pop() {
        this.scopes.remove(currentIndex);
        currentIndex--;
    }

    final void push() {
        currentIndex++;
        this.scopes.add(currentIndex, new ArrayList());
    }

    final void addField(Field field) {
        this.scopes.get(currentIndex).add(field);
    }

    /**
     * Removes only the first equal entry, and only from the innermost scope.
     */
    final void removeField(Field field) {
        this.scopes.get(currentIndex).remove(field);
    }
}
