/*
 * Shows the confirmation screen after a password change and records a screen view when it opens.
 * The header back button and the OK button both close it, and only the OK button also logs a click
 * event.
 */
package com.draveria.mobile.views.myprofile

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityChangePasswordSuccessBinding
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.views.common.BaseActivity

class ChangePasswordSuccessActivity : BaseActivity() {
    private lateinit var binding: ActivityChangePasswordSuccessBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        TrackAnalytics.getInstance()?.screen("change_password_success_screen")
        // Locking keeps whatever orientation the screen opened in, so turning the device does not
        // rotate this layout.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        binding.include.appTitle.text = resources.getString(R.string.myprofile_change_password)
        binding.include.backButton.setOnClickListener {
            finish()
        }
        UIEvent.setClick(binding.okBtn, 500L) {
            finish()
            // finish() only schedules the close, so this event is still sent after it.
            TrackAnalytics.getInstance()?.event("", "click_change_password_success", "change_password")
        }
    }
}
