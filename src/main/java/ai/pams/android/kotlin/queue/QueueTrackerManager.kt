/*
 * Dispatches tracking events one at a time. enqueue appends a TrackingQueue entry and starts
 * dispatch only when nothing is already in flight. next removes the oldest entry and hands its
 * fields to onNext. isProcessing stays true until next runs on an empty list, so the onNext
 * handler must call next again when its event finishes, or later entries stay queued.
 */
package ai.pams.android.kotlin.queue

import ai.pams.android.kotlin.Pam
import ai.pams.android.kotlin.PamResponse
import android.util.Log

class QueueTrackerManager {

    private val queue = mutableListOf<TrackingQueue>()
    /**
     * Set true on each dispatch and cleared only when next finds the queue empty.
     */
    private var isProcessing = false

    var onNext: (
        (
        eventName: String,
        delay: Long,
        payload: Map<String, Any>?,
        trackerCallback: ((PamResponse) -> Unit)?
    ) -> Unit
    )? = null

    fun enqueue(
        eventName: String,
        payload: Map<String, Any>? = null,
        delayAfterPost: Long = 0,
        trackerCallback: ((PamResponse) -> Unit)? = null
    ) {

        val trackingQueue = TrackingQueue(
            eventName = eventName,
            delayAfterPost = delayAfterPost,
            payload = payload,
            trackerCallback = trackerCallback
        )
        queue.add(trackingQueue)

        if (Pam.shared.isLogEnable()) {
            Log.d("PAM", "1.Track = ${eventName}" + "   isProcessing=${isProcessing}")
        }

        if (!isProcessing) {
            if (Pam.shared.isLogEnable()) {
                Log.d("PAM", "2.Track = ${eventName}")
            }
            next()
        }
    }

    fun next() {
        if (queue.size > 0) {
            isProcessing = true
            val track = queue.removeFirst()
            if (Pam.shared.isLogEnable()) {
                Log.d("PAM", "Queue = ${queue.size}")
            }
            onNext?.invoke(track.eventName, track.delayAfterPost, track.payload, track.trackerCallback)
        } else {
            isProcessing = false
            if (Pam.shared.isLogEnable()) {
                Log.d("PAM", "Reset isProcessing to false : ${this.isProcessing}")
            }
        }
    }
}
