package com.draratix.android.sdk.bus;

/**
 * Handles the events an [EventSubscriber] hands on.
 */
public interface EventListener<T> {
    /**
     * The event arrives typed as T; the subscriber's type parameter fixes it.
     */
    void onEvent(T event);
}
