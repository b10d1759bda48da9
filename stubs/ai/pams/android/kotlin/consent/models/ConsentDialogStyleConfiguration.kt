// Stand-in for the PAM SDK's ConsentDialogStyleConfiguration (the SDK is not served).
package ai.pams.android.kotlin.consent.models

internal data class ConsentDialogStyleConfiguration(
    val popupMainIcon: String,
    val primaryColor: Int,
    val secondaryColor: Int,
    val buttonTextColor: Int,
    val textColor: Int
)
