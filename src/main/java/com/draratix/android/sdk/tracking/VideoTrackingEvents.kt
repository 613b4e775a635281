/*
 * Every member is a suspend function, so callers must run inside a coroutine to report playback
 * progress as a duration and a position, state changes and user actions.
 */
package com.draratix.android.sdk.tracking

/**
 * The tracking events of a video player.
 */
interface VideoTrackingEvents {
    suspend fun onProgress(duration: Long, position: Long)
    suspend fun addTracker(tracker: VideoTracker)
    suspend fun onNonViewable()
    suspend fun onView()
    suspend fun onViewable()
    suspend fun onResume()
    suspend fun onPause()
    suspend fun onComplete()
    suspend fun onSkip()
    suspend fun onImpression()
    suspend fun onClick()
    suspend fun onClose()
}
