/*
 * Shows a tracking consent request where the user can accept all permissions, cancel, or read the
 * privacy overview. Callers build the launch intent with create, which stores the consent message
 * ID as an extra; onCreate reads it back and onStart asks Pam to load that message. Accept and
 * read stay disabled until the load callback enables them and stores the message both handlers
 * use.
 */
package com.draveria.mobile.views.consent

import ai.pams.android.kotlin.Pam
import ai.pams.android.kotlin.consent.ConsentPermissionName
import ai.pams.android.kotlin.consent.models.ConsentMessage
import ai.pams.android.kotlin.consent.models.LocaleText

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.draveria.mobile.databinding.ActivityTrackingConsentRequestBinding
import com.draveria.mobile.utilities.ApplicationLanguageHelper
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.views.common.BaseActivity

class TrackingConsentRequestActivity : BaseActivity() {

    lateinit var binding: ActivityTrackingConsentRequestBinding

    companion object {
        private const val CONSENT_MESSAGE_ID = "consent_message_id"
        var dontAskAgain: Boolean = false
        /**
         * Stores the ID under the same key that onCreate reads back.
         */
        fun create(context: Context, consentMessageID: String): Intent {
            val intent = Intent(context, TrackingConsentRequestActivity::class.java)
            intent.putExtra(CONSENT_MESSAGE_ID, consentMessageID)
            return intent
        }
    }

    var consentMessageID: String? = null

    var consentMessage: ConsentMessage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrackingConsentRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both stay off until onStart's load callback enables them and sets consentMessage.
        binding.acceptButton.isEnabled = false
        binding.readButton.isEnabled = false

        binding.acceptButton.setOnClickListener {
            // Disables all three buttons so the user can't tap again while the submit is pending;
            // the screen closes only when Pam's callback runs.
            binding.acceptButton.isEnabled = false
            binding.readButton.isEnabled = false
            binding.cancelButton.isEnabled = false

            // Set all consent to true...
            consentMessage?.allowAll()

            Pam.submitConsent(consentMessage) { _, _ ->
                finish()
            }
        }

        binding.cancelButton.setOnClickListener {
            finish()
        }

        binding.readButton.setOnClickListener {
            consentMessage?.let {
                for (item in it.permission) {
                    // Only the first PrivacyOverview permission is used, and break ends the search
                    // even if it has no full description.
                    if (item.name == ConsentPermissionName.PrivacyOverview) {
                        if (item.fullDescriptionEnabled) {
                            var url: String? = null
                            // A Thai app language picks the Thai text and every other language
                            // picks English; if that text is missing, url stays null and no reader
                            // opens.
                            when (ApplicationLanguageHelper.language) {
                                EnumUtils.Language.TH -> {
                                    url = item.fullDescription?.get(LocaleText.Th)
                                }
                                else -> {
                                    url = item.fullDescription?.get(LocaleText.En)
                                }
                            }
                            if (url != null) {
                                val intent = ConsentReaderActivity.create(this@TrackingConsentRequestActivity, url)
                                startActivity(intent)
                            }
                        }
                        break
                    }
                }
            }
        }
        // Read here so that onStart, which runs after onCreate, has the ID to load.
        consentMessageID = intent.getStringExtra(CONSENT_MESSAGE_ID)
    }

    override fun onStart() {
        super.onStart()
        // Load the consent...
        consentMessageID?.let {
            // Runs on every start, so the message is loaded again when the user returns from the
            // reader.
            Pam.loadConsentDetails(it) { consent ->
                binding.acceptButton.isEnabled = true
                binding.readButton.isEnabled = true

                consentMessage = consent as? ConsentMessage
            }
        }
    }
}
