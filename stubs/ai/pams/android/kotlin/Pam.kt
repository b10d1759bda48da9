// Stand-in for the PAM SDK's Pam (the SDK is not served). Everything stays on the device: tracked
// events are appended to pam_events.jsonl in the app's files, consent messages come from the data
// file (system property "pam.data", else stubs/pam-data.json under the working directory), and
// consent answers, the contact and the push inbox are kept in the "pam" SharedPreferences.
package ai.pams.android.kotlin

import ai.pams.android.kotlin.consent.models.ConsentMessage
import ai.pams.android.kotlin.consent.models.UserConsentPermissions
import ai.pams.android.kotlin.models.notification.NotificationItem
import ai.pams.android.kotlin.queue.QueueTrackerManager
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import org.json.JSONArray
import org.json.JSONObject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import java.io.File
import java.lang.ref.WeakReference
import java.util.TimeZone
import java.util.UUID

class Pam {
    companion object {
        val shared = Pam()

        /** The contact this device tracks as; null until the first event is tracked. */
        val contactID: String?
            get() = shared.contactID

        @JvmName("contactIDOrNull")
        fun getContactID(): String? = shared.contactID

        fun initialize(application: Application, enableLog: Boolean) {
            shared.setup(application, enableLog)
        }

        fun track(eventName: String, payload: Map<String, Any?>? = null, trackerCallback: ((PamResponse) -> Unit)? = null) {
            val values = payload?.filterValues { it != null }?.mapValues { it.value!! }
            shared.onMain { shared.queue.enqueue(eventName, values, trackerCallback = trackerCallback) }
        }

        /** Links later events to the customer; onLogin runs once the "login" event is tracked. */
        fun userLogin(customerID: String, onLogin: (() -> Unit)? = null) {
            shared.customerID = customerID
            shared.save()
            track("login") { onLogin?.invoke() }
        }

        /** The "logout" event is the last one of this contact; the next event starts a new one. */
        fun userLogout() {
            track("logout") {
                shared.customerID = null
                shared.contactID = null
                shared.save()
            }
        }

        /** Asks for POST_NOTIFICATIONS (API 33+) from the activity created last. */
        fun askNotificationPermission() {
            val activity = shared.current?.get() ?: return
            val permission = Manifest.permission.POST_NOTIFICATIONS
            if (Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(permission), 1033)
            }
        }

        /** Gives null when the data file or the message is missing. */
        fun loadConsentDetails(consentMessageID: String, callback: (ConsentMessage?) -> Unit) {
            callback(readConsentMessage(consentMessageID))
        }

        /**
         * Until the user has submitted this message: code "NOT_FOUND", needToReview true and no
         * permissions. After: the message's permissions carrying the submitted choices.
         */
        fun loadConsentPermissions(consentMessageID: String, callback: (UserConsentPermissions) -> Unit) {
            val answer = shared.prefs?.getString(shared.consentKey(consentMessageID), null)
                ?: return callback(UserConsentPermissions("NOT_FOUND", true, null))
            val choices = JSONObject(answer)
            val permissions = readConsentMessage(consentMessageID)?.permission
            permissions?.forEach { it.allow = choices.optBoolean(it.name.key, it.allow) }
            callback(UserConsentPermissions("200", false, permissions))
        }

        /** Keeps each permission's allow for the current customer, or contact, and message. */
        fun submitConsent(consentMessage: ConsentMessage?, callback: (ConsentMessage?, String?) -> Unit) {
            val prefs = shared.prefs
            if (consentMessage == null || prefs == null) return callback(null, "No consent message to submit")
            val choices = JSONObject()
            consentMessage.permission.forEach { choices.put(it.name.key, it.allow) }
            prefs.edit().putString(shared.consentKey(consentMessage.id), choices.toString()).apply()
            callback(consentMessage, null)
        }

        /** The pushes that arrived while no customer was logged in, newest first. */
        fun loadPushNotifications(context: Context, callback: (List<NotificationItem>) -> Unit) {
            callback(inboxItems(context, null))
        }

        /** The pushes that arrived while this customer was logged in, newest first. */
        fun loadPushNotificationsFromCustomerID(context: Context, customerID: String, callback: (List<NotificationItem>) -> Unit) {
            callback(inboxItems(context, customerID))
        }

        internal fun prefs(context: Context) = context.getSharedPreferences("pam", Context.MODE_PRIVATE)

        internal fun inbox(context: Context) = JSONArray(prefs(context).getString("inbox", "[]"))

