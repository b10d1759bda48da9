package com.draveria.mobile.utilities

import android.content.Context
import com.draveria.mobile.MainApplication

/**
 * Keeps the language the user picked, in the app's "preferences" file under "language".
 */
object ApplicationLanguageHelper {
    private const val PREFERENCES_NAME = "preferences"
    private const val LANGUAGE_KEY = "language"

    /**
     * The last saved choice in this process; the file is read while none has been saved.
     */
    private var savedLanguage: EnumUtils.Language? = null

    /**
     * Before MainApplication.onCreate, or when nothing was saved, this is AppConfig.DEFAULT_LANG.
     */
    @get:JvmName("currentLanguage")
    val language: EnumUtils.Language
        get() {
            savedLanguage?.let { return it }
            val name = MainApplication.instance
                ?.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                ?.getString(LANGUAGE_KEY, null)
            return EnumUtils.Language.values().firstOrNull { it.name == name } ?: AppConfig.DEFAULT_LANG
        }

    fun getLanguage(): EnumUtils.Language = language

    fun saveLanguage(lang: EnumUtils.Language) {
        savedLanguage = lang
        MainApplication.instance
            ?.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            ?.edit()?.putString(LANGUAGE_KEY, lang.name)?.apply()
    }
}
