// Stand-in for the PAM SDK's ConsentOption (the SDK is not served).
package ai.pams.android.kotlin.models.consent.tracking.message

data class ConsentOption(
    var title: String? = null,
    var is_allow: Boolean? = null,
    var is_expanded: Boolean? = null,
)
