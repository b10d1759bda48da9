// Stand-in for the PAM SDK's PamPayload (the SDK is not served): the "pam" part of a push.
package ai.pams.android.kotlin.models.notification

import com.google.gson.annotations.SerializedName

data class PamPayload(
    @SerializedName("flex")
    val flex: String? = null,
    @SerializedName("pixel")
    val pixel: String? = null,
    @SerializedName("url")
    val url: String? = null,
)
