/*
 * Shows a splash screen, then routes the user by the stored auth mode and forwards any "pam" push
 * payload from the launch intent to PushNotificationReaderActivity. When this activity is the task
 * root, a one-second delay on a background scope is followed by a switch to the main thread and a
 * call to initViewModel. initViewModel opens the home or language screen and then the push reader.
 * When other activities already sit below it in the task, only the push reader is opened and the
 * splash finishes at once. splashJob holds the delayed start so onDestroy can cancel it.
 */
package com.draveria.mobile.views.splash

import ai.pams.android.kotlin.Pam
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.draveria.mobile.dao.SecureUserPreference
import com.draveria.mobile.databinding.ActivitySplashBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.notification.PushNotificationReaderActivity
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.language.LanguageActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseActivity(){
    private lateinit var binding : ActivitySplashBinding
    /**
     * Runs on Default, so each block that touches UI switches to Main first.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private var splashJob: Job? = null

    var pushNotiPayload: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps whatever orientation the screen has when the splash starts.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.apply {
            // Stays null when there are no extras or no "pam" key, and then no push reader is
            // opened.
            pushNotiPayload = getString("pam")
        }

        if(isTaskRoot) {
            setContentView(binding.root)

            splashJob = scope.launch {
                delay(1000L)
                withContext(Dispatchers.Main) {
                    initViewModel()
                }
            }
        } else {
            openPushNotificationReader()
            finish()
        }

    }

    override fun onDestroy() {
        // Cancelling during the one-second delay stops initViewModel from running on a destroyed
        // activity.
        splashJob?.cancel()
        super.onDestroy()
    }

    private fun openPushNotificationReader(){
        if(pushNotiPayload == null) return
        // The task-root path waits 300 ms on the background scope before starting the reader; the
        // other path starts it at once.
        if(isTaskRoot) {
            scope.launch {
                delay(300)
                withContext(Dispatchers.Main) {
                    val intent = Intent(this@SplashActivity,PushNotificationReaderActivity::class.java).apply {
                        putExtra("pam", pushNotiPayload)
                    }
                    startActivity(intent)
                }
            }
        } else {
            val intent = Intent(this, PushNotificationReaderActivity::class.java)
            intent.putExtra("pam", pushNotiPayload)
            startActivity(intent)
        }
    }
    fun initViewModel(){
        val authenMode = Injector.getInjector(this).localRepository.getAuthenMode()
        // Any other mode hits the empty else branch, so no screen is started.
        when(authenMode){
            EnumUtils.UserAuthMode.ANONYNOUS,EnumUtils.UserAuthMode.LOGGED_IN -> {
                val pref = SecureUserPreference(this)
                val memberId = pref.getStringValue("member_id","")
                // The empty-string default means no member id is stored, and the Pam login is
                // skipped.
                if (memberId != ""){

                    Pam.userLogin(memberId)

                }

                gotoHomePage()
            }
            EnumUtils.UserAuthMode.LOGGED_OUT -> {
                gotoLanguagePage()
            }
            else -> {}
        }
        // Runs after the home or language screen has been started, so the reader opens after it.
        if (pushNotiPayload  != null){
            openPushNotificationReader()
        }
    }

    private fun gotoLanguagePage(){
        startActivity(Intent(this@SplashActivity, LanguageActivity::class.java))
        finish()
    }

    private fun gotoHomePage(){
        val intent = Intent(this@SplashActivity, NavigationActivity::class.java)
        intent.putExtra(NavigationActivity.DEFAULT_MENU_KEY,NavigationActivity.MENU_HOME)
        startActivity(intent)
        // Also finishes the activities below this one that share its affinity.
        finishAffinity()
        finish()
    }

}
