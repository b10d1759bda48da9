package com.draveria.mobile.utilities

/**
 * App-wide settings.
 */
object AppConfig {
    /**
     * Used until the user picks a language.
     */
    val DEFAULT_LANG = EnumUtils.Language.EN

    /**
     * Root of the shop API, without a trailing slash. The system property draveria.baseUrl
     * overrides the default, which points at a server on this machine.
     */
    var BASE_URL: String = System.getProperty("draveria.baseUrl") ?: "http://localhost:8089"
}
