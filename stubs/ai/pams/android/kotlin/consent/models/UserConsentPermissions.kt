// Stand-in for the PAM SDK's answer to loadConsentPermissions (the SDK is not served).
package ai.pams.android.kotlin.consent.models

/**
 * code is "NOT_FOUND" while the user has not answered the message; permissions then is null.
 */
data class UserConsentPermissions(
    val code: String?,
    val needToReview: Boolean?,
    val permissions: List<ConsentPermission>?
)
