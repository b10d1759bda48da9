/*
 * Drives the app's PAM features end to end under Robolectric: the tracking consent request on the
 * main screen, contact consent editing, the push inbox, and opening a push. PamDevice prepares
 * each test with the shop server's port as BASE_URL and a new app process. It then starts screens
 * and follows the activities they launch by draining the started-activity queue. Pushes enter
 * through the app's messaging service. Consent answers and read marks are checked through Pam and
 * through the screens that show them, so each test's order of deliver, open, wait and assert
 * matters.
 */
package com.draveria.mobile

import ai.pams.android.kotlin.Pam
import ai.pams.android.kotlin.consent.ConsentPermissionName
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.notification.AppFirebaseMessagingService
import com.draveria.mobile.notification.PushNotificationReaderActivity
import com.draveria.mobile.utilities.AppConfig
import com.draveria.mobile.utilities.EnumUtils.UserAuthMode
import com.draveria.mobile.viewmodel.NotificationViewModel
import com.draveria.mobile.views.consent.ConsentReaderActivity
import com.draveria.mobile.views.consent.ContactConsentEditActivity
import com.draveria.mobile.views.consent.TrackingConsentRequestActivity
import com.draveria.mobile.views.season.SeasonFragment
import com.draveria.mobile.views.splash.SplashActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity
import com.draveria.mobile.views.ui.navigation.notification.NotificationActivity
import com.draveria.mobile.views.ui.navigation.voucher.VoucherFragment
import com.draveria.mobile.views.voucher.VoucherDetailActivity
import com.google.firebase.messaging.FirebaseMessagingService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** A new install with the shop server, a guest on the main screen, and pushes as the push service delivers them. */
private object PamDevice {
    /**
     * The consent message id that contactConsent opens the edit screen for; rows expects that
     * screen's list to reach six children.
     */
    private const val CONTACT_CONSENT = "2ALrCfgoKY16NFJLaPW9juldwBB"

    fun install() {
        // The server is started first so that the port it reports is in BASE_URL before newProcess
        // runs.
        AppConfig.BASE_URL = "http://localhost:" + ShopServer.start(0).port()
        AppDriver.newProcess()
        AppDriver.freshAnalytics()
    }

    /** Starts the app the way SplashActivity does with a stored guest state. */
    fun guest(): NavigationActivity {
        // Storing the anonymous mode before launch sends the start to the main screen as a guest;
        // without it a new install stops at the language screen, as StartTest shows.
        Injector.getInjector(AppDriver.app).localRepository.saveAuthenMode(UserAuthMode.ANONYNOUS)
        AppDriver.launch()
        // The cast fails the test when no NavigationActivity starts within the default ten
        // seconds.
        return started(NavigationActivity::class.java) as NavigationActivity
    }

