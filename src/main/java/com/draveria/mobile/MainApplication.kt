/*
 * Application subclass that picks the app's default locale from the saved language setting. On
 * startup it initializes date-time support, the Facebook SDK with app-event logging, the payment
 * gateway SDK and analytics, and then publishes itself as the shared instance.
 */
package com.draveria.mobile

import android.app.Application
import android.content.Context
import com.akexorcist.localizationactivity.ui.LocalizationApplication
import com.garrovo.pgw.sdk.android.builder.PGWSDKParamsBuilder
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.jakewharton.threetenabp.AndroidThreeTen
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.router.Routes
import com.draveria.mobile.utilities.ApplicationLanguageHelper
import com.draveria.mobile.utilities.EnumUtils
import java.util.Locale

@Suppress("DEPRECATION")
class MainApplication : LocalizationApplication() {
    companion object {
        /**
         * Writable only inside this class and null until onCreate assigns it.
         */
        var instance: MainApplication? = null
            private set
    }

    override fun getDefaultLanguage(context: Context): Locale {
        // The when is exhaustive over the four Language values, so adding a value forces a new
        // branch; for example, TH maps to th-TH.
        return when (ApplicationLanguageHelper.getLanguage()) {
            EnumUtils.Language.EN -> {
                Locale("en", "US")
            }
            EnumUtils.Language.TH -> {
                Locale("th", "TH")
            }
            EnumUtils.Language.CN -> {
                Locale("zh", "CN")
            }
            EnumUtils.Language.JP -> {
                Locale("ja", "JP")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        AndroidThreeTen.init(this)
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
        init2C2PPaymentSDK()
        TrackAnalytics.init(this)
        instance = this
        AndroidThreeTen.init(this)
        Routes()
    }

    private fun init2C2PPaymentSDK() {
        // Builds the payment gateway parameters against the Production API environment.
        val pgwsdkParamsBuilder = PGWSDKParamsBuilder(this, APIEnvironment.Production)
        val pgwsdkParams = pgwsdkParamsBuilder.build()
        PGWSDK.initialize(pgwsdkParams)
    }
}
