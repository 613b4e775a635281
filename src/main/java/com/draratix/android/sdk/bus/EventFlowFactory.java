/*
 * Wraps a SharedFlow of bus events and a coroutine scope in a new FilteredCollector, after
 * rejecting null arguments.
 */
package com.draratix.android.sdk.bus;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Creates a [FilteredCollector] for the given flow and scope.
 */
public final class EventFlowFactory {
    public static final <T extends BusEvent> FilteredCollector<T> create(final SharedFlow<? extends T> flow, final CoroutineScope scope) {
        // A null flow or scope throws here, before any collector is built.
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return new FilteredCollector<T>(flow, scope);
    }
}
