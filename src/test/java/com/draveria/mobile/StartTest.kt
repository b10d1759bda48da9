/*
 * Checks that a first launch with no stored state goes from the splash screen to the language
 * screen and shows all four flags.
 */
package com.draveria.mobile

import android.view.View
import com.draveria.mobile.views.language.LanguageActivity
import com.draveria.mobile.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Each test starts from a new process, so no stored state carries over.
     */
    @Before
    fun newProcess() = AppDriver.newProcess()

    @Test
    fun newInstallReachesLanguageScreen() {
        val splash = AppDriver.launch()
        assertTrue(splash is SplashActivity)
        // The cast fails the test unless the next activity is LanguageActivity.
        val language = AppDriver.next() as LanguageActivity
        val root = language.window.decorView
        listOf(R.id.th_flag, R.id.en_flag, R.id.jp_flag, R.id.cn_flag).forEach {
            assertEquals(View.VISIBLE, root.findViewById<View>(it).visibility)
        }
        assertTrue(AppDriver.texts(root).isNotEmpty())
    }
}