    /** The activity of class [cls] the app starts within [seconds], others started on the way skipped. */
    fun started(cls: Class<out Activity>, seconds: Int = 10): Activity? {
        var found: Intent? = null
        AppDriver.idleUntil(seconds) {
            // Each poll drains started intents until nextStartedActivity gives null or one names
            // cls. Intents before the match are consumed and lost, and those after it stay queued
            // for the next call: with A, B, C queued, asking for B drops A and leaves C.
            found = generateSequence { shadowOf(AppDriver.app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            found != null
        }
        // Only the matching intent becomes a running activity; null means none came within the
        // time, which the absence checks rely on.
        return found?.let { AppDriver.start(it) }
    }

    fun contactConsent() = AppDriver.start(ContactConsentEditActivity.create(AppDriver.app, CONTACT_CONSENT)) as ContactConsentEditActivity

    /** The permission rows of the consent list, by the name shown. */
    fun rows(screen: Activity): Map<String, View> {
        val list = screen.findViewById<RecyclerView>(R.id.list_view)
        // Waits for six children, then keys children 1 to 5 by title and leaves out child 0; a
        // repeated title keeps the last row.
        assertTrue(AppDriver.idleUntil { list.childCount == 6 })
        return (1 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.title).text.toString() }
    }

    /**
     * row!! fails at once when rows has no entry for the title looked up.
     */
    fun switch(row: View?) = row!!.findViewById<CompoundButton>(R.id.switch_btn)

    /** Delivers a push to the app's messaging service as the push service does; [flex] false sends none. */
    fun push(title: String, url: String, pixel: String, flex: Boolean = true) {
        val pam = JSONObject().put("pixel", pixel).put("url", url)
        // Without flex the push carries only pixel and url, which is the case the inbox test opens
        // last.
        if (flex) pam.put("flex", "root() text(text=\"$title\" size=\"title\")")
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("title", title).putExtra("message", "$title for members").putExtra("pam", pam.toString())
        // The service is created and given the intent as a start command, with flags 0 and start
        // id 1.
        Robolectric.buildService(AppFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }
}

/**
 * A tall screen lets each RecyclerView lay out all its rows, which the childCount waits depend on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class PamJobsTest {
    /**
     * Each test gets a new server and a new process.
     */
    @Before
    fun setUp() = PamDevice.install()

    @After
    fun stop() = ShopServer.stop()

    /** A guest who has not answered is asked on the main screen; read more, accept all; not asked on the next launch. */
    @Test
    fun mainScreenAsksTrackingConsentUntilAnswered() {
        PamDevice.guest()
        val ask = PamDevice.started(TrackingConsentRequestActivity::class.java)!!
        val accept = ask.findViewById<View>(R.id.accept_button)
        // The test waits for Accept to become enabled, so the later click does not land on a
        // disabled button.
        assertTrue(AppDriver.idleUntil { accept.isEnabled })
        assertTrue(AppDriver.texts(ask.window.decorView).any { it.startsWith("We would like to use your activity in the app") })
        ask.findViewById<View>(R.id.read_button).performClick()
        // Read more opens the reader over the request, which stays open, so Accept is clicked on
        // it afterwards.
        val reader = PamDevice.started(ConsentReaderActivity::class.java)!!
        assertTrue(AppDriver.texts(reader.window.decorView).any { it.contains("We collect the pages you view") })
        accept.performClick()
        assertTrue(ask.isFinishing)
        var marketing: Boolean? = null
        // The callback runs before the call returns. marketing stays null if no answer was
        // submitted, because permissions are then null.
        Pam.loadConsentPermissions("YOUR_PAM_CONSENT_MESSAGE_ID") { r ->
            marketing = r.permissions?.first { it.name == ConsentPermissionName.MarketingCookies }?.allow
        }
        assertEquals(true, marketing)

        AppDriver.newProcess()
        PamDevice.guest()
        // Three seconds instead of ten, since proving absence means waiting out the whole window.
        assertNull(PamDevice.started(TrackingConsentRequestActivity::class.java, 3))
    }

    /** "Not now" answers nothing: the next launch asks again. */
    @Test
    fun trackingConsentPutOffIsAskedAgain() {
        PamDevice.guest()
        val ask = PamDevice.started(TrackingConsentRequestActivity::class.java)!!
        // Cancel finishes the request without submitting, so the next launch must ask again.
        ask.findViewById<View>(R.id.cancel_button).performClick()
        assertTrue(ask.isFinishing)
        AppDriver.newProcess()
        PamDevice.guest()
        assertTrue(PamDevice.started(TrackingConsentRequestActivity::class.java) is TrackingConsentRequestActivity)
    }

    /** A permission switched on and saved is submitted, and the reopened screen shows it. */
    @Test
    fun contactConsentSavedAndShownAgain() {
        val edit = PamDevice.contactConsent()
        val email = PamDevice.switch(PamDevice.rows(edit)["Email"])
        assertFalse(email.isChecked)
        // The click changes only the screen; save submits the choice, and a newly opened screen
        // must read it back.
        email.performClick()
        edit.findViewById<View>(R.id.save_button).performClick()
        assertTrue(edit.isFinishing)

        val rows = PamDevice.rows(PamDevice.contactConsent())
        assertTrue(PamDevice.switch(rows["Email"]).isChecked)
        // SMS staying off shows that only the clicked permission changed.
        assertFalse(PamDevice.switch(rows["SMS"]).isChecked)
    }

    /** A required permission snaps back on and is saved as allowed. */
    @Test
    fun requiredPermissionCannotBeSwitchedOff() {
        val edit = PamDevice.contactConsent()
        val terms = PamDevice.switch(PamDevice.rows(edit)["Terms and Conditions"])
        assertTrue(terms.isChecked)
        // The click on a required permission is expected to leave it on.
        terms.performClick()
        assertTrue(terms.isChecked)
        edit.findViewById<View>(R.id.save_button).performClick()
        assertTrue(PamDevice.switch(PamDevice.rows(PamDevice.contactConsent())["Terms and Conditions"]).isChecked)
    }

    /** The bell opens the inbox, unread pushes marked and counted; a tap opens the reader, which follows the link. */
    @Test
    fun bellOpensInboxAndATapFollowsThePush() {
        val main = PamDevice.guest()
        PamDevice.push("Summer sale", "draveria://campaign?id=K1", "px-1")
        // Both pushes arrive as a guest, so both are stored with no customer and appear in the
        // guest inbox; the second has no flex.
        PamDevice.push("New arrivals", "draveria://mycard", "px-2", flex = false)
        main.findViewById<View>(R.id.noti_icon_container).performClick()
        val inbox = PamDevice.started(NotificationActivity::class.java)!!
        val list = inbox.findViewById<RecyclerView>(R.id.notification_Recyclerview)
        assertTrue(AppDriver.idleUntil { list.childCount == 2 })
        // The inbox lists pushes newest first, so the later push is row 0.
        assertEquals(listOf("New arrivals", "Summer sale"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.title_textview).text.toString() })
        // A row's read state shows in its background alpha: 255 for unread and 0 for read, as
        // asserted after opening.
        val unread = (0..1).map { (list.getChildAt(it).background as ColorDrawable).alpha == 255 }
        assertEquals(listOf(true, true), unread)
        assertTrue(AppDriver.idleUntil { main.findViewById<TextView>(R.id.noti_number_text).text == "2" })
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.noti_badge).visibility)

        // Row 1 is "Summer sale". The reader it starts marks that pixel read when created, follows
        // the campaign link to SeasonFragment, and finishes.
        list.getChildAt(1).performClick()
        assertTrue(PamDevice.started(PushNotificationReaderActivity::class.java)!!.isFinishing)
        assertTrue(AppDriver.idleUntil { main.supportFragmentManager.fragments.any { it is SeasonFragment && it.isVisible } })

        main.findViewById<View>(R.id.noti_icon_container).performClick()
        val again = PamDevice.started(NotificationActivity::class.java)!!.findViewById<RecyclerView>(R.id.notification_Recyclerview)
        assertTrue(AppDriver.idleUntil { again.childCount == 2 })
        // After reopening, only row 0 ("New arrivals") is still unread, and the badge drops from 2
        // to 1.
        assertEquals(listOf(255, 0), (0..1).map { (again.getChildAt(it).background as ColorDrawable).alpha })
        assertTrue(AppDriver.idleUntil { main.findViewById<TextView>(R.id.noti_number_text).text == "1" })
        again.getChildAt(0).performClick() // the push without flex
        assertTrue(PamDevice.started(PushNotificationReaderActivity::class.java)!!.isFinishing)
    }

    /** A delivered push is posted; opening it starts the app with "pam", which opens the reader and its link. */
    @Test
    fun openedPushStartsAppAndOpensItsLink() {
        // Starts the reader straight from an intent with a "pam" extra, as opening a push does,
        // with an empty flex.
        fun read(url: String) = AppDriver.start(Intent(AppDriver.app, PushNotificationReaderActivity::class.java)
            .putExtra("pam", JSONObject().put("pixel", "px-2").put("url", url).put("flex", "").toString()))
        assertTrue(read("draveria://voucher?id=V3").isFinishing) // before any main screen (signed out): nothing opens, no crash
        // From here on, the stored guest mode lets a launch reach the main screen.
        Injector.getInjector(AppDriver.app).localRepository.saveAuthenMode(UserAuthMode.ANONYNOUS)
        PamDevice.push("Summer sale", "draveria://campaign?id=K1", "px-1")
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(AppDriver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Summer sale", posted.extras.getString("android.title"))
        // The content intent is read from the pending intent's shadow and started as a tap on the
        // notification would start it.
        val open = shadowOf(posted.contentIntent).savedIntent
        assertTrue(AppDriver.start(open) is SplashActivity)
        val main = PamDevice.started(NavigationActivity::class.java) as NavigationActivity
        // The splash leads to the main screen, which starts the reader carrying the push.
        assertTrue(PamDevice.started(PushNotificationReaderActivity::class.java)!!.isFinishing)
        assertTrue(AppDriver.idleUntil { main.supportFragmentManager.fragments.any { it is SeasonFragment && it.isVisible } })
        // With the main screen up, a vouchers link switches to VoucherFragment, while a voucher
        // link with an id starts the detail screen.
        read("draveria://vouchers")
        assertTrue(AppDriver.idleUntil { main.supportFragmentManager.fragments.any { it is VoucherFragment && it.isVisible } })
        read("draveria://voucher?id=V3")
        val voucher = PamDevice.started(VoucherDetailActivity::class.java)!!.window.decorView
        assertTrue(AppDriver.idleUntil { "Free coffee" in AppDriver.texts(voucher) })
    }
}
