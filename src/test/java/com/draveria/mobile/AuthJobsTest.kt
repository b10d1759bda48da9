/*
 * Drives the real activities under Robolectric against a ShopServer restarted for each test,
 * tapping and typing on the app's own views while AppDriver runs the main looper. A flow is
 * followed by catching the intents the app starts and starting those activities in turn, so a
 * screen counts as opened only when its intent shows up. The local repository outlives each test,
 * so setUp and tearDown both sign out; tearDown also resets the LINE and Facebook cancel flags,
 * the Facebook token, the saved language and the default locale.
 */
package com.draveria.mobile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.dao.ECommerceApiCaller
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.ProfileRequestModel
import com.draveria.mobile.utilities.AppConfig
import com.draveria.mobile.utilities.ApplicationLanguageHelper
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.views.language.LanguageActivity
import com.draveria.mobile.views.login.LoginActivity
import com.draveria.mobile.views.myprofile.ChangePasswordActivity
import com.draveria.mobile.views.myprofile.ChangePasswordSuccessActivity
import com.draveria.mobile.views.myprofile.RequestOTPChangePasswordActivity
import com.draveria.mobile.views.register.CreateMemberActivity
import com.draveria.mobile.views.register.MailFragment
import com.draveria.mobile.views.register.PhoneFragment
import com.draveria.mobile.views.register.PhoneVerifyOTPActivity
import com.draveria.mobile.views.register.RegisterFormActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.gson.JsonParser
import com.linecorp.linesdk.auth.LineLoginActivity
import com.linecorp.linesdk.auth.LineLoginApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer
import java.util.Locale

