// Stand-in for the PAM SDK's PAMMessagingService (the SDK is not served): keeps each arrived push in
// the device inbox (Pam.loadPushNotifications) and shows it; a tap opens the app with the push's
// {"pixel","url","flex"} under the "pam" extra.
package ai.pams.android.kotlin.services

import ai.pams.android.kotlin.Pam
import ai.pams.android.kotlin.flex.parser.FlexParser
import ai.pams.android.kotlin.flex.parser.PImage
import ai.pams.android.kotlin.models.notification.Payload
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.json.JSONObject
import java.util.UUID

open class PAMMessagingService : FirebaseMessagingService() {

    /**
     * The data keys are those of Payload: "title", "message" and "pam" (a JSON string with flex,
     * pixel and url); a notification part fills a missing title or message. The thumbnail is the src
     * of the flex content's first image.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val json = JSONObject()
        remoteMessage.data.forEach { (key, value) ->
            if (key != "pam") json.put(key, value)
            else try { json.put(key, JSONObject(value)) } catch (e: Exception) { }
        }
        val notification = remoteMessage.notification
        val payload = Gson().fromJson(json.toString(), Payload::class.java).let {
            it.copy(title = it.title ?: notification?.title, message = it.message ?: notification?.body)
        }
        val pam = payload.pam
        val deliverId = UUID.randomUUID().toString()
        val pixel = pam?.pixel ?: deliverId
        val thumbnail = pam?.flex?.let { flex ->
            FlexParser(this).parse(flex)?.childs?.firstOrNull { it is PImage }?.props?.get("src")
        }
        Pam.addToInbox(this, JSONObject()
            .put("deliver_id", deliverId)
            .put("title", payload.title)
            .put("description", payload.message)
            .put("date", System.currentTimeMillis())
            .put("url", pam?.url)
            .put("thumbnail_url", thumbnail)
            .put("pixel", pixel)
            .put("flex", pam?.flex)
            .put("is_open", false))
        show(payload, JSONObject().put("pixel", pixel).put("url", pam?.url ?: "").put("flex", pam?.flex ?: ""))
    }

    private fun show(payload: Payload, pam: JSONObject) {
        val launch = packageManager.getLaunchIntentForPackage(packageName)?.putExtra("pam", pam.toString()) ?: return
        val channel = "pam_push"
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(NotificationChannel(channel, "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val id = pam.optString("pixel").hashCode()
        val tap = PendingIntent.getActivity(this, id, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(this, channel)
            .setSmallIcon(applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
            .setContentTitle(payload.title)
            .setContentText(payload.message)
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(this).notify(id, notification)
    }
}
