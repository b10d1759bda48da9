/*
 * Lets the user review and change their answers to one consent message and submit them. onStart
 * loads the message details and then its current permissions. It copies each saved allow value
 * into the message and hands the message to the adapter, whose switches edit those same permission
 * objects. Save submits that message and closes the screen on success. The loading indicator shows
 * while a request is running.
 */
package com.draveria.mobile.views.consent

import ai.pams.android.kotlin.Pam
import ai.pams.android.kotlin.consent.models.ConsentMessage
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.draveria.mobile.databinding.ActivityContactConsentEditBinding
import com.draveria.mobile.views.common.BaseActivity

class ContactConsentEditActivity : BaseActivity(){
    lateinit var  binding: ActivityContactConsentEditBinding
    var consentMessage: ConsentMessage? = null
    var consentMessageID: String? = null
    val adapter = ConsentAdapter()
    companion object{
        fun create(context: Context, consentMessageID: String): Intent {
            return Intent(context, ContactConsentEditActivity::class.java).apply {
                putExtra("consent_message_id", consentMessageID)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactConsentEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        consentMessageID = intent.getStringExtra("consent_message_id")
        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.saveButton.setOnClickListener{
            binding.loading.visibility = View.VISIBLE
            // consentMessage stays null until both loads in onStart finish. The screen closes
            // only when pamError is not set.
            Pam.submitConsent(consentMessage) { consent, pamError ->
                binding.loading.visibility = View.GONE
                if (pamError == null) {
                    finish()
                }
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // Without an ID nothing is loaded and the spinner stays hidden.
        binding.loading.visibility = if (consentMessageID != null) View.VISIBLE else View.GONE
        consentMessageID?.let { messageID ->
            Pam.loadConsentDetails(messageID) { consent ->
                Pam.loadConsentPermissions(messageID) { permission ->
                    val message = consent as? ConsentMessage ?: run {
                        binding.loading.visibility = View.GONE
                        return@loadConsentPermissions
                    }
                    // Saved choices override the message defaults by permission name; a null list
                    // skips the merge.
                    permission.permissions.orEmpty().map {
                        message.setPermission(it.name, it.allow)
                    }
                    consentMessage = message
                    adapter.setData(message)
                    binding.loading.visibility = View.GONE
                }
            }
        }
    }

}
