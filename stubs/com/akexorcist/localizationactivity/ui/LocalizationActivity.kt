// Stand-in for com.akexorcist:localization's LocalizationActivity (not served by Maven Central).
package com.akexorcist.localizationactivity.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.akexorcist.localizationactivity.core.LanguageSetting
import java.util.Locale

/**
 * Activity base whose resources use the app language. A screen still alive when the language
 * changes (for example one left on the back stack) recreates itself when it resumes.
 */
open class LocalizationActivity : AppCompatActivity() {
    private var appliedLanguage: Locale? = null

    override fun attachBaseContext(newBase: Context) {
        val language = LanguageSetting.getLanguage(newBase)
        appliedLanguage = language
        super.attachBaseContext(LanguageSetting.wrap(newBase, language))
    }

    override fun onResume() {
        super.onResume()
        if (appliedLanguage != LanguageSetting.getLanguage(this)) {
            recreate()
        }
    }
}
