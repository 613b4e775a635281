/*
 * Declares the callbacks an implementation supplies for quartile milestones, each elapsed second,
 * viewability changes, pause and resume, and the user's skip, click and close.
 */
package com.draratix.android.sdk.tracking

/**
 * Receives the video tracking events that [VideoTrackingDelegate] sends.
 */
interface VideoTracker {
    fun onStart()
    fun onFirstQuartile()
    fun onMidpoint()
    fun onThirdQuartile()
    fun onSecondElapsed(second: Long)
    fun onNonViewable()
    fun onView()
    fun onViewable()
    fun onResume()
    fun onPause()
    fun onComplete()
    fun onSkip()
    fun onImpression()
    fun onClick()
    fun onClose()
}
