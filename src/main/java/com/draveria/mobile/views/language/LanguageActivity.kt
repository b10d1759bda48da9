/*
 * Lets the user pick one of four app languages by tapping a flag, logs the choice, then opens the
 * login screen. setLanguage first stores the choice through ApplicationLanguageHelper, then
 * applies a matching Locale through LanguageSetting, and only then starts LoginActivity, so the
 * next screen opens after the locale is set. On creation the screen also logs a screen view, locks
 * orientation and asks for write-storage permission when it is not yet granted.
 */
package com.draveria.mobile.views.language

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityLanguageBinding
import com.draveria.mobile.utilities.ApplicationLanguageHelper
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.login.LoginActivity
import java.util.Locale

class LanguageActivity: BaseActivity() {

    private lateinit var binding: ActivityLanguageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        TrackAnalytics.getInstance()?.screen("language_screen")
        // SCREEN_ORIENTATION_LOCKED keeps the orientation the screen has when created instead of
        // following rotation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        binding.thFlag.setOnClickListener {
            setLanguage(EnumUtils.Language.TH)
            // Each flag logs its own code in the map; JP logs "jp" while its Locale uses "ja", and
            // CN logs "cn" while its Locale uses "zh".
            TrackAnalytics.getInstance()?.event("", "language", "language_page", mutableMapOf("click_select_language" to "th"))
        }

        binding.enFlag.setOnClickListener {
            setLanguage(EnumUtils.Language.EN)
            TrackAnalytics.getInstance()?.event("", "language", "language_page", mutableMapOf("click_select_language" to "en"))
        }

        binding.jpFlag.setOnClickListener {
            setLanguage(EnumUtils.Language.JP)
            TrackAnalytics.getInstance()?.event("", "language", "language_page", mutableMapOf("click_select_language" to "jp"))
        }

        binding.cnFlag.setOnClickListener {
            setLanguage(EnumUtils.Language.CN)
            TrackAnalytics.getInstance()?.event("", "language", "language_page", mutableMapOf("click_select_language" to "cn"))
        }

        /**
         * Request asking permission for storage
         */
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0 comes back in onRequestPermissionsResult; the prompt is raised on
            // every creation while the permission is missing.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )
        }

    }

    /**
     * Override function for permission responding
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    /**
     * The order matters: the choice is saved and the locale applied before navigating, so
     * LoginActivity is created in the new language. This activity is not finished, so Back returns
     * here.
     */
    private fun setLanguage(lang: EnumUtils.Language) {
        ApplicationLanguageHelper.saveLanguage(lang)

        // Each handled value maps to a language-plus-country Locale, e.g. EN to en_US, TH to
        // th_TH, JP to ja_JP and CN to zh_CN.
        when(lang) {
            EnumUtils.Language.EN -> {
                LanguageSetting.setLanguage(this, Locale("en", "US"))
            }
            EnumUtils.Language.TH -> {
                LanguageSetting.setLanguage(this, Locale("th", "TH"))
            }
            EnumUtils.Language.JP -> {
                LanguageSetting.setLanguage(this, Locale("ja", "JP"))
            }
            EnumUtils.Language.CN -> {
                LanguageSetting.setLanguage(this, Locale("zh", "CN"))
            }
        }
        startActivity(Intent(this, LoginActivity::class.java))
    }

}
