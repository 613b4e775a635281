package com.draratix.android.sdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method that JS calls by name, so its name and signature must be kept.
 */
@Target(ElementType.METHOD)
public @interface RetainMethodSignature {
}
