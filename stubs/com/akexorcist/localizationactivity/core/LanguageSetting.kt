// Stand-in for com.akexorcist:localization's LanguageSetting (not served by Maven Central).
package com.akexorcist.localizationactivity.core

import android.content.Context
import android.content.res.Configuration
import com.akexorcist.localizationactivity.ui.LocalizationApplication
import java.util.Locale

/**
 * Keeps the app language chosen by the user in SharedPreferences. Screens built on
 * LocalizationActivity read it when they are created and recreate themselves on resume when it
 * has changed since.
 */
object LanguageSetting {
    private const val PREFERENCES = "localization_language"
    private const val KEY_LANGUAGE = "language"

    /**
     * Saves [locale] as the app language, makes it the JVM default and applies it to the
     * application's resources at once.
     */
    @JvmStatic
    fun setLanguage(context: Context, locale: Locale) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, locale.toLanguageTag()).apply()
        applyToApplication(context.applicationContext, locale)
    }

    /** The saved language, or null when the user has not chosen one yet. */
    internal fun getSavedLanguage(context: Context): Locale? =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE, null)?.let { Locale.forLanguageTag(it) }

    /** The saved language, else the application's default language, else the device locale. */
    internal fun getLanguage(context: Context): Locale =
        getSavedLanguage(context)
            ?: (context.applicationContext as? LocalizationApplication)?.getDefaultLanguage(context)
            ?: Locale.getDefault()

    /** A context whose resources use [locale]. */
    internal fun wrap(context: Context, locale: Locale): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }

    @Suppress("DEPRECATION")
    internal fun applyToApplication(application: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = application.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
