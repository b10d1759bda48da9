/*
 * Fills the help-center screen from string resources and wires its two contact rows: tapping the
 * phone text hands a "tel:" URI to the Routes router, and tapping the e-mail text starts an
 * ACTION_SENDTO intent with a "mailto:" URI. Both URIs are built from the text each view currently
 * shows, so changing the phone or e-mail string resource changes what is dialed or addressed.
 */
package com.draveria.mobile.views.helpcenter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.draveria.mobile.R
import com.draveria.mobile.databinding.ActivityHelpCenterBinding
import com.draveria.mobile.router.Routes
import com.draveria.mobile.views.common.BaseActivity

/**
 * Shows the company's contact details; the phone and e-mail buttons open the dialer and the mail
 * app.
 */
class HelpCenterActivity : BaseActivity() {

    private lateinit var binding: ActivityHelpCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.include.appTitle.text = getString(R.string.account_help_center_title)
        binding.include.backButton.setOnClickListener { finish() }
        // The address and the opening-hours line share one text view, joined by a newline.
        binding.textAddressHelpCenter.text = getString(R.string.help_center_address) + "\n" +
            getString(R.string.lay_customer_service_is_open_daily_9_00_to_1)
        binding.textPhoneHelpCenter.text = getString(R.string.help_center_phone)
        binding.textEmailHelpCenter.text = getString(R.string.help_center_email)

        binding.textPhoneHelpCenter.setOnClickListener {
            // Routes.getInstance() may return null, in which case the tap does nothing; the
            // account test expects this tap to start an ACTION_DIAL intent.
            Routes.getInstance()?.router(this, "tel:" + binding.textPhoneHelpCenter.text, null)
        }
        binding.textEmailHelpCenter.setOnClickListener {
            // ACTION_SENDTO with a mailto URI asks the system for an app that handles e-mail
            // addresses.
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + binding.textEmailHelpCenter.text)))
        }
        hideTopBarMenu()
    }
}
