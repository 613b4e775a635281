/*
 * Routes events for each placement into a shared flow keyed by placement name. A script is
 * evaluated once, on first request, to get the source string that getScript returns. postUpdate
 * parses the identifier and data with the factory, then emits the result in a coroutine launched
 * in the given scope, so the caller does not wait for emission.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.core.js.JsEngine
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class Bus<T>(
    private val script: String,
    private val factoryMethod: (String, String) -> BusEvent,
    jsEngine: JsEngine,
    private val scope: CoroutineScope
) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Lazy, so the engine runs the script only on the first getScript call, and later calls reuse
     * the cached string.
     */
    private val scriptSource: Lazy<String> = lazy {
        jsEngine.evaluateSync(script) as String
    }

    fun getScript(): String = scriptSource.value

    private val flows: MutableMap<String, MutableSharedFlow<T>> = mutableMapOf()

    fun getFlow(placementName: String): SharedFlow<T> {
        // A flow created here has no replay, so events emitted before a collector subscribes are
        // lost.
        return flows.getOrPut(placementName) { MutableSharedFlow() }
    }

    /**
     * Parses the event and emits it to the flow of the placement; invalid events are logged.
     */
    fun postUpdate(placementName: String, identifier: String, data: String) {
        val sharedFlow = getFlow(placementName) as MutableSharedFlow<T>
        launch {
            val event = factoryMethod(identifier, data)
            if (event is BusEvent.InvalidEvent) {
                DraraTixLog.d(
                    """
                Unknown parsing event:
                  identifier: $identifier
                  data:  $data
                  message:  ${event.error}
              """
                )
            } else {
                @Suppress("UNCHECKED_CAST")
                sharedFlow.emit(event as T)
            }
        }
    }
}
