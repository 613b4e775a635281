package com.draratix.android.sdk.tracking

import java.util.Collections
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Sends tracking events to multiple [VideoTracker]s and filters events for
 * one shot event types.
 * Time progress events are sent at most once for each elapsed second.
 */
class VideoTrackingDelegate : VideoTrackingEvents {
    /**
     * Each of these flags is set under the mutex before its event is sent to the trackers, so
     * later calls of the same event do nothing; none is ever reset, so one delegate serves a
     * single playback.
     */
    private var startSent = false
    private var firstQuartileSent = false
    private var midpointSent = false
    private var thirdQuartileSent = false
    private var impressionSent = false
    private var completeSent = false
    // Shared by onViewable and onNonViewable: only one of the two is reported.
    private var viewableSent = false
    private var viewSent = false
    private var closeSent = false
    private var skipSent = false

    /**
     * Every event method and addTracker run inside this lock, so flag checks and tracker loops
     * never interleave; trackers must not call back into this delegate from a callback, as this
     * Mutex is not reentrant.
     */
    private val mutex = Mutex()
    private val trackers: MutableList<VideoTracker> =
        Collections.synchronizedList(mutableListOf<VideoTracker>())
    /**
     * Keyed by whole seconds, so seeking back into a second already reported sends nothing again.
     */
    private val reportedSeconds: MutableSet<Long> = Collections.synchronizedSet(mutableSetOf<Long>())

    override suspend fun onProgress(duration: Long, position: Long) = mutex.withLock {
        // A non-positive duration returns before any flag changes, so not even start goes out
        // until a real duration arrives; it also keeps the ratio below from dividing by zero.
        if (duration <= 0L) {
            return@withLock
        }
        // Integer division rounds down: position 2_999 ms gives second 2.
        val second = position / 1_000L
        // Example: duration 10_000 and position 2_600 give ratio 0.26, just past the first
        // quartile.
        val ratio = (position / duration.toFloat())

        // Start goes out on the first valid progress call, even at position 0, and always before
        // any quartile.
        if (!startSent) {
            startSent = true
            trackers.forEach { it.onStart() }
        }

        // Thresholds are strict, so exactly 0.25 does not fire; one call that jumps to 0.8 sends
        // first quartile, midpoint and third quartile in that order.
        if (!firstQuartileSent && ratio > 0.25f) {
            firstQuartileSent = true
            trackers.forEach { it.onFirstQuartile() }
        }

        if (!midpointSent && ratio > 0.5f) {
            midpointSent = true
            trackers.forEach { it.onMidpoint() }
        }

        if (!thirdQuartileSent && ratio > 0.75f) {
            thirdQuartileSent = true
            trackers.forEach { it.onThirdQuartile() }
        }

        if (!reportedSeconds.contains(second)) {
            reportedSeconds.add(second)
            trackers.forEach { it.onSecondElapsed(second) }
        }
    }

    /**
     * A tracker added after a one-shot event was sent never receives that event.
     */
    override suspend fun addTracker(tracker: VideoTracker) {
        mutex.withLock {
            trackers.add(tracker)
        }
    }

    override suspend fun onNonViewable() = mutex.withLock {
        if (!viewableSent) {
            viewableSent = true
            trackers.forEach {
                it.onNonViewable()
            }
        }
    }

    override suspend fun onView() = mutex.withLock {
        if (!viewSent) {
            viewSent = true
            trackers.forEach {
                it.onView()
            }
        }
    }

    override suspend fun onViewable() = mutex.withLock {
        if (!viewableSent) {
            viewableSent = true
            trackers.forEach {
                it.onViewable()
            }
        }
    }

    /**
     * Resume, pause and click are not filtered: each call reaches every tracker.
     */
    override suspend fun onResume() = mutex.withLock {
        trackers.forEach {
            it.onResume()
        }
    }

    override suspend fun onPause() = mutex.withLock {
        trackers.forEach {
            it.onPause()
        }
    }

    override suspend fun onComplete() = mutex.withLock {
        if (!completeSent) {
            completeSent = true
            trackers.forEach {
                it.onComplete()
            }
        }
    }

    override suspend fun onSkip() = mutex.withLock {
        if (!skipSent) {
            skipSent = true
            trackers.forEach {
                it.onSkip()
            }
        }
    }

    override suspend fun onImpression() = mutex.withLock {
        if (!impressionSent) {
            impressionSent = true
            trackers.forEach {
                it.onImpression()
            }
        }
    }

    override suspend fun onClick() = mutex.withLock {
        trackers.forEach {
            it.onClick()
        }
    }

    override suspend fun onClose() = mutex.withLock {
        if (!closeSent) {
            closeSent = true
            trackers.forEach {
                it.onClose()
            }
        }
    }
}
