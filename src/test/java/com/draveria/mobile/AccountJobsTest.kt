/*
 * Robolectric tests that drive the account and card screens against a local ShopServer started for
 * each test. signIn points AppConfig.BASE_URL at the server and stores tokens from a real login,
 * and stop shuts the server down. The helpers find views by their shown text, wait with
 * AppDriver.idleUntil, take started intents from the shadow application, and hand activity results
 * back by hand. The tests check the screens and also read server state directly through the API
 * repository. The tall screen qualifier lets long lists lay out more of their rows at once.
 */
package com.draveria.mobile

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.RegisterRequestModel
import com.draveria.mobile.models.ShippingAddressRequestModel
import com.draveria.mobile.models.ShippingAddressResultListModel
import com.draveria.mobile.models.TokenModel
import com.draveria.mobile.models.UserModel
import com.draveria.mobile.utilities.AppConfig
import com.draveria.mobile.utilities.ApplicationLanguageHelper
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.views.addressmanagement.ShippingAddressManagementActivity
import com.draveria.mobile.views.helpcenter.HelpCenterActivity
import com.draveria.mobile.views.language.LanguageActivity
import com.draveria.mobile.views.myprofile.EditProfileActivity
import com.draveria.mobile.views.myprofile.MyProfileActivity
import com.draveria.mobile.views.myprofile.UpdateAddressMode
import com.draveria.mobile.views.myprofile.UpdateShippingAddressActivity
import com.draveria.mobile.views.storelocation.StoreLocationActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity
import com.facebook.AccessToken
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import com.google.gson.JsonParser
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer
import java.io.File
import java.util.Date
import java.util.Locale

