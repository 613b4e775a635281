/*
 * Holds the base state shared by criteria: required and excluded modifier bit masks, plus a
 * superclass-search flag and depth. reset returns all four to zero or false. Builders write the
 * protected fields directly, and the getters expose them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class ModifierCriteria extends ArgumentReader {
    protected boolean searchSuperclasses;
    protected int excludedModifiers;
    protected int requiredModifiers;
    protected int superclassDepth;

    public static abstract class BuilderBase extends ArgumentReader {
    }

    /**
     * Subclasses override this and call it first, then clear their own fields.
     */
    protected void reset() {
        this.requiredModifiers = 0;
        this.excludedModifiers = 0;
        this.searchSuperclasses = false;
        this.superclassDepth = 0;
    }

    public final boolean isSearchSuperclasses() {
        return this.searchSuperclasses;
    }

    public final int getRequiredModifiers() {
        return this.requiredModifiers;
    }

    public final int getSuperclassDepth() {
        return this.superclassDepth;
    }

    public final int getExcludedModifiers() {
        return this.excludedModifiers;
    }
}
