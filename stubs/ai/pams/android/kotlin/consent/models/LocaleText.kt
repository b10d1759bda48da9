// Stand-in for the PAM SDK's LocaleText (the SDK is not served).
package ai.pams.android.kotlin.consent.models

enum class LocaleText {
    En,
    Th
}
