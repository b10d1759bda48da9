/*
 * Robolectric tests that drive the shopping cart, the add-to-cart sheet and the reward-voucher
 * screens against a local shop server, signed in as the seed member. Each test opens with signIn,
 * which starts the server on a free port, points the app at it, clears the shared event and the
 * stored token and logs in, and closes with signOut, which drops the token and stops the server.
 * Setup goes straight through the API repository (cartHas, applyVoucher, redeemVoucherID), while
 * checks read views by id or by visible text, and quantities reads the server's cart back. Helpers
 * wait through AppDriver.idleUntil; idleFor advances the main looper's clock.
 */
package com.draveria.mobile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.LoginRequestModel
import com.draveria.mobile.models.ShoppingCartModel
import com.draveria.mobile.router.Routes
import com.draveria.mobile.utilities.AppConfig
import com.draveria.mobile.viewmodel.AuthViewModel
import com.draveria.mobile.viewmodel.EventData
import com.draveria.mobile.viewmodel.LiveEventViewModel
import com.draveria.mobile.viewmodel.ShoppingCartViewModel
import com.draveria.mobile.views.checkout.CheckOutActivity
import com.draveria.mobile.views.productdetail.ProductDetailActivity
import com.draveria.mobile.views.shoppingCart.ShoppingCartActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity
import com.draveria.mobile.views.ui.navigation.voucher.VoucherFragment
import com.draveria.mobile.views.voucher.VoucherDetailActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/** The cart and reward vouchers, as the seed data's member Jane. */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {
    /**
     * Read through a getter on each use, so it always follows the injector of whatever
     * AppDriver.app is at that moment.
     */
    private val local get() = Injector.getInjector(AppDriver.app).localRepository

    @Before
    fun signIn() {
        // ShopServer.start(0) lets the server pick a free port, and that port becomes the app's
        // base URL, so this must come before the login below.
        AppConfig.BASE_URL = "http://localhost:" + ShopServer.start(0).port()
        AppDriver.freshPicasso()
        LiveEventViewModel.getInstance()?.sendEvent(EventData("", 0)) // the last test's event stays in this shared LiveData
        local.removeAccessToken()
        AuthViewModel(Injector.getInjector(AppDriver.app)).login(LoginRequestModel("0812345678", "Passw0rd1"))
        // The login runs asynchronously; setup waits until a token is stored and fails if none
        // arrives.
        assertTrue(AppDriver.idleUntil { local.getAccessToken() != null })
    }

    @After
    fun signOut() {
        local.removeAccessToken() // the sign-in state outlives the test in LocalRepository's cache
        ShopServer.stop()
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly, returning the first match
     * in child order. A view that is not VISIBLE returns null without looking at its children, so
     * only text under a visible chain is found.
     */
    private fun View.find(text: String): View? = when {
        visibility != View.VISIBLE -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /**
     * Unlike find, which looks once, this keeps idling until the text appears and returns whether
     * it did.
     */
    private fun View.shows(text: String) = AppDriver.idleUntil { find(text) != null }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Fails the test unless a click listener ran, since performClick returns false when there is
     * none.
     */
    private fun View.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

    /** Row pos of a list, scrolled into view and laid out. */
    private fun View.row(list: Int, pos: Int): View = findViewById<RecyclerView>(list).run {
        // scrollToPosition is repeated on every pass because a reload can drop a holder an earlier
        // scroll laid out; the loop ends once a holder for pos is bound.
        assertTrue(AppDriver.idleUntil { scrollToPosition(pos); findViewHolderForAdapterPosition(pos) != null }) // again after a reload
        findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Moves the main looper's clock forward by ms and runs what falls due, for the half-second
     * waits and the countdown below.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Answers yes to the dialog on top. */
    private fun confirm() = assertTrue(when (val dialog = ShadowDialog.getLatestDialog()) {
        is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        else -> dialog.findViewById<View>(R.id.confirm_btn)
    }.performClick())

    private val api get() = Injector.getInjector(AppDriver.app).aPIRepository

    /** Puts lines into Jane's cart beforehand, through the server. */
    private fun cartHas(vararg lines: Pair<String, Int>) = runBlocking {
        // Each line is added with no variant (null) and the given quantity, through the server
        // rather than the screens.
        lines.forEach { (product, n) -> api.addProductToCart(local.getAccessToken(), product, null, n, true) }
    }

    /** The quantities of the cart's lines, as the server holds them. */
    private fun quantities() = Regex("\"quantity\":(\\d+)").findAll(runBlocking { api.loadShoppingCart(local.getAccessToken()) }.resultString!!)
        .map { it.groupValues[1].toInt() }.toList()

    private fun openCart(total: String): View {
        val root = AppDriver.start(Intent(AppDriver.app, ShoppingCartActivity::class.java)).window.decorView.rootView
        // The total is the readiness signal: waiting for its exact text both shows the cart has
        // loaded and pins the starting price.
        assertTrue(AppDriver.idleUntil { root.text(R.id.total_price_text) == total })
        return root
    }

    private fun sheet(activity: FragmentActivity): View? =
        (activity.supportFragmentManager.findFragmentByTag("addToCartDialog") as? DialogFragment)?.dialog?.window?.decorView

    /** On the T-shirt's page, opens the sheet with button, picks Red and size L (3 in stock) and presses + n times. */
    private fun pickRedL(button: Int, n: Int): Pair<FragmentActivity, View> {
        val detail = AppDriver.start(ProductDetailActivity.createIntent(AppDriver.app, "P1001")) as FragmentActivity
        assertTrue(detail.window.decorView.shows("Cotton Crew T-Shirt"))
        detail.window.decorView.click(button)
        // The sheet is the DialogFragment tagged addToCartDialog; the Size heading appearing marks
        // its options as loaded, and the sheet is only looked up after that.
        assertTrue(AppDriver.idleUntil { sheet(detail)?.find("Size") != null })
        val sheet = sheet(detail)!!
        // Row 1 of the option list holds the colours and row 2 the sizes, so inner rows 0 and 1
        // pick Red and L; row 3 holds the quantity buttons and row 4 the confirming button.
        sheet.row(R.id.optionList, 1).row(R.id.list_view, 0).performClick()
        // A wait whose condition already holds, used between taps so each tap's rebinding runs
        // before the next row is fetched.
        AppDriver.idleUntil { true }
        sheet.row(R.id.optionList, 2).row(R.id.list_view, 1).performClick()
        repeat(n) { AppDriver.idleUntil { true }; sheet.row(R.id.optionList, 3).click(R.id.plus) }
        AppDriver.idleUntil { true }
        return detail to sheet
    }

    @Test
    fun addToCart_quantityIsBoundedByStock() {
        // Three presses of + go one past the 3 in stock: the limit notice and out_of_stock_text
        // show and the button turns off, until one minus brings it back to 3, which the cart badge
        // then shows.
        val (detail, sheet) = pickRedL(R.id.add_to_cart_btn, 3)
        assertTrue(sheet.shows("Limited quantities"))
        assertFalse(sheet.row(R.id.optionList, 4).findViewById<View>(R.id.button).isEnabled)
        assertEquals(View.VISIBLE, sheet.row(R.id.optionList, 3).findViewById<View>(R.id.out_of_stock_text).visibility)
        sheet.row(R.id.optionList, 3).click(R.id.minus)
        AppDriver.idleUntil { true }
        val add = sheet.row(R.id.optionList, 4).findViewById<View>(R.id.button)
        assertTrue(add.isEnabled)
        add.performClick()
        assertTrue(AppDriver.idleUntil { detail.window.decorView.text(R.id.cart_number_text) == "3" })
    }

    @Test
    fun buyNowOpensTheCart() {
        val (_, sheet) = pickRedL(R.id.buy_now_btn, 1)
        sheet.row(R.id.optionList, 4).click(R.id.button)
        val cart = AppDriver.next()
        assertTrue(cart is ShoppingCartActivity)
        // 522 THB is two T-shirts at 290 less the 10% buy-2 promotion: 580 − 58.
        assertTrue(AppDriver.idleUntil { cart.window.decorView.text(R.id.total_price_text) == "522 THB" })
    }

    @Test
    fun editTheCart() {
        cartHas("P1003" to 1, "P1005" to 1)
        // Row 0 is the Oxford Shirt at 890 and row 1 the Canvas Tote Bag, so 1,317.5 = 890 +
        // 427.5.
        val root = openCart("1,317.5 THB")
        root.row(R.id.shopping_cart_recyclerview, 0).click(R.id.plus_buttpn)
        // Half a second of looper time lets the change go out; one plus on row 0 gives 2 × 890 +
        // 427.5 = 2,207.5.
        idleFor(500)
        assertTrue(AppDriver.idleUntil { root.text(R.id.total_price_text) == "2,207.5 THB" })
        root.row(R.id.shopping_cart_recyclerview, 1).click(R.id.cart_checkbox)
        // Unticking row 1 leaves only the shirts in the total: 2,207.5 − 427.5 = 1,780.
        assertTrue(AppDriver.idleUntil { root.text(R.id.total_price_text) == "1,780 THB" })
        root.click(R.id.checkout_button)
        // Checkout is started for a result; the shadow of the hosting activity records that
        // intent, and its target class is compared.
        assertEquals(CheckOutActivity::class.java.name, shadowOf(root.findViewById<View>(android.R.id.content).context as Activity).nextStartedActivityForResult.intent.component!!.className)
        // One line changed and then another within half a second: both reach the cart.
        root.row(R.id.shopping_cart_recyclerview, 0).click(R.id.minus_button)
        root.row(R.id.shopping_cart_recyclerview, 1).click(R.id.plus_buttpn)
        // Read from the server, not the screen: row 0 goes from 2 to 1 and row 1 from 1 to 2.
        assertTrue(AppDriver.idleUntil { quantities() == listOf(1, 2) })

        // Edit mode brings up the remove controls; ticking row 0 and removing asks for
        // confirmation first.
        root.click(R.id.shopping_cart_edit_button)
        root.row(R.id.shopping_cart_recyclerview, 0).click(R.id.cart_checkbox)
        root.click(R.id.shopping_cart_remove_button)
        confirm()
        assertTrue(AppDriver.idleUntil { root.find("Oxford Shirt") == null })
        // The tote bag moves up to row 0 once the shirt's row is gone.
        assertEquals("Canvas Tote Bag", root.row(R.id.shopping_cart_recyclerview, 0).text(R.id.product_name))

        // With the shop out of reach, the load on return fails and is tried again, but not for ever.
        var failed = 0
        // Counts each emission that carries an error code, that is, each failed load.
        val count = Observer<ShoppingCartModel> { if (it.responseError?.errorCode != null) failed++ }
        // observeForever hands over the current value at once, which may be an old error, so the
        // count is reset after registering.
        ShoppingCartViewModel.getInstance()!!.getShoppingCartModel().run { observeForever(count); failed = 0 }
        ShopServer.stop()
        // Coming back to the cart makes it load again, which now fails against the stopped server.
        AppDriver.leaveAndReturn(root.findViewById<View>(android.R.id.content).context as Activity)
        AppDriver.idleUntil(3) { false }
        // The count taken after the first wait must hold through the second: at least two tries,
        // then none more.
        val tries = failed
        AppDriver.idleUntil(2) { false }
        ShoppingCartViewModel.getInstance()!!.getShoppingCartModel().removeObserver(count)
        assertTrue(tries >= 2)
        assertEquals(tries, failed)
    }

    @Test
    fun cart_withNothingSelectedCheckoutIsOff_removingTheLastLineEmptiesItAndDropsTheVoucher() {
        cartHas("P1003" to 1)
        // The voucher is applied on the server before the cart opens, so the opening 790 is the
        // shirt's 890 less 100.
        runBlocking { api.applyVoucher(local.getAccessToken(), "BC00000001") }
        val root = openCart("790 THB")
        // Every line starts ticked (the total is 790, not 0); tapping select all unticks them all,
        // so the total falls to 0 and checkout turns off.
        root.click(R.id.checkBox_select_all_cart)
        assertTrue(AppDriver.idleUntil { root.text(R.id.total_price_text) == "0 THB" })
        assertFalse(root.findViewById<View>(R.id.checkout_button).isEnabled)

        root.click(R.id.shopping_cart_edit_button)
        // In edit mode each row has its own delete button, which also asks for confirmation.
        root.row(R.id.shopping_cart_recyclerview, 0).click(R.id.product_delete_button)
        confirm()
        assertTrue(AppDriver.idleUntil { root.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE })
        // With no lines left the voucher line resets and cannot be opened, and the server's cart
        // keeps no voucher either.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.voucher_not_selected_text).visibility)
        assertFalse(root.findViewById<View>(R.id.my_voucher_container).isEnabled)
        assertTrue(AppDriver.idleUntil { runBlocking { api.loadShoppingCart(local.getAccessToken()) }.resultString!!.contains("\"vouchers\":[]") })
    }

    @Test
    fun voucherOnTheCart() {
        cartHas("P1003" to 1)
        val root = openCart("890 THB")
        // The voucher picker opens within the cart screen; its first row is the 100 THB voucher,
        // taking 890 to 790.
        root.click(R.id.my_voucher_container)
        assertTrue(root.shows("100 THB off"))
        root.row(R.id.choose_voucher_recyclerview, 0).performClick()
        root.click(R.id.ok_button)
        assertTrue(AppDriver.idleUntil { root.text(R.id.total_price_text) == "790 THB" })
        assertEquals("100 THB off", root.text(R.id.voucher_selected_textview))
        root.click(R.id.my_voucher_container)
        AppDriver.idleUntil { true }
        // Choosing the selected voucher again and confirming clears it, restoring 890.
        root.row(R.id.choose_voucher_recyclerview, 0).performClick()
        root.click(R.id.ok_button)
        assertTrue(AppDriver.idleUntil { root.text(R.id.total_price_text) == "890 THB" })
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.voucher_not_selected_text).visibility)
        // The 10% voucher (the newest, listed first) on the shirt and six T-shirts less their promotion: 2,456 less 245.6.
        runBlocking { api.redeemVoucherID(local.getAccessToken(), "V2"); api.addProductToCart(local.getAccessToken(), "P1001", "S1001-RM", 6, true) }
        root.click(R.id.my_voucher_container)
        assertTrue(root.shows("10% off"))
        root.row(R.id.choose_voucher_recyclerview, 0).performClick()
        root.click(R.id.ok_button)
        // 2,456 is the shirt's 890 plus 1,566 for six T-shirts, which is 6 × 290 less 10%.
        assertTrue(AppDriver.idleUntil { root.text(R.id.total_price_text) == "2,210.4 THB" })
    }

    /** The voucher screen of a route (the links of My Card, Account and banners), on the main screen. */
    private fun openVouchers(route: String, shows: String): View {
        // The main screen starts first; the route is then handed to the app's router, which shows
        // a VoucherFragment on it.
        val nav = AppDriver.start(Intent(AppDriver.app, NavigationActivity::class.java)) as AppCompatActivity
        AppDriver.idleUntil { true }
        Routes.getInstance()!!.router(nav, route)
        val page = nav.supportFragmentManager.fragments.first { it is VoucherFragment }.requireView()
        assertTrue(page.shows(shows))
        return page
    }

    private fun open(page: View, list: Int, pos: Int): Activity {
        page.row(list, pos).click(R.id.voucher_item)
        // Tapping a voucher row must start VoucherDetailActivity, which AppDriver.next returns.
        return AppDriver.next().also { assertTrue(it is VoucherDetailActivity) }
    }

    /** Redeem on a reward's page, then choice (use now or keep) in the dialog that follows. */
    private fun redeem(detail: Activity, choice: Int): View {
        assertTrue(AppDriver.idleUntil { detail.findViewById<View>(R.id.redeem_btn).hasOnClickListeners() }) // bound once loaded
        detail.window.decorView.click(R.id.redeem_btn)
        AppDriver.idleUntil { true }
        // The choice dialog is the latest shown; its decor view is returned after the tap so
        // callers can still check which buttons it offered.
        return ShadowDialog.getLatestDialog().window!!.decorView.apply { click(choice) }
    }

    /** The barcode panel. */
    private fun barcode(): View {
        // The barcode panel comes after the choice dialog and is told apart by its voucher_barcode
        // view.
        assertTrue(AppDriver.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.voucher_barcode) != null })
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun redeemRewardVoucher_useNowOrKeep() {
        val page = openVouchers("draveria://vouchers", "10% off")
        // 500 points before and 450 after using the third reward, so it costs 50.
        assertTrue(AppDriver.idleUntil { page.text(R.id.point_textview) == "500" })
        redeem(open(page, R.id.voucher_recyclerview, 2), R.id.usenow_btn)
        val panel = barcode()
        assertEquals("8800000000000017", panel.text(R.id.member_barcode_text))
        assertTrue(panel.text(R.id.voucher_barcode_text).startsWith("BC"))
        assertNotNull(panel.findViewById<ImageView>(R.id.voucher_barcode).drawable)
        panel.click(R.id.close_button)
        // Closing the panel asks for confirmation, after which the list and the points reload.
        confirm()
        assertTrue(AppDriver.idleUntil { page.text(R.id.point_textview) == "450" })

        val detail = open(page, R.id.voucher_recyclerview, 2)
        // Keeping instead of using closes the detail, switches the pager to page 1 and takes
        // another 50 points.
        redeem(detail, R.id.keep_btn)
        assertTrue(AppDriver.idleUntil { detail.isFinishing })
        assertTrue(AppDriver.idleUntil { page.findViewById<ViewPager>(R.id.voucher_pagerview).currentItem == 1 })
        val mine = page.findViewById<RecyclerView>(R.id.myvoucher_recyclerview)
        assertTrue(AppDriver.idleUntil { mine.adapter!!.itemCount == 3 && page.text(R.id.point_textview) == "400" }) // seeded, used, kept
        page.findViewById<ViewPager>(R.id.voucher_pagerview).currentItem = 0 // back to the rewards, reloaded meanwhile
        // Two of this reward taken leaves Remaining 3 on its row.
        assertTrue(page.row(R.id.voucher_recyclerview, 2).shows("Remaining 3"))
    }

    @Test
    fun useMyVoucherInStore() {
        // Redeemed beforehand so that My Vouchers has an entry to use.
        runBlocking { api.redeemVoucherID(local.getAccessToken(), "V3") }
        val page = openVouchers("draveria://myvouchers", "Free coffee")
        // The myvouchers route opens the same fragment on page 1.
        assertTrue(AppDriver.idleUntil { page.findViewById<ViewPager>(R.id.voucher_pagerview).currentItem == 1 })
        page.findViewById<ViewPager>(R.id.voucher_pagerview).run { currentItem = 0; AppDriver.idleUntil { true }; currentItem = 1 } // to the rewards and back
        val detail = open(page, R.id.myvoucher_recyclerview, 0).window.decorView
        assertTrue(detail.shows("Use Voucher"))
        detail.click(R.id.use_voucher_btn)
        AppDriver.idleUntil { true }
        ShadowDialog.getLatestDialog().window!!.decorView.click(R.id.confirm_btn)
        val panel = barcode()
        // The use window counts down from 14:59; 60,000 ms of looper time takes it to 13:59.
        assertEquals("14:59", panel.text(R.id.timeleft_textview))
        idleFor(60_000)
        assertEquals("13:59", panel.text(R.id.timeleft_textview))
        assertEquals("8800000000000017", panel.text(R.id.member_barcode_text))
        assertNotNull(panel.findViewById<ImageView>(R.id.member_barcode).drawable)
        panel.click(R.id.close_button)
        confirm()
        // Once closed, the voucher is listed as Used.
        assertTrue(AppDriver.idleUntil { page.find("Used") != null })
    }

    @Test
    fun vouchers_onlineRewardCannotBeUsedNow_notEnoughPointsKeepsTheReward() {
        // Per the test's name, this setup leaves too few points for the reward at row 1.
        runBlocking { api.redeemVoucherID(local.getAccessToken(), "V2") }
        val page = openVouchers("draveria://vouchers", "10% off")
        val detail = open(page, R.id.voucher_recyclerview, 1)
        // For an online reward the choice dialog hides use now, so keep is the only choice, and
        // keeping then brings up the alert below.
        assertEquals(View.GONE, redeem(detail, R.id.keep_btn).findViewById<View>(R.id.usenow_btn).visibility)
        assertTrue(AppDriver.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null })
        assertEquals("You need 300 points for this voucher.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // After the refusal the detail stays open with redeem still enabled.
        assertFalse(detail.isFinishing)
        assertTrue(detail.findViewById<View>(R.id.redeem_btn).isEnabled)
    }
}
