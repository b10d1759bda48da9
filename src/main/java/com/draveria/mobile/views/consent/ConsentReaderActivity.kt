/*
 * Shows a block of HTML consent text on its own screen. create puts the text into the intent under
 * the key consentMessage. onCreate reads it back, treating a missing extra as empty, and parses it
 * as HTML into the layout's bound variable.
 */
package com.draveria.mobile.views.consent

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.draveria.mobile.databinding.ActivityConsentReaderBinding

class ConsentReaderActivity : AppCompatActivity() {
    lateinit var binding: ActivityConsentReaderBinding
    private var consentMessage: String = ""
    companion object{
        fun create(context: Context, consentMessage: String): Intent {
            return Intent(context, ConsentReaderActivity::class.java).apply {
                putExtra("consentMessage", consentMessage)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsentReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        consentMessage = intent.getStringExtra("consentMessage") ?: ""
        // Flag 0 is the legacy mode on API 24 and up; older versions use the deprecated
        // one-argument call.
        binding.consentMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(consentMessage, 0)
            else @Suppress("DEPRECATION") Html.fromHtml(consentMessage);

    }
}
