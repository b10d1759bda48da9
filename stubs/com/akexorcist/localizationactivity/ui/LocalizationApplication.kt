// Stand-in for com.akexorcist:localization's LocalizationApplication (not served by Maven Central).
package com.akexorcist.localizationactivity.ui

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.akexorcist.localizationactivity.core.LanguageSetting
import java.util.Locale

/**
 * Application base that keeps the application's resources in the saved app language, including
 * after a configuration change resets them to the device locale.
 */
abstract class LocalizationApplication : Application() {

    /** The language used until the user picks one with LanguageSetting.setLanguage. */
    abstract fun getDefaultLanguage(context: Context): Locale

    override fun onCreate() {
        super.onCreate()
        LanguageSetting.getSavedLanguage(this)?.let { LanguageSetting.applyToApplication(this, it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageSetting.getSavedLanguage(this)?.let { LanguageSetting.applyToApplication(this, it) }
    }
}
