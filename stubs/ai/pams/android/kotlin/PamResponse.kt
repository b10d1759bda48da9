// Stand-in for the PAM SDK's PamResponse (the SDK is not served): the answer to a tracked event.
package ai.pams.android.kotlin

data class PamResponse(
    val code: String? = null,
    val message: String? = null,
    val contactID: String? = null,
)