/** Account and Card tabs: log-out, card, profile, addresses, language, stores, help. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class AccountJobsTest {
    /**
     * These are getters, so every use reads the injector for AppDriver.app again.
     */
    private val injector get() = Injector.getInjector(AppDriver.app)
    private val local get() = injector.localRepository
    private val api get() = injector.aPIRepository

    @Before
    fun signIn() {
        // Spinners report a selection once, when laid out, as on a device (not at once on setSelection).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // Port 0 lets the server pick a free port; the base URL is set before anything in the app
        // calls the API.
        AppConfig.BASE_URL = "http://localhost:" + ShopServer.start(0).port()
        AppDriver.freshPicasso()
        // The test fails at setup if this login is refused, because save requires every token
        // field.
        save(runBlocking { api.login("0812345678", "Passw0rd1") }.resultString)
    }

    @After
    fun stop() {
        ShopServer.stop()
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    private fun save(loginJson: String?) {
        val m = Gson().fromJson(loginJson, LoginResultModel::class.java)
        // Any missing token or expiry in the login answer throws here, through the !! operators.
        local.saveAccessToken(TokenModel(m.accessToken!!, m.accessTokenExpire!!), TokenModel(m.refreshToken!!, m.refreshTokenExpire!!))
    }

    /** The signed-in member's profile as the server keeps it. */
    private fun profile(): UserModel =
        Gson().fromJson(runBlocking { api.getAccountProfile(local.getAccessToken()) }.resultString, UserModel::class.java)

    /** Opens the main screen on [menu] (3 = Account, 0 = Card) and waits for the profile. */
    private fun open(menu: Int): NavigationActivity {
        val nav = AppDriver.start(Intent(AppDriver.app, NavigationActivity::class.java).putExtra(NavigationActivity.DEFAULT_MENU_KEY, menu))
        // idleUntil returns whether its condition came true, so a profile that never loads fails
        // here instead of later.
        assertTrue(AppDriver.idleUntil { texts(nav).contains("SILVER") })
        return nav as NavigationActivity
    }

    private fun texts(a: Activity) = AppDriver.texts(a.window.decorView)

    /** Clicks the shown view whose text is [text] (or the row holding it). */
    private fun click(root: View, text: String) {
        // The search is depth-first, skips any view that is not VISIBLE together with its
        // children, and returns the first TextView whose text matches exactly.
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The wait's result is ignored here; the next line fails with a clear message if the text
        // never appears.
        AppDriver.idleUntil { find(root) != null }
        val shown = find(root) ?: error("no view shows $text")
        // The search climbs from the matching text to the nearest ancestor with a click listener,
        // so a label inside a clickable row clicks the row; first throws when no ancestor has a
        // listener.
        generateSequence(shown) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun click(a: Activity, text: String) = click(a.window.decorView, text)

    /** The next started intent that matches [wanted], skipping others (the consent prompt). */
    private fun started(wanted: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        AppDriver.idleUntil {
            // Each call to nextStartedActivity removes that intent from the shadow's queue, so any
            // intent skipped here is gone for later checks.
            generateSequence { shadowOf(AppDriver.app).nextStartedActivity }.firstOrNull(wanted)?.let { found = it }
            found != null
        }
        return found ?: error("nothing wanted was started")
    }

    private fun intentOf(cls: Class<*>) = started { it.component?.className == cls.name }

    /**
     * cls.cast throws ClassCastException if the matched intent starts another kind of activity.
     */
    private fun <T : Activity> next(cls: Class<T>): T = cls.cast(AppDriver.start(intentOf(cls)))

    /** Waits for [child] to finish and hands its result back to [parent], resuming it as the system does. */
    private fun returnTo(parent: Activity, child: Activity) {
        // Robolectric does not pass a result between activities started separately, so the
        // hand-over is replayed here.
        assertTrue(AppDriver.idleUntil { child.isFinishing })
        // This is the request the parent made when it started the child, so the result comes back
        // under the parent's own request code.
        val sent = shadowOf(parent).nextStartedActivityForResult
        val system = InstrumentationRegistry.getInstrumentation()
        // The steps run as pause, deliver, resume, matching the system, so the parent's result
        // handler runs before onResume refreshes its data.
        system.callActivityOnPause(parent)
        shadowOf(parent).receiveResult(sent.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        system.callActivityOnResume(parent)
    }

    @Test
    fun logOutEndsTheSessionEverywhereAndReturnsToLanguage() {
        // The token is kept so the test can check afterwards that the server rejects it.
        val token = local.getAccessToken()
        // This Facebook session is valid for one more minute, so the check below can only pass if
        // log-out clears it.
        AccessToken.setCurrentAccessToken(AccessToken("fb", "u", Date(System.currentTimeMillis() + 60_000)))
        local.saveLineToken("line")
        val nav = open(NavigationActivity.MENU_SETTING)
        // Waiting for the footer makes sure the menu is fully bound before the click.
        assertTrue(AppDriver.idleUntil { "1.0 (1)" in texts(nav) }) // the footer's version
        click(nav, "Log Out")
        intentOf(LanguageActivity::class.java)
        assertTrue(nav.isFinishing)
        assertTrue(AppDriver.idleUntil { local.getAccessToken() == null })
        assertNull(local.getLineToken())
        assertNull(AccessToken.getCurrentAccessToken())
        assertEquals(EnumUtils.UserAuthMode.LOGGED_OUT, local.getAuthenMode())
        // A 401 shows the server ended the session, not just that local storage was cleared.
        assertEquals(401, runBlocking { api.getAccountProfile(token) }.httpStatus)
    }

    @Test
    fun endedSessionLogsOutOnTheNextCall() {
        // The session ends on the server behind the app's back; the screen's first authorised call
        // must then send the user to LanguageActivity.
        runBlocking { api.logout(local.getAccessToken()) }
        val nav = AppDriver.start(Intent(AppDriver.app, NavigationActivity::class.java).putExtra(NavigationActivity.DEFAULT_MENU_KEY, NavigationActivity.MENU_SETTING))
        intentOf(LanguageActivity::class.java)
        assertTrue(nav.isFinishing)
        assertEquals(EnumUtils.UserAuthMode.LOGGED_OUT, local.getAuthenMode())
    }

    @Test
    fun cardTabShowsTheMemberCardWithBarcode() {
        val nav = open(NavigationActivity.MENU_MYCARD)
        assertTrue(AppDriver.idleUntil { texts(nav).containsAll(listOf("Jane Doe", "SILVER", "8800000000000017")) })
        assertNotNull(nav.findViewById<ImageView>(R.id.barcode).drawable)
        // The barcode button opens a dialog with a larger copy of the number and its barcode.
        nav.findViewById<View>(R.id.barcode_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("8800000000000017", dialog.findViewById<TextView>(R.id.code_text_larg).text.toString())
        assertNotNull(dialog.findViewById<ImageView>(R.id.barcode_larg).drawable)
    }

    @Test
    fun newMemberSeesTheWelcomeReward() {
        // This runs the full API sign-up for a new number: request a code, verify it with the code
        // read from ShopServer.lastOtp, then register with the verified token.
        val otp = JsonParser.parseString(runBlocking { api.requestOTP("0899999999") }.resultString).asJsonObject
        val verified = JsonParser.parseString(runBlocking {
            api.verifyOTP(ShopServer.lastOtp("0899999999"), otp["verify_token"].asString)
        }.resultString).asJsonObject["verify_token"].asString
        save(runBlocking { api.register(RegisterRequestModel("Nina", "New", password = "Passw0rd2"), TokenModel(verified, "")) }.resultString)
        // The screen is opened the way the sign-up flow opens it, which should show the reward
        // dialog.
        AppDriver.start(Intent(AppDriver.app, NavigationActivity::class.java).putExtra("isOpenFromRegister", true)) // as sign-up does
        assertTrue(AppDriver.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.reward_image) != null })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun editProfileSavesAndMyProfileShowsTheChange() {
        val nav = open(NavigationActivity.MENU_SETTING)
        click(nav, "My Profile")
        val my = next(MyProfileActivity::class.java)
        assertTrue(texts(my).contains("Jane Doe"))
        my.findViewById<View>(R.id.edit_profile_btn).performClick()
        val edit = next(EditProfileActivity::class.java)
        // The gender spinner first shows the value the server holds.
        assertEquals("Female", edit.findViewById<Spinner>(R.id.gender_spiner).selectedItem)
        edit.findViewById<EditText>(R.id.edittext_firstname).setText("Janet")
        edit.findViewById<EditText>(R.id.edit_text_email).setText("janet@mail.example")
        pick(edit, R.id.gender_spiner, 0) // Male
        edit.findViewById<View>(R.id.textlBirthday).performClick()
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month argument of updateDate starts at 0, so 0 is January.
        date.updateDate(1991, 0, 2)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppDriver.idleUntil { !date.isShowing })
        edit.findViewById<View>(R.id.submit_button).performClick()
        // Without handing the result back, MyProfileActivity would never learn about the edit and
        // would not reload.
        returnTo(my, edit)
        assertTrue(AppDriver.idleUntil { texts(my).contains("Janet Doe") })
        assertTrue(AppDriver.idleUntil { texts(my).containsAll(listOf("Gender : Male", "Birthdate : 02/01/1991", "Email : janet@mail.example")) })
    }

    private fun editProfile() =
        AppDriver.start(Intent(AppDriver.app, EditProfileActivity::class.java).putExtra("UserModel", profile())) as EditProfileActivity

    @Test
    fun invalidProfileFieldsAreNotSent() {
        val edit = editProfile()
        // The "@" makes the first name invalid, and the e-mail text has no "@".
        edit.findViewById<EditText>(R.id.edittext_firstname).setText("J@ne")
        edit.findViewById<EditText>(R.id.edit_text_email).setText("not-an-email")
        edit.findViewById<View>(R.id.submit_button).performClick()
        // The condition never holds, so this call only lets queued work run; its result is
        // ignored.
        AppDriver.idleUntil(1) { false }
        assertNotNull(edit.findViewById<EditText>(R.id.edittext_firstname).error)
        assertNotNull(edit.findViewById<EditText>(R.id.edit_text_email).error)
        assertFalse(edit.isFinishing)
        // The server still holds the old first name, so nothing was sent.
        assertEquals("Jane", profile().firstName)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the picked file
    fun galleryAndCameraPhotoIsUploadedAndSavedToTheProfile() {
        // The permissions are granted up front so that each choice in the dialog goes straight to
        // its intent.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val edit = editProfile()
        val photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        edit.findViewById<View>(R.id.cardProfile).performClick()
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(0) // Select from my Gallery
        val gallery = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        // A real PNG file is written, because the picked image is decoded with native graphics.
        val picked = File.createTempFile("picked", ".png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // profile_image is set only once the upload has been answered; the value is kept to tell
        // the camera upload apart from this one.
        assertTrue(AppDriver.idleUntil { edit.mRequestModel.profile_image != null })
        val fromGallery = edit.mRequestModel.profile_image

        edit.findViewById<View>(R.id.cardProfile).performClick()
        val sheet = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(sheet).clickOnItem(1) // Capture from Camera
        val camera = shadowOf(edit).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera result carries the bitmap in the "data" extra, as ACTION_IMAGE_CAPTURE
        // returns a thumbnail.
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        assertTrue(AppDriver.idleUntil { edit.mRequestModel.profile_image != fromGallery })
        edit.findViewById<View>(R.id.submit_button).performClick()
        assertTrue(AppDriver.idleUntil { edit.isFinishing })
        // Submitting saves the last uploaded image's URL to the profile on the server.
        assertEquals(edit.mRequestModel.profile_image, profile().imageProfileUrl)
        assertTrue(profile().imageProfileUrl!!.contains("/upload/"))
    }

    private fun addressList(nav: NavigationActivity): ShippingAddressManagementActivity {
        click(nav, "Shipping Address")
        val list = next(ShippingAddressManagementActivity::class.java)
        assertTrue(AppDriver.idleUntil { texts(list).contains("Jane Doe (office)") })
        return list
    }

    /** Picks item [index] (1 = first after the hint) of the spinner [id] once it has items. */
    private fun pick(a: Activity, id: Int, index: Int) {
        val s = a.findViewById<Spinner>(id)
        // Each spinner level is loaded from the server after the level above it is chosen, so the
        // wait covers both the enabling and the filling of the list.
        assertTrue(AppDriver.idleUntil { s.isEnabled && s.adapter.count > index })
        s.setSelection(index)
        // Real spinner selection, turned on in signIn, reports the choice only after layout, so
        // queued work has to run before the next level can be picked.
        AppDriver.idleUntil(1) { false }
    }

    @Test
    fun addEditAndDeleteAShippingAddress() {
        val nav = open(NavigationActivity.MENU_SETTING)
        val list = addressList(nav)
        click(list, "Add new address")
        val form = next(UpdateShippingAddressActivity::class.java)
        form.findViewById<EditText>(R.id.edit_text_name).setText("Jane Home")
        form.findViewById<EditText>(R.id.edit_text_mobile).setText("0811111111")
        form.findViewById<EditText>(R.id.edit_text_address).setText("9 Soi 1")
        pick(form, R.id.country_spinner, 1)
        pick(form, R.id.province_spinner, 1) // Bangkok
        pick(form, R.id.district_spinner, 1) // Pathum Wan
        pick(form, R.id.sub_district_spinner, 2) // Lumphini; its only zipcode is preselected
        // The switch makes the new address the default, which is checked below against the
        // server's list.
        form.findViewById<View>(R.id.switch_default_address).performClick()
        form.findViewById<View>(R.id.update_button).performClick()
        returnTo(list, form)
        assertTrue(AppDriver.idleUntil { texts(list).contains("9 Soi 1 Lumphini Pathum Wan Bangkok 10330") })
        // The address just created comes last in the server's list and is marked as the default.
        assertTrue(profileAddresses().last().isDefault == true)

        click(list, "Jane Home")
        val edit = next(UpdateShippingAddressActivity::class.java)
        val zipcode = edit.findViewById<Spinner>(R.id.zipcode_spinner)
        // A zipcode selected at position 1 shows that every saved level was restored in the form.
        assertTrue(AppDriver.idleUntil { zipcode.isEnabled && zipcode.selectedItemPosition == 1 }) // saved levels restored
        edit.findViewById<EditText>(R.id.edit_text_name).setText("Jane House")
        edit.findViewById<View>(R.id.update_button).performClick()
        returnTo(list, edit)
        assertTrue(AppDriver.idleUntil { texts(list).contains("Jane House") })

        click(list, "Jane House")
        val remove = next(UpdateShippingAddressActivity::class.java)
        val restored = remove.findViewById<Spinner>(R.id.zipcode_spinner)
        assertTrue(AppDriver.idleUntil { restored.isEnabled && restored.selectedItemPosition == 1 }) // each level's answer hides the loading mark the delete needs
        remove.findViewById<View>(R.id.remove_address_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_btn).performClick()
        returnTo(list, remove)
        assertTrue(AppDriver.idleUntil { !texts(list).contains("Jane House") && texts(list).contains("Jane Doe (office)") })
        // The member starts with two addresses, as the refused-address test also checks.
        assertEquals(2, profileAddresses().size)
    }

    private fun profileAddresses() = Gson().fromJson(runBlocking { api.loadShipAddressList(local.getAccessToken(), "") }.resultString,
        ShippingAddressResultListModel::class.java).items!!

    @Test
    fun addressListLoadsTheNextPageAtTheEnd() {
        (1..9).forEach { n -> // 11 addresses: two pages of ten
            runBlocking { api.createShippingAddress(local.getAccessToken(), ShippingAddressRequestModel(nameOfShipping = "Extra $n",
                addressDetail = "1 Soi 2", mobile = "0811111111", province = "TH-10", district = "TH-1007", subDistrict = "TH-100701", zipcode = "Z10330")) }
        }
        val list = addressList(open(NavigationActivity.MENU_SETTING))
        assertTrue(AppDriver.idleUntil { texts(list).contains("Extra 9") })
        // The short pause lets the request for the second page finish after the end of the list is
        // reached.
        AppDriver.idleUntil(1) { false }
        // Two starting addresses plus nine added make eleven; the count of 12 covers one more
        // adapter item besides these and is only reached after the second page has been appended.
        assertEquals(12, list.findViewById<RecyclerView>(R.id.shipping_address_recyclerview).adapter!!.itemCount)
    }

    @Test
    fun addressWithoutZipcodeIsRefused() {
        // The form is opened directly in create mode, without the address list.
        val form = AppDriver.start(UpdateShippingAddressActivity.createIntent(AppDriver.app, UpdateAddressMode.CREATE_MODE.string))
        form.findViewById<EditText>(R.id.edit_text_name).setText("Jane Home")
        form.findViewById<EditText>(R.id.edit_text_mobile).setText("0811111111")
        form.findViewById<EditText>(R.id.edit_text_address).setText("9 Soi 1")
        listOf(R.id.country_spinner, R.id.province_spinner, R.id.district_spinner, R.id.sub_district_spinner).forEach { pick(form, it, 1) }
        // Index 0 is the hint, so no zipcode is chosen.
        pick(form, R.id.zipcode_spinner, 0)
        form.findViewById<View>(R.id.update_button).performClick()
        // The refusal is shown as a toast naming the missing zipcode.
        assertEquals(form.getString(R.string.shipping_address_zipcode_is_required), ShadowToast.getTextOfLatestToast())
        AppDriver.idleUntil(1) { false }
        assertFalse(form.isFinishing)
        // The server still holds only the two starting addresses, so nothing was created.
        assertEquals(2, profileAddresses().size)
    }

    @Test
    fun languageChoiceRestartsTheAppInThatLocale() {
        val nav = open(NavigationActivity.MENU_SETTING)
        // The chosen language persists in preferences and in LanguageSetting, so the finally block
        // puts English back for the other tests.
        try {
            // Every menu row holds the spinner; only the Language row shows it.
            val rows = nav.findViewById<RecyclerView>(R.id.account_recycler_view)
            // first picks the one spinner that is actually shown; it throws when no row shows it.
            val language = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<Spinner>(R.id.langAccountSpiner) }
                .first { it?.isShown == true }
            assertEquals("EN", language.selectedItem)
            // In this spinner's list, index 0 is Thai.
            language.setSelection(0) // TH
            val restart = intentOf(NavigationActivity::class.java)
            assertEquals(NavigationActivity.MENU_SETTING, restart.getIntExtra(NavigationActivity.DEFAULT_MENU_KEY, 0))
            // The restart clears the task, so no screen in the old locale stays behind.
            assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            assertEquals(EnumUtils.Language.TH, ApplicationLanguageHelper.getLanguage())
            val thai = AppDriver.start(restart)
            // The restarted screen's configuration carries the Thai locale.
            assertEquals("th", thai.resources.configuration.locales[0].language)
            assertTrue(AppDriver.idleUntil { texts(thai).containsAll(listOf("โปรไฟล์ของฉัน", "ภาษา")) })
        } finally {
            ApplicationLanguageHelper.saveLanguage(EnumUtils.Language.EN)
            LanguageSetting.setLanguage(AppDriver.app, Locale("en", "US"))
        }
    }

    @Test
    fun storeFinderListsStoresMovesTheMapAndStartsIntents() {
        click(open(NavigationActivity.MENU_SETTING), "Store Locations")
        val stores = next(StoreLocationActivity::class.java)
        assertTrue(AppDriver.idleUntil { texts(stores).contains("Draveria Nimman") })
        // The user grants the location permission the screen asked for.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // The permission result is delivered directly, as if the user had answered the prompt.
        stores.onRequestPermissionsResult(0, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        val fragment = stores.supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it }
        // One marker per store; the wait covers the stores being loaded and placed on the map.
        assertTrue(AppDriver.idleUntil { map?.markers?.size == 3 })
        click(stores, "Draveria Nimman")
        // Clicking the list row opens that store's info window and moves the camera to the store's
        // position.
        val nimman = map!!.markers.first { it.title == "Draveria Nimman" }
        assertTrue(nimman.isInfoWindowShown)
        assertEquals(18.7964, map!!.cameraPosition.target.latitude, 1e-6)
        // The third laid-out row; its telephone and map icons each start an intent, checked here
        // by the intent's data.
        val row = stores.findViewById<RecyclerView>(R.id.store_loca_recyclerview).getChildAt(2)
        row.findViewById<View>(R.id.ic_telephone).performClick()
        assertEquals("tel:053000001", shadowOf(AppDriver.app).nextStartedActivity.dataString)
        row.findViewById<View>(R.id.ic_store_location).performClick()
        assertEquals("http://maps.google.com/maps?q=loc:18.796400,98.967600", shadowOf(AppDriver.app).nextStartedActivity.dataString)
    }

    @Test
    fun helpCenterShowsTheCompanyContacts() {
        click(open(NavigationActivity.MENU_SETTING), "Help Center")
        val help = next(HelpCenterActivity::class.java)
        assertTrue(AppDriver.idleUntil { texts(help).containsAll(listOf("Draveria Co., Ltd.", "021234567", "support@draveria.example")) })
        // The address line starts with the address resource, followed by the opening hours.
        assertTrue(texts(help).any { it.startsWith("99 Rama IV Rd.") })
        click(help, "021234567")
        // started skips other intents until it finds an ACTION_DIAL one, so the router turns the
        // "tel:" URI into a dial intent.
        assertEquals("tel:021234567", started { it.action == Intent.ACTION_DIAL }.dataString)
    }
}