/** Language, log-in, social log-in, sign-up and both password changes. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    /**
     * The tests rely on the server accepting this mobile with Passw0rd1 and on ShopServer.lastOtp
     * being keyed by this mobile or the mail below.
     */
    private val jane = "0812345678"
    private val janeMail = "jane@mail.example"
    /**
     * Read when the test object is built, before any test changes the default, so tearDown can put
     * it back.
     */
    private val locale = Locale.getDefault()
    /**
     * A getter, not a stored value: each use asks the Injector for the repository on the current
     * Application.
     */
    private val repo get() = Injector.getInjector(AppDriver.app).localRepository

    /** The app's LocalRepository is a process-wide singleton: every test starts and ends signed out. */
    private fun signOut() = repo.run { removeAccessToken(); removeLineToken() }

    @Before
    fun setUp() {
        AppConfig.BASE_URL = "http://localhost:" + ShopServer.start(0).port()
        // Clears any token a test class run earlier left in the shared repository.
        signOut()
    }

    @After
    fun tearDown() {
        ShopServer.stop()
        signOut()
        // While true these flags make the LINE and Facebook sign-in screens cancel; left set they
        // would cancel sign-ins in later tests.
        LineLoginApi.cancelSignIn = false
        LoginManager.cancelSignIn = false
        AccessToken.setCurrentAccessToken(null)
        // The language test saves JP, so the default language is saved back for the tests after
        // it.
        ApplicationLanguageHelper.saveLanguage(AppConfig.DEFAULT_LANG)
        Locale.setDefault(locale)
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    private val Activity.root: View get() = window.decorView
    private fun login() = AppDriver.start(Intent(AppDriver.app, LoginActivity::class.java))

    /** Waits for the app to start [cls], passing over other starts; null when it never does. */
    private fun started(cls: Class<*>, seconds: Int = 10): Intent? {
        var found: Intent? = null
        AppDriver.idleUntil(seconds) {
            // Each poll drains the queue of started intents until it is empty or cls turns up;
            // starts of other classes are dropped, so a later call cannot find them again.
            found = generateSequence { shadowOf(AppDriver.app).nextStartedActivity }
                .firstOrNull { it.component?.className == cls.name }
            found != null
        }
        return found
    }

    /**
     * Starts the awaited activity as the system would and casts it, failing the test when cls
     * never starts.
     */
    private fun <T : Activity> follow(cls: Class<T>): T = cls.cast(AppDriver.start(started(cls) ?: error("$cls not started")))

    private fun alert(): String? {
        AppDriver.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // If no dialog shows in time, this still reads whatever dialog Robolectric last recorded,
        // or gives null when there is none.
        return ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }
    }

    private fun logIn(login: Activity, user: String, password: String) = login.root.run {
        type(R.id.phone, user)
        type(R.id.password, password)
        click(R.id.login_button)
    }

    /** Types the code the server sent to [target], box by box, and verifies it. */
    private fun enterOtp(otp: Activity, target: String, code: String = ShopServer.lastOtp(target)) {
        listOf(R.id.codenum1, R.id.codenum2, R.id.codenum3, R.id.codenum4).forEachIndexed { i, id ->
            val box = otp.findViewById<EditText>(id)
            shadowOf(otp).setCurrentFocus(box) // Robolectric keeps the activity's focused view apart
            box.setText(code.substring(i, i + 1))
        }
        // Verify is tapped only after all four boxes hold a character.
        otp.root.click(R.id.verify_button)
    }

    /**
     * The confirmation defaults to the password, so only the mismatch test passes a second value.
     */
    private fun setPassword(screen: Activity, password: String, confirm: String = password) = screen.root.run {
        type(R.id.edit_text_password, password)
        type(R.id.edit_text_confirm_password, confirm)
        click(R.id.confirm_btn)
    }

    /** The member links a LINE or Facebook token to Jane's account beforehand, through the server. */
    private fun linkToJane(profile: ProfileRequestModel) = runBlocking {
        // A separate caller logs Jane in on the server, so the app's own repository stays signed
        // out.
        val caller = ECommerceApiCaller()
        val body = caller.login(jane, "Passw0rd1").resultString
        // Reads access_token from the raw log-in JSON and saves the profile with it, so the server
        // ties the social token to Jane.
        caller.updateProfile(profile, JsonParser.parseString(body).asJsonObject["access_token"].asString)
    }

    /**
     * Takes the first attached fragment of type T and throws when there is none, which is why
     * callers first wait for two fragments.
     */
    private inline fun <reified T> FragmentActivity.page(): View = supportFragmentManager.fragments.first { it is T }.requireView()

    @Test
    fun pickingLanguageOpensLogInInThatLanguage() {
        AppDriver.launch()
        // The launcher screen itself is not checked; the first activity it starts must be
        // LanguageActivity.
        val language = AppDriver.next() as LanguageActivity
        language.root.click(R.id.jp_flag)
        val login = follow(LoginActivity::class.java)
        assertEquals(EnumUtils.Language.JP, ApplicationLanguageHelper.getLanguage())
        // The saved choice and the locale of the log-in screen's resources must both follow the
        // tapped flag.
        assertEquals("ja", login.resources.configuration.locales[0].language)
        assertTrue(AppDriver.texts(login.root).containsAll(listOf("ログイン", "パスワード")))
    }

    @Test
    fun logInSavesTokenAndOpensMainScreen() {
        logIn(login(), jane, "Passw0rd1")
        assertNotNull(started(NavigationActivity::class.java))
        // A successful log-in both sets the mode and stores a token.
        assertEquals(EnumUtils.UserAuthMode.LOGGED_IN, repo.getAuthenMode())
        assertNotNull(repo.getAccessToken())
    }

    @Test
    fun emptyFieldWrongPasswordAndSkip() {
        val login = login()
        logIn(login, "", "Passw0rd1")
        // An empty mobile is reported as this toast.
        assertEquals(login.getString(R.string.register_require_your_mobile), ShadowToast.getTextOfLatestToast())
        // Runs the main looper for one second (done never holds) so the first attempt settles
        // before the next log-in.
        AppDriver.idleUntil(1) { false }
        logIn(login, jane, "Wrong0pass")
        // A refused password shows this dialog text and leaves no token behind.
        assertEquals("The mobile number or password is incorrect.", alert())
        assertNull(repo.getAccessToken())
        AppDriver.idleUntil(1) { false }
        login.root.click(R.id.skip_button)
        assertNotNull(started(NavigationActivity::class.java))
        // Skipping opens the main screen without a token, in the mode spelled ANONYNOUS.
        assertEquals(EnumUtils.UserAuthMode.ANONYNOUS, repo.getAuthenMode())
    }

    @Test
    fun signUpWithLineAndFacebookThenSignInAgain() {
        AppDriver.freshPicasso() // the main screen loads pictures
        /** Taps the LINE or Facebook [button]; LINE's sign-in screen, started for a result, answers at once. */
        fun tap(screen: Activity, button: Int) {
            screen.root.click(button)
            // Facebook needs no screen of its own here, so only LINE's result is handed back.
            if (button != R.id.line_button) return
            val request = shadowOf(screen).nextStartedActivityForResult
            val line = Robolectric.buildActivity(LineLoginActivity::class.java, request.intent).setup().get()
            // The result the built LINE screen set is delivered to the tapping screen by hand, as
            // the system would on return.
            shadowOf(screen).receiveResult(request.intent, shadowOf(line).resultCode, shadowOf(line).resultIntent)
        }
        /** On the main screen the app opened: the card number the Card tab shows, then Account's log-out. */
        fun cardThenLogOut(button: Int): String {
            val main = follow(NavigationActivity::class.java)
            main.root.click(R.id.nav_card)
            val shown = { main.findViewById<TextView>(R.id.codenum)?.text?.toString().orEmpty() }
            AppDriver.idleUntil { shown().isNotEmpty() }
            val card = shown()
            // A LINE token is stored in the LINE run only, and none in the Facebook run.
            assertEquals(button == R.id.line_button, repo.getLineToken() != null)
            main.root.click(R.id.nav_account)
            val list = main.findViewById<RecyclerView>(R.id.account_recycler_view)
            // Each poll scrolls to the last item, since RecyclerView only inflates the log-out
            // footer once it is laid out near the end.
            AppDriver.idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); main.findViewById<View>(R.id.footer_logout) != null }
            main.root.click(R.id.footer_logout)
            // Logging out sends the user back to the language screen.
            assertNotNull(started(LanguageActivity::class.java))
            return card
        }
        // Runs sign-up and then sign-in again, first for LINE and then for Facebook, collecting
        // the card each account shows.
        val cards = listOf(R.id.line_button, R.id.fb_button).map { button ->
            login().root.click(R.id.sign_up_button)
            val create = follow(CreateMemberActivity::class.java)
            AppDriver.idleUntil { create.supportFragmentManager.fragments.size == 2 }
            create.page<PhoneFragment>().click(R.id.checkBox)
            tap(create, button)
            val card = cardThenLogOut(button)
            assertTrue(card.startsWith("88"))
            // Logging out clears the token only once the looper runs, so the test waits for it
            // before opening log-in again.
            assertTrue(AppDriver.idleUntil { repo.getAccessToken() == null })
            tap(login(), button)
            // Signing in with the same button must reach the account made at sign-up, so the card
            // matches.
            assertEquals(card, cardThenLogOut(button))
            card
        }
        // The LINE and Facebook sign-ups made two separate members, so their cards differ.
        assertEquals(2, cards.distinct().size)

        // Cancelling LINE's screen leaves the user on the log-in screen, signed out.
        LineLoginApi.cancelSignIn = true
        val login = login()
        tap(login, R.id.line_button)
        // A two-second wait is enough here, as no main screen is expected.
        assertNull(started(NavigationActivity::class.java, 2))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertFalse(login.isFinishing)
        assertNull(repo.getAccessToken())
    }

    @Test
    fun signUpByMobile() {
        login().root.click(R.id.sign_up_button)
        val create = follow(CreateMemberActivity::class.java)
        AppDriver.idleUntil { create.supportFragmentManager.fragments.size == 2 }
        val phone = create.page<PhoneFragment>()
        // In this file 0899990000 stands for a mobile the server does not know yet, unlike Jane's.
        phone.type(R.id.edit_text_phone, "0899990000")
        phone.click(R.id.checkBox)
        phone.click(R.id.sign_up_button)
        val otp = follow(PhoneVerifyOTPActivity::class.java)
        enterOtp(otp, "0899990000")
        val form = follow(RegisterFormActivity::class.java)
        form.root.run {
            // The verified mobile is carried into the form's phone field.
            assertEquals("0899990000", findViewById<EditText>(R.id.edit_text_phone).text.toString())
            type(R.id.edit_text_firstname, "Tom")
            type(R.id.edit_text_lastname, "Lee")
            type(R.id.edit_text_pass, "Secret123")
            type(R.id.edit_text_confirm_pass, "Secret123")
            click(R.id.view_button)
        }
        val main = started(NavigationActivity::class.java)
        // The main screen is told it was opened from registration.
        assertTrue(main!!.getBooleanExtra("isOpenFromRegister", false))
        assertEquals(EnumUtils.UserAuthMode.LOGGED_IN, repo.getAuthenMode())
    }

    @Test
    fun signUpChecksMobileAndPolicyAndReusesFacebookSession() {
        val create = AppDriver.start(CreateMemberActivity.createWithSignUp(AppDriver.app)) as CreateMemberActivity
        AppDriver.idleUntil { create.supportFragmentManager.fragments.size == 2 }
        val phone = create.page<PhoneFragment>()
        phone.type(R.id.edit_text_phone, "081234")
        phone.click(R.id.sign_up_button)
        // A six-digit number is refused on the field itself, as an error text.
        assertEquals(create.getString(R.string.register_require_your_mobile), phone.findViewById<EditText>(R.id.edit_text_phone).error)
        phone.type(R.id.edit_text_phone, "0899990000")
        phone.click(R.id.sign_up_button)
        // A valid mobile with the policy unticked gives the policy toast, and the Facebook button
        // stays disabled.
        assertEquals(create.getString(R.string.lay_i_accept_the), ShadowToast.getTextOfLatestToast())
        assertFalse(create.findViewById<View>(R.id.fb_button).isEnabled)

        // With the policy ticked, a registered mobile is refused by the server, and the next
        // request opens the OTP screen once, for the new number only.
        phone.click(R.id.checkBox)
        phone.type(R.id.edit_text_phone, jane)
        phone.click(R.id.sign_up_button)
        assertEquals("This mobile is already registered.", alert())
        // No code was sent to the new number before it was asked for.
        assertNull(ShopServer.lastOtp("0899990000"))
        phone.type(R.id.edit_text_phone, "0899990000")
        phone.click(R.id.sign_up_button)
        assertEquals("0899990000", started(PhoneVerifyOTPActivity::class.java)!!.getStringExtra(PhoneVerifyOTPActivity.ACCOUNT_KEY))
        // The first started call drained the OTP start, so finding none in two more seconds shows
        // the screen was started only once.
        assertNull(started(PhoneVerifyOTPActivity::class.java, 2))

        // A Facebook session already on the device, linked to Jane, signs in from here too.
        AccessToken.setCurrentAccessToken(AccessToken("fb-jane", "jane", java.util.Date(System.currentTimeMillis() + 86_400_000)))
        linkToJane(ProfileRequestModel(facebook_token = "fb-jane"))
        // The Facebook button uses the session already on the device, which the server now links
        // to Jane.
        create.root.click(R.id.fb_button)
        assertNotNull(started(NavigationActivity::class.java))
    }

    @Test
    fun resetForgottenPasswordByMail() {
        // Forgot-password opens the same CreateMemberActivity, used here through its MailFragment.
        login().root.click(R.id.text_forgot)
        val create = follow(CreateMemberActivity::class.java)
        AppDriver.idleUntil { create.supportFragmentManager.fragments.size == 2 }
        val mail = create.page<MailFragment>()
        mail.type(R.id.edit_text_mail, janeMail)
        mail.click(R.id.sign_up_button)
        enterOtp(follow(PhoneVerifyOTPActivity::class.java), janeMail)
        setPassword(follow(ChangePasswordActivity::class.java), "NewPass99")
        assertNotNull(started(NavigationActivity::class.java))
        // Dropping the token the reset stored means the next log-in can only succeed with the new
        // password.
        repo.removeAccessToken()
        logIn(login(), jane, "NewPass99")
        assertNotNull(started(NavigationActivity::class.java))
    }

    @Test
    fun changePasswordFromMyProfile() {
        val request = AppDriver.start(RequestOTPChangePasswordActivity.createIntenWithMobileMode(AppDriver.app, jane))
        request.root.click(R.id.confirm_btn)
        enterOtp(follow(PhoneVerifyOTPActivity::class.java), jane)
        setPassword(follow(ChangePasswordActivity::class.java), "Changed77")
        val success = follow(ChangePasswordSuccessActivity::class.java)
        success.root.click(R.id.ok_btn)
        // The OK button closes the success screen.
        assertTrue(success.isFinishing)
    }

    @Test
    fun wrongOtpAndMismatchedConfirmationAreRefused() {
        val request = AppDriver.start(RequestOTPChangePasswordActivity.createIntenWithEmailMode(AppDriver.app, janeMail))
        request.root.click(R.id.confirm_btn)
        val otp = follow(PhoneVerifyOTPActivity::class.java)
        val code = ShopServer.lastOtp(janeMail)
        // Picks a code sure to differ from the real one: 1111 when the real code is 0000, else
        // 0000.
        enterOtp(otp, janeMail, if (code == "0000") "1111" else "0000")
        assertEquals("The OTP code is incorrect.", alert())
        // A wrong code leaves the OTP screen open for another try.
        assertFalse(otp.isFinishing)
        AppDriver.idleUntil(1) { false }
        // The same screen then accepts the real code.
        enterOtp(otp, janeMail, code)
        val change = follow(ChangePasswordActivity::class.java)
        setPassword(change, "Changed77", "Changed78")
        AppDriver.idleUntil(1) { false }
        // A mismatched confirmation is marked on its field, and no success screen starts within
        // two seconds.
        assertNotNull(change.findViewById<EditText>(R.id.edit_text_confirm_password).error)
        assertNull(started(ChangePasswordSuccessActivity::class.java, 2))
    }
}
