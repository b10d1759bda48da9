/*
 * Opens the link carried by a push notification, then closes. onCreate parses the "pam" extra as
 * JSON and passes its required "url" field to openLink. openLink sends links starting with http to
 * an external viewer and hands anything else to the shared Routes instance. The activity finishes
 * in every branch, including when the extra is absent.
 */
package com.draveria.mobile.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.draveria.mobile.databinding.ActivityPushNotificationReaderBinding
import com.draveria.mobile.router.Routes
import org.json.JSONObject

class PushNotificationReaderActivity : AppCompatActivity() {
    lateinit var binding: ActivityPushNotificationReaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPushNotificationReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.getString("pam")?.let {
            val obj = JSONObject(it)

            // getString throws JSONException when its key is absent, so only "url" is
            // required.
            val type = obj.optString("flex")
            val target = obj.getString("url")
            val sentID = obj.optString("pixel")

            openLink(target)
        } ?: run { finish() }
    }

    private fun openLink(link: String?){
        link?.let {
            if (it.startsWith("http", true)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                startActivity(intent)
            } else {
                // getInstance returns null until some Routes has been constructed, and in that
                // case the link is dropped without any message.
                Routes.getInstance()?.router(this, it)
            }
        }
        finish()
    }
}
