// Stand-in for the PAM SDK's ConsentPermissionName (the SDK is not served).
package ai.pams.android.kotlin.consent

/**
 * key is the name used in the consent data file; nameStr is the label shown to the user.
 */
enum class ConsentPermissionName(val key: String, val nameStr: String) {
    TermsAndConditions("terms_and_conditions", "Terms and Conditions"),
    PrivacyOverview("privacy_overview", "Privacy overview"),
    NecessaryCookies("necessary_cookies", "Necessary cookies"),
    AnalyticsCookies("analytics_cookies", "Analytics cookies"),
    MarketingCookies("marketing_cookies", "Marketing cookies"),
    Email("email", "Email"),
    SMS("sms", "SMS"),
    PushNotification("push_notification", "Push notification");

    companion object {
        internal fun fromKey(key: String): ConsentPermissionName? = values().find { it.key == key }
    }
}
