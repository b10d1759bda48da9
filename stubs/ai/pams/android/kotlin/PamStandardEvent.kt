// Stand-in for the PAM SDK's PamStandardEvent (the SDK is not served).
package ai.pams.android.kotlin

object PamStandardEvent {
    /**
     * Tracks a "page_view" event with the page name as its title.
     */
    fun pageView(pageName: String) {
        Pam.track("page_view", mapOf("page_title" to pageName))
    }
}
