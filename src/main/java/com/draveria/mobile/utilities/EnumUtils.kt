package com.draveria.mobile.utilities

/**
 * Enums shared by models, repositories and screens.
 */
object EnumUtils {
    /**
     * App languages. lang is the locale language code used to load string resources.
     */
    enum class Language(val lang: String) {
        EN("en"),
        TH("th"),
        CN("zh"),
        JP("ja")
    }

    /**
     * sex is the value the server uses for a member's gender.
     */
    enum class Gender(val sex: String) {
        MALE("MALE"),
        FEMALE("FEMALE"),
        NOT_SPECIFY("NOT_SPECIFY")
    }

    /**
     * Sign-up channels that have their own change-password flow.
     */
    enum class RegisteredBy {
        MOBILE,
        EMAIL
    }

    /**
     * HTTP methods of HTTPClient.request; method is the verb as sent.
     */
    enum class RequestMethod(val method: String) {
        GET("GET"),
        POST("POST"),
        PUT("PUT"),
        DELETE("DELETE")
    }

    /**
     * Stored by name in the preferences, so the names (spelling included) must stay as they are.
     */
    enum class UserAuthMode {
        LOGGED_IN,
        LOGGED_OUT,
        ANONYNOUS
    }
}
