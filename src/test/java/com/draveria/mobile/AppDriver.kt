package com.draveria.mobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.repositories.APIRepository
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.validator.BaseValidator
import com.draveria.mobile.viewmodel.LiveEventViewModel
import com.draveria.mobile.viewmodel.NotificationViewModel
import com.draveria.mobile.viewmodel.ShoppingCartViewModel
import com.draveria.mobile.views.consent.TrackingConsentRequestActivity
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import java.time.Duration
import java.util.Locale

/**
 * Drives the app as Robolectric's host: starts the manifest's launcher activity and each activity
 * the app starts after it, running the main looper while the app's coroutines do their work.
 */
object AppDriver {
    val app: MainApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Robolectric gives each test a new Application but keeps the app's static singletons: clear
     * them, as a new process starts without them, and set analytics and Picasso up on the new Application (Robolectric
     * installs no content provider by itself).
     */
    fun newProcess() {
        listOf(
            LocalRepository::class.java to "instance", LocalRepository::class.java to "cacheAuthenMode",
            APIRepository::class.java to "instance",
            BaseValidator::class.java to "cacheLang", LiveEventViewModel::class.java to "instance",
            NotificationViewModel::class.java to "instanceRef", ShoppingCartViewModel::class.java to "instance"
        ).forEach { (cls, name) -> cls.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
        Locale.setDefault(Locale.US)
        TrackingConsentRequestActivity.dontAskAgain = false
        freshPicasso()
    }

    /** Sets analytics (and with it PAM) up on the new Application, as a new process does. */
    fun freshAnalytics() {
        TrackAnalytics::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        TrackAnalytics.init(app)
    }

    /**
     * A new Picasso on the new Application. The old one's stats thread may have lost messages to
     * Robolectric's looper reset, and Picasso 2.71828 then divides by a zero bitmap count there.
     */
    fun freshPicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    fun launch(extras: Intent.() -> Unit = {}): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        return start(intent)
    }

    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The controller that started [activity]. */
    private fun controller(activity: Activity) =
        ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>

    /** Leaves [activity] and comes back to it (pause to resume), through the controller that started it. */
    fun leaveAndReturn(activity: Activity) {
        controller(activity).pause().stop().restart().start().resume()
    }

    /** Turns the device: the system makes [activity] again from its saved state. */
    fun turn(activity: Activity): Activity = controller(activity).recreate().get()

    /** Runs the main looper until [done] holds, for at most [seconds]. */
    fun idleUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Waits for the app to start an activity of its own and starts it the way the system would;
     * intents for the system's screens (such as a permission request) are passed over.
     */
    fun next(seconds: Int = 10): Activity {
        var intent: Intent? = null
        idleUntil(seconds) { intent = shadowOf(app).nextStartedActivity; intent?.component != null }
        return start(intent ?: error("no activity was started"))
    }

    /** The texts of the shown TextViews (buttons included), top to bottom. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