        /** Stores an arrived push with the customer logged in at the time. */
        internal fun addToInbox(context: Context, item: JSONObject) {
            val items = inbox(context).put(item.put("customer", prefs(context).getString("customer_id", null)))
            prefs(context).edit().putString("inbox", items.toString()).apply()
        }

        /** Opening a push (its pixel, or its deliverId) marks it read. */
        internal fun markRead(context: Context, pixel: String) {
            val items = inbox(context)
            for (i in 0 until items.length()) {
                val item = items.getJSONObject(i)
                if (item.optString("pixel") == pixel || item.optString("deliver_id") == pixel) item.put("is_open", true)
            }
            prefs(context).edit().putString("inbox", items.toString()).apply()
        }

        private fun inboxItems(context: Context, customerID: String?): List<NotificationItem> {
            val items = inbox(context)
            return (items.length() - 1 downTo 0).map { items.getJSONObject(it) }
                .filter { (if (it.isNull("customer")) null else it.optString("customer")) == customerID }
                .map {
                    NotificationItem(
                        deliverId = it.optString("deliver_id"),
                        title = it.optString("title", null),
                        description = it.optString("description", null),
                        date = localTime(it.optLong("date")),
                        url = it.optString("url", null),
                        thumbnailUrl = it.optString("thumbnail_url", null),
                        pixel = it.optString("pixel", null),
                        flex = it.optString("flex", null),
                        isOpen = it.optBoolean("is_open", false)
                    )
                }
        }

        /** Uses the device's offset directly, so no time-zone data needs to be loaded. */
        private fun localTime(millis: Long): LocalDateTime {
            val offset = ZoneOffset.ofTotalSeconds(TimeZone.getDefault().getOffset(millis) / 1000)
            return LocalDateTime.ofEpochSecond(millis / 1000, 0, offset)
        }

        private fun readConsentMessage(id: String): ConsentMessage? {
            val file = File(System.getProperty("pam.data") ?: "stubs/pam-data.json")
            val json = try {
                JSONObject(file.readText()).optJSONObject(id)
            } catch (e: Exception) {
                if (shared.isLogEnable()) Log.d("PAM", "No consent data at ${file.absolutePath}: $e")
                null
            }
            return json?.let { ConsentMessage.parse(id, it) }
        }
    }

    private val queue = QueueTrackerManager()
    private val main by lazy { Handler(Looper.getMainLooper()) }
    private var app: Application? = null
    private var enableLog = false
    private var current: WeakReference<Activity>? = null
    private val prefs get() = app?.let { prefs(it) }

    var customerID: String? = null
        private set
    private var contactID: String? = null

    init {
        queue.onNext = { eventName, delay, payload, trackerCallback ->
            record(eventName, payload)
            trackerCallback?.invoke(PamResponse("200", "success", contactID))
            if (delay > 0) main.postDelayed({ queue.next() }, delay) else queue.next()
        }
    }

    fun isLogEnable(): Boolean = enableLog

    private fun setup(application: Application, enableLog: Boolean) {
        app = application
        this.enableLog = enableLog
        customerID = prefs?.getString("customer_id", null)
        contactID = prefs?.getString("contact_id", null)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                current = WeakReference(activity)
                // A push opened from the tray or the inbox carries "pam" with its pixel.
                val pam = activity.intent?.getStringExtra("pam") ?: return
                val pixel = try { JSONObject(pam).optString("pixel") } catch (e: Exception) { "" }
                if (pixel.isNotEmpty()) markRead(activity, pixel)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) { current = WeakReference(activity) }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Appends the event, under this contact and customer, to the log. Dropped before initialize. */
    private fun record(eventName: String, payload: Map<String, Any>?) {
        val app = app ?: return
        val event = JSONObject()
            .put("event", eventName)
            .put("contact_id", contact())
            .put("customer_id", customerID)
            .put("time", System.currentTimeMillis())
            .put("payload", JSONObject(payload ?: emptyMap<String, Any>()))
        File(app.filesDir, "pam_events.jsonl").appendText("$event\n")
        if (isLogEnable()) Log.d("PAM", "Tracked $event")
    }

    private fun save() {
        prefs?.edit()?.putString("customer_id", customerID)?.putString("contact_id", contactID)?.apply()
    }

    /** The contact is made by the first event (or consent) that needs one. */
    private fun contact(): String = contactID ?: UUID.randomUUID().toString().also {
        contactID = it
        save()
    }

    private fun consentKey(messageID: String) = "consent.${customerID ?: contact()}.$messageID"

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }
}
