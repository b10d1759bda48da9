/*
 * Builds error messages shared by the field validators. A caller's string resource takes
 * precedence over the fallback text, and it is read through a context whose locale is forced to
 * the app's chosen language rather than the device's. With no context, the fallback text is
 * returned even when a resource id is given.
 */
package com.draveria.mobile.validator

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import com.draveria.mobile.utilities.ApplicationLanguageHelper
import com.draveria.mobile.utilities.EnumUtils
import java.util.Locale

open class BaseValidator(
    val context: Context?
) {

    fun errorMessage(message: String, stringResId: Int?): String {
        this.context ?: return message
        val tmpStringResId = stringResId
        return if (tmpStringResId != null) getStringResource(
            this.context,
            tmpStringResId
        ) else message
    }

    private fun getStringResource(context: Context, stringId: Int): String {
        // The language comes from ApplicationLanguageHelper unless cacheLang already holds one.
        val currentLanguage = cacheLang ?: ApplicationLanguageHelper.getLanguage()
        val resources: Resources = context.resources
        // A copy is changed, so the locale switch stays local to the new context instead of
        // altering the shared resources.
        var c = Configuration(resources.configuration)

        // API 24 and later set a LocaleList; older versions use the single-locale setter below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            c = c.apply {
                val newLocale = Locale(currentLanguage.lang)
                setLocales(LocaleList(newLocale))
            }

            val localizedContext = context.createConfigurationContext(c)
            return localizedContext.getString(stringId)
        }

        c.setLocale(Locale(currentLanguage.lang))
        return context.createConfigurationContext(c).getString(stringId)
    }

    companion object {
        private var cacheLang: EnumUtils.Language? = null
    }
}
