/*
 * Drives the checkout, payment-method, card-form, order-list, order-detail, review and saved-card
 * screens end to end under Robolectric, against a local shop server started on a free port for
 * each test. Each test begins in a fresh app process, signed in through the API with the tokens
 * saved locally. After each test the server is stopped and PGWSDK's paid flag is cleared, so no
 * state carries into the next test. Private helpers wrap AppDriver: see and tap poll the view tree
 * for text, next picks the started activity of one class out of the queued intents, and back hands
 * a finished child's result to its parent. Calls through the repository seed or read server state
 * directly with runBlocking, so the assertions check what the server stored as well as what the
 * screen shows.
 */
package com.draveria.mobile

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.provider.MediaStore
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.TextView
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.TokenModel
import com.draveria.mobile.utilities.AppConfig
import com.draveria.mobile.views.addressmanagement.ShippingAddressManagementActivity
import com.draveria.mobile.views.checkout.CheckOutActivity
import com.draveria.mobile.views.checkout.paymentmethod.PaymentMethodActivity
import com.draveria.mobile.views.checkout.thankyou.ThankyouActivity
import com.draveria.mobile.views.creditcard.NewCreditCardFormActivity
import com.draveria.mobile.views.myorderDetail.MyOrdersDetailActivity
import com.draveria.mobile.views.myorders.MyOrdersActivity
import com.draveria.mobile.views.productdetail.allReviewProduct.AllReviewProductActivity
import com.draveria.mobile.views.reviewProduct.ReviewProductActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity
import com.draveria.mobile.views.webview.WebViewActivity
import com.draveria.mobile.viewmodel.UploadPhotoViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.google.android.material.tabs.TabLayout
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/** Checkout, payment, orders and reviews, against the shop server and the PGW stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class CheckoutJobsTest {
    /**
     * Both are getters, so they are looked up on every access instead of being held. They follow
     * whatever injector AppDriver.app has at that moment, and token returns whatever signIn last
     * saved.
     */
    private val api get() = Injector.getInjector(AppDriver.app).aPIRepository
    private val token get() = Injector.getInjector(AppDriver.app).localRepository.getAccessToken()

    @Before
    fun signIn() {
        // The fresh process comes first. The base URL and the saved tokens below are then set in
        // that process, and every test reads them there.
        AppDriver.newProcess()
        // start(0) lets the server bind any free port. The port it actually bound is read back and
        // written into BASE_URL, so the app's API calls reach this server.
        AppConfig.BASE_URL = "http://localhost:" + ShopServer.start(0).port()
        // Each `!!` fails the setup at once if the login answer lacks a token or an expiry, so no
        // test runs without a sign-in.
        val m = Gson().fromJson(runBlocking { api.login("0812345678", "Passw0rd1") }.resultString, LoginResultModel::class.java)
        Injector.getInjector(AppDriver.app).localRepository.saveAccessToken(TokenModel(m.accessToken!!, m.accessTokenExpire!!),
            TokenModel(m.refreshToken!!, m.refreshTokenExpire!!))
    }

    @After
    fun stop() {
        // Some tests set this flag to get a paid answer. Clearing it keeps the next test's first
        // card payment unpaid.
        PGWSDK.paidForTests = false
        ShopServer.stop()
    }

    private fun json(s: String?) = Gson().fromJson(s, JsonObject::class.java)

    /** Puts the Oxford shirt in the cart and opens checkout as the cart's Checkout button does. */
    private fun checkout(): CheckOutActivity {
        runBlocking { api.addProductToCart(token, "P1003", "S1003", 1, false) }
        val co = AppDriver.start(Intent(AppDriver.app, CheckOutActivity::class.java)) as CheckOutActivity
        // Waiting for the total means the cart has loaded before any tap. 940 is the 890 subtotal
        // plus the 50 shipping fee, as the tax-invoice test's breakdown shows.
        see(co, "940 THB")
        return co
    }

    private fun screen(a: Activity) = AppDriver.texts(a.window.decorView)
    private fun dialog() = ShadowDialog.getLatestDialog()
    private fun dialogTexts(): List<String> = AppDriver.texts(dialog().window!!.decorView)

    /**
     * idleUntil returns whether the condition came true in time. If it never does, the assertion
     * message lists every text on the screen.
     */
    private fun see(a: Activity, text: String) =
        assertTrue("\"$text\" not in ${screen(a)}", AppDriver.idleUntil { screen(a).any { text in it } })

    /**
     * Depth-first search that returns the first matching TextView, matching on substring. The
     * visibility check comes before descending, so an INVISIBLE or GONE group hides its whole
     * subtree.
     */
    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && text in v.text.toString() -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the shown text's nearest clickable view, once it is shown. */
    private fun tap(root: View, text: String) {
        // The result of the wait is ignored on purpose. On a timeout the error below then reports
        // the texts that were shown.
        AppDriver.idleUntil { find(root, text) != null }
        var v = find(root, text) ?: error("\"$text\" not in ${AppDriver.texts(root)}")
        // The matched label is often not clickable itself. Climbing the parents reaches the row or
        // button that holds the click listener.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    private fun tap(a: Activity, text: String) = tap(a.window.decorView, text)

    /** The next started activity of class [cls], skipping others. */
    private fun <T : Activity> next(cls: Class<T>): T {
        var found: Activity? = null
        // Each poll takes one intent off the queue. Intents of other classes are consumed and
        // dropped, and the first match is started through AppDriver.
        AppDriver.idleUntil {
            val intent = shadowOf(AppDriver.app).nextStartedActivity
            if (intent?.component?.className == cls.name) found = AppDriver.start(intent)
            found != null
        }
        return cls.cast(found ?: error("${cls.simpleName} was not started"))
    }

    /** Hands a finished [child]'s result back to [parent]. */
    private fun back(parent: Activity, child: Activity) {
        // The child must finish first. receiveResult then gives the parent the child's own intent,
        // result code and result data, as a returning activity would.
        assertTrue(AppDriver.idleUntil { child.isFinishing })
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        // The condition never holds, so this only lets queued work run for one more round. That
        // way the parent has handled the result before the test goes on.
        AppDriver.idleUntil(1) { false }
    }

    /** Types [cvv] into the CVV dialog and confirms. */
    private fun cvv(cvv: String) {
        // Takes the latest dialog, so this must be called right after the tap that opens the CVV
        // dialog.
        val d = dialog()
        d.findViewById<EditText>(R.id.cvv_text_field).setText(cvv)
        d.findViewById<View>(R.id.confirm_button).performClick()
    }

    /** An unpaid order of one Oxford shirt, made through the shop API. */
    private fun unpaidOrder(): JsonObject = runBlocking {
        // Builds a checkout and turns it into an order without paying. The order stays unpaid,
        // listed as "to_pay", which the My orders tests depend on.
        api.addProductToCart(token, "P1003", "S1003", 1, false)
        val co = json(api.checkout(token).resultString)
        json(api.createOrder(token, co["checkout_id"].asString, false, "", "", "").resultString)
    }

    /**
     * Reads the first page of the server's order list. As the tests use it, the newest order comes
     * first and the completed order O0001 comes last.
     */
    private fun orders() = json(runBlocking { api.getOrderList(token, emptyList(), "") }.resultString)
        .getAsJsonArray("items").map { it.asJsonObject }

    /**
     * Fails with a cast error if the latest dialog is not an AlertDialog.
     */
    private fun okAlert() = (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** Opens the [i]th tab of My orders and answers its page. */
    private fun tab(orders: MyOrdersActivity, i: Int): View {
        val tabs = orders.findViewById<TabLayout>(R.id.tab_order_status)
        // Tabs are added once the page loads, so tab i may not exist yet.
        AppDriver.idleUntil { tabs.tabCount > i }
        tabs.getTabAt(i)!!.view.performClick()
        var page: View? = null
        // Waits for the page's fragment under the tag "f" plus its position, which is how
        // ViewPager2's FragmentStateAdapter tags fragments with default item ids.
        AppDriver.idleUntil { page = orders.supportFragmentManager.findFragmentByTag("f$i")?.view; page != null }
        AppDriver.idleUntil(1) { false }
        return page!!
    }

    private fun myOrders() = AppDriver.start(Intent(AppDriver.app, MyOrdersActivity::class.java)) as MyOrdersActivity

    @Test
    fun checkoutLoadsTheCartAndTakesAnotherAddress() {
        // Checks that the shipping address, shipping option, saved card, item and subtotal are
        // shown. It then picks the second address, whose label carries "(office)".
        val co = checkout()
        listOf("Jane Doe", "Kerry Express", "**** 1111", "Oxford Shirt", "890 THB").forEach { see(co, it) }
        tap(co, "Jane Doe")
        val picker = next(ShippingAddressManagementActivity::class.java)
        tap(picker, "1 Rama I Rd.")
        back(co, picker)
        see(co, "Jane Doe (office)")
    }

    /** The invoice needs its name and tax ID; they go with the order and stay on it. Pays cash on delivery. */
    @Test
    fun taxInvoiceIsSentWithTheOrder() {
        val co = checkout()
        // Ticking the invoice box without a name and tax ID blocks Place Order with an alert. Only
        // then are the fields filled.
        tap(co, "Request a full tax invoice")
        tap(co, "Place Order")
        assertTrue(dialogTexts().contains("Please fill in the tax invoice name and tax ID"))
        okAlert()
        co.findViewById<EditText>(R.id.edit_text_tax_name).setText("Doe Trading Co., Ltd.")
        co.findViewById<EditText>(R.id.edit_text_tax_id).setText("0105555000001")
        tap(co, "Payment method")
        val pm = next(PaymentMethodActivity::class.java)
        see(pm, "Cash on delivery")
        tap(pm, "Cash on delivery")
        back(co, pm)
        // 970 THB is 890 subtotal + 50 shipping + 30 cash-on-delivery fee.
        see(co, "970 THB")
        assertTrue(AppDriver.idleUntil { screen(co).containsAll(listOf("Subtotal\nShipping fee\nCash on delivery fee", "890 THB\n50 THB\n30 THB")) })
        tap(co, "Place Order")
        val thanks = next(ThankyouActivity::class.java)
        see(thanks, "Your order is completed")
        // The newly placed order comes first in the list, ahead of the seeded one.
        val order = orders().first()
        assertEquals("ready_to_ship", order["status"].asString)
        assertTrue(order["is_required_tax"].asBoolean)
        assertEquals("Doe Trading Co., Ltd.", order["tax_name"].asString)
        assertEquals("0105555000001", order["tax_id"].asString)
        assertEquals("A1", order.getAsJsonObject("tax_address")["shipping_address_id"].asString)
    }

    /** Saved cards and channels are listed; a saved card needs a 3-digit CVV; a new card number is checked. */
    @Test
    fun paymentMethodTakesASavedOrANewCard() {
        val co = checkout()
        tap(co, "Payment method")
        val pm = next(PaymentMethodActivity::class.java)
        see(pm, "Cash on delivery")
        see(pm, "************1111")
        assertTrue(screen(pm).containsAll(listOf("************1111", "Credit / debit card")))
        tap(pm, "************1111")
        // Two digits are rejected, so the payment-method screen stays open. Three digits are
        // accepted and it finishes.
        cvv("12")
        assertFalse(pm.isFinishing)
        cvv("123")
        back(co, pm)
        see(co, "**** 1111")

        tap(co, "Payment method")
        val pm2 = next(PaymentMethodActivity::class.java)
        see(pm2, "Credit / debit card")
        tap(pm2, "Credit / debit card")
        val form = next(NewCreditCardFormActivity::class.java)
        val number = form.findViewById<EditText>(R.id.card_number_edit_text)
        val add = form.findViewById<View>(R.id.add_button)
        val master = form.findViewById<ImageView>(R.id.master_card)
        form.findViewById<EditText>(R.id.name_edit_text).setText("JANE DOE")
        val expiry = form.findViewById<EditText>(R.id.expire_date_edit_text)
        "1230".forEach { expiry.append("$it") } // typed: the slash comes after the month
        assertEquals("12/30", expiry.text.toString())
        form.findViewById<EditText>(R.id.cvv_edit_text).setText("123")
        // This number differs only in its last digit from the one accepted below. The form's
        // number check, not its length or prefix, keeps Add disabled and the brand icon gray,
        // while the digits are still grouped in fours.
        number.setText("5555555555554445")
        assertEquals("5555 5555 5555 4445", number.text.toString())
        assertFalse(add.isEnabled)
        assertEquals(R.drawable.card_mastercard_gray, shadowOf(master.drawable).createdFromResId)
        number.setText("5555555555554444")
        assertTrue(add.isEnabled)
        // delete(4, 5) removes the final "0" of "12/30", leaving "12/3". An incomplete expiry
        // disables Add again until the digit is typed back.
        expiry.text.delete(4, 5) // a digit of the expiry deleted
        assertFalse(add.isEnabled)
        expiry.append("0")
        assertEquals(R.drawable.card_mastercard, shadowOf(master.drawable).createdFromResId)
        add.performClick()
        // Results go back in stack order: the form to the payment-method screen, then that screen
        // to checkout.
        back(pm2, form)
        back(co, pm2)
        see(co, "**** 4444")
    }

    /** Pay makes the order; the stand-in's unpaid answer shows as a failed payment, and paying again reuses the order. */
    @Test
    fun payByCardFailsUnpaidThenPays() {
        val co = checkout()
        // Paying with the default saved card asks for its CVV first.
        tap(co, "Place Order")
        cvv("123")
        assertTrue(AppDriver.idleUntil { dialog() is AlertDialog && "payment fail please try with other cards." in dialogTexts() })
        // The order is created even though payment failed. It is listed as "to_pay", ahead of the
        // seeded completed order.
        assertEquals(listOf("to_pay", "completed"), orders().map { it["status"].asString })
        okAlert()
        PGWSDK.paidForTests = true
        tap(co, "Place Order")
        see(next(ThankyouActivity::class.java), "Your order is completed")
        // Still two orders, so the retry paid the existing order, and that order now records two
        // payment attempts.
        assertEquals(2, orders().size)
        assertEquals(2, orders().first().getAsJsonArray("payments").size())
    }

    /** A refused order shows the server's message and goes no further. */
    @Test
    fun refusedOrderShowsWhy() {
        val co = checkout()
        runBlocking {
            // Ordering 20 more of the same shirt through the API uses up the stock. The single
            // shirt already loaded on the screen then can't be ordered.
            api.addProductToCart(token, "P1003", "S1003", 20, true)
            api.createOrder(token, json(api.checkout(token).resultString)["checkout_id"].asString, false, "", "", "")
        }
        tap(co, "Place Order")
        cvv("123")
        assertTrue(AppDriver.idleUntil { "Oxford Shirt: only 0 left in stock." in dialogTexts() })
        // Two orders are the seeded one and the API order. The refused attempt from the screen
        // added none.
        assertEquals(2, orders().size)
    }

    /** Each tab lists the orders of its states; a tab without any shows the empty view. */
    @Test
    fun myOrdersListsOrdersByStatus() {
        val code = unpaidOrder()["order_code"].asString
        val orders = myOrders()
        val all = tab(orders, 0)
        // Tab 0 lists every order, so both the new unpaid order and the seeded completed one
        // appear.
        assertTrue(AppDriver.texts(all).toString(), AppDriver.idleUntil { AppDriver.texts(all).containsAll(listOf(code, "To Pay", "Completed")) })
        assertTrue(AppDriver.idleUntil { AppDriver.texts(tab(orders, 1)).containsAll(listOf(code, "To Pay")) })
        // The filter checks that exactly one "No orders yet" view is shown on tab 2.
        assertEquals(listOf("No orders yet"), AppDriver.texts(tab(orders, 2)).filter { it == "No orders yet" })
        val completed = AppDriver.texts(tab(orders, 4))
        assertFalse(code in completed)
        val turned = AppDriver.turn(orders) as MyOrdersActivity // the tab shown, made again, keeps its orders
        assertTrue(AppDriver.idleUntil { AppDriver.texts(tab(turned, 4)) == completed })

        // With the server gone, the refresh below can only fail.
        ShopServer.stop() // a pull to refresh that fails ends
        val pull = tab(turned, 4).findViewById<SwipeRefreshLayout>(R.id.refresh_my_order_list)
        pull.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Even a failed refresh must clear the spinner.
        assertTrue(AppDriver.idleUntil { !pull.isRefreshing })
    }

    /** An unpaid order reopens checkout, takes a saved card as its payment method and pays with a new token, without a new order. */
    @Test
    fun unpaidOrderIsPaidFromMyOrders() {
        val order = unpaidOrder()
        val orders = myOrders()
        // Tapping the order's code on the To Pay tab reopens checkout for that order.
        tap(tab(orders, 1), order["order_code"].asString)
        val co = next(CheckOutActivity::class.java)
        see(co, "Jane Doe")
        tap(co, "Payment method")
        val pm = next(PaymentMethodActivity::class.java)
        tap(pm, "************1111")
        cvv("123")
        back(co, pm)
        // Choosing the card updates the order on the server. The screen must finish loading
        // without showing an error alert.
        assertTrue(AppDriver.idleUntil { co.findViewById<View>(R.id.loading).visibility == View.GONE })
        assertFalse(dialog() is AlertDialog)
        see(co, "**** 1111")
        assertEquals("credit-card-debit-card", orders().first()["payment_channel"].asString)
        PGWSDK.paidForTests = true
        tap(co, "Place Order")
        see(next(ThankyouActivity::class.java), "Your order is completed")
        // The list still holds only the reopened order and O0001, so paying created no new order.
        assertEquals(listOf(order["order_id"].asString, "O0001"), orders().map { it["order_id"].asString })
        assertEquals(1, orders().first().getAsJsonArray("payments").size())
    }

    /** The order detail shows the order; its shipping status opens the tracking page. */
    @Test
    fun orderDetailOpensTracking() {
        val orders = myOrders()
        // The last order in the list is the seeded completed one, which the tab-4 page lists.
        val code = orders().last()["order_code"].asString
        tap(tab(orders, 4), code)
        val detail = next(MyOrdersDetailActivity::class.java)
        see(detail, "Canvas Tote Bag")
        assertTrue(AppDriver.idleUntil { screen(detail).containsAll(listOf("Oxford Shirt", "Delivered", "Din Daeng")) })
        tap(detail, "Delivered")
        val web = next(WebViewActivity::class.java)
        see(web, "track=KEX0000001")
    }

    /** A review needs text; with a rating and a photo it is posted and shows on the product. */
    @Test
    fun reviewWithPhotoShowsOnTheProduct() {
        // Opens the detail of order O0001 directly by its id.
        val detail = AppDriver.start(MyOrdersDetailActivity.createWithID(AppDriver.app, "O0001"))
        see(detail, "Oxford Shirt")
        detail.findViewById<View>(R.id.button_review_product).performClick()
        val review = next(ReviewProductActivity::class.java)
        see(review, "฿890")
        // Reads the summary from the "Quantity" label onward, so the labels and values must appear
        // in this order.
        val form = screen(review).dropWhile { it != "Quantity" }
        assertEquals(listOf("Quantity", "1", "Price", "฿890"), form.take(4))
        tap(review, "Submit Review")
        // With no text the review is refused with a toast, and the rating is not checked yet.
        assertEquals("Please write a review", ShadowToast.getTextOfLatestToast())
        review.findViewById<View>(R.id.star_button_4).performClick()
        review.findViewById<EditText>(R.id.edit_text_review_product).setText("Crisp and well made.")
        // Granting camera permission lets the photo button go straight to the source sheet.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
        review.findViewById<View>(R.id.add_img_product_1).performClick()
        // Drains any activities already started for a result. The next one read is then the
        // camera's.
        while (shadowOf(review).nextStartedActivityForResult != null) continue
        val sheet = (dialog() as AlertDialog).listView
        sheet.performItemClick(null, (0 until sheet.adapter.count).first { sheet.adapter.getItem(it) == "Capture from Camera" }, 0)
        val camera = shadowOf(review).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        // The photo comes back as a bitmap in the "data" extra, the form ACTION_IMAGE_CAPTURE
        // returns when no output file is given.
        shadowOf(review).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        // With the review screen as owner, the provider returns the same view model instance the
        // screen already holds.
        val uploads = ViewModelProvider(review, ViewModelFactory(Injector.getInjector(review)))[UploadPhotoViewModel::class.java]
        // Waits for the upload's URL so the submitted review includes the image.
        assertTrue(AppDriver.idleUntil { uploads.getUploadedPhoto().value?.url != null })
        tap(review, "Submit Review")
        assertTrue(AppDriver.idleUntil { review.isFinishing })
        val reviews = AppDriver.start(AllReviewProductActivity.createIntent(AppDriver.app, "P1003"))
        see(reviews, "Crisp and well made.")
        val posted = json(runBlocking { api.getReviewProductList("P1003", token, "") }.resultString)
            .getAsJsonArray("items").map { it.asJsonObject }.first { it["review_text"].asString == "Crisp and well made." }
        assertEquals(4, posted["review_rate"].asInt)
        assertEquals(1, posted.getAsJsonArray("images").size())
    }

    /** From Account, the saved cards are listed and one is removed; a checkout still holding it can't pay with it, and Pay works again. */
    @Test
    fun savedCardsAreManagedFromAccount() {
        val co = checkout()
        // Opens the main screen while the checkout screen stays alive, still showing the card
        // about to be removed.
        AppDriver.launch()
        val nav = next(NavigationActivity::class.java)
        nav.findViewById<View>(R.id.nav_account).performClick()
        see(nav, "Credit Cards")
        tap(nav, "Credit Cards")
        val pm = next(PaymentMethodActivity::class.java)
        see(pm, "************1111")
        // Reached from Account, the list manages cards and lacks the selection title.
        assertFalse("Select payment method" in screen(pm))
        tap(pm, "Edit")
        pm.findViewById<View>(R.id.credit_card_delete_button).performClick()
        dialog().findViewById<View>(R.id.confirm_btn).performClick()
        assertTrue(AppDriver.idleUntil { "************1111" !in screen(pm) })
        // Confirms on the server that no saved card remains.
        assertEquals(0, json(runBlocking { api.getCreditCardList(token) }.resultString).getAsJsonArray("items").size())
        tap(co, "Place Order")
        cvv("123")
        // Paying with the removed card must fail and leave the screen usable, with Pay enabled and
        // the loading view hidden.
        assertTrue(AppDriver.idleUntil { co.findViewById<View>(R.id.payment_btn).isEnabled })
        assertEquals(View.GONE, co.findViewById<View>(R.id.loading).visibility)
    }
}
