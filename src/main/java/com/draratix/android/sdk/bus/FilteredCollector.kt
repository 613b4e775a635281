package com.draratix.android.sdk.bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class FilteredCollector<T: BusEvent>(
    private val flow: SharedFlow<T>,
    private val scope: CoroutineScope
): EventSubscriber<T>, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /* Job to collect the flow each time subscribe is called */
    private var job: Job? = null

    /**
     * Collect the flow for this collector and then only call the event listener if it passes the filter
     *
     * @param eventListener The event listener to call when an event passes the filter
     * @param identifier The identifier to match. Events with a blank identifier are always passed on.
     */
    override fun subscribe(eventListener: EventListener<T>, identifier: String) {
        // A new subscription ends the earlier one, so stop cancels the only collection.
        job?.cancel()
        job = launch {
            flow.collect(object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    // A blank identifier marks an event meant for every listener, so it skips the
                    // identifier match.
                    if (value.identifier.isBlank() || value.identifier == identifier) {
                        eventListener.onEvent(value)
                    }
                }
            })
        }
    }

    /**
     * Cancels the collection started by [subscribe].
     */
    override fun stop() {
        job?.cancel()
        // Clearing the job makes repeat stop calls do nothing.
        job = null
    }
}
