/*
 * Immutable record of one queued tracking event, read back field by field in
 * QueueTrackerManager.next.
 */
package ai.pams.android.kotlin.queue

import ai.pams.android.kotlin.PamResponse

class TrackingQueue(
    val eventName: String,
    val delayAfterPost: Long,
    val payload: Map<String, Any>? = null,
    val trackerCallback: ((PamResponse) -> Unit)? = null,
)
