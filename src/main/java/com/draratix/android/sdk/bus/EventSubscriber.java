package com.draratix.android.sdk.bus;

/**
 * Provides access to a discrete event fed by the EventHub.
 * Typically, this discrete event will be identified by an identifier.
 */
public interface EventSubscriber<T extends BusEvent> {

    /**
     * Receives events that match a designated identifier and hands them to the
     * provided [EventListener].
     *
     * @param listener that should be used to handle received events
     * @param destination an identifier used to declare the type of event that should be received
     */
    void subscribe(final EventListener<T> listener, final String destination);

    /**
     * Stop listening for events.
     */
    void stop();
}
