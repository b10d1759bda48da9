/*
 * Launches the app to its main screen under Robolectric against a local shop server, as a
 * signed-in member or a guest. It checks which bottom-tab fragment shows, the home feed's
 * sections, paging and pictures, the guest login prompts, and where each link leads. launch builds
 * the starting state in order: a fresh process, the server (optionally on a custom data file),
 * then sign-in or a stored auth mode, then the launcher activity. The helpers read the visible
 * fragments, wait on the home feed's list and drain started intents to find one activity class.
 * The server is stopped after each test.
 */
package com.draveria.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.TokenModel
import com.draveria.mobile.router.Routes
import com.draveria.mobile.utilities.AppConfig
import com.draveria.mobile.utilities.EnumUtils.UserAuthMode
import com.draveria.mobile.views.brand.BrandFragment
import com.draveria.mobile.views.language.LanguageActivity
import com.draveria.mobile.views.season.SeasonFragment
import com.draveria.mobile.views.ui.navigation.NavigationActivity
import com.draveria.mobile.views.ui.navigation.account.AccountFragment
import com.draveria.mobile.views.ui.navigation.favoriteProducts.FavoriteProductsFragment
import com.draveria.mobile.views.ui.navigation.home.HomeFragment
import com.draveria.mobile.views.ui.navigation.mycard.MyCardFragment
import com.draveria.mobile.views.ui.navigation.unauthorization.UnAuthorizationFragment
import com.draveria.mobile.views.ui.navigation.unauthorization.dialog.UnAuthoizationDialog
import com.draveria.mobile.views.ui.navigation.voucher.VoucherFragment
import com.draveria.mobile.views.voucher.VoucherDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServer

/** The main screen: launch and resume, guest mode, the home feed and links. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class MainScreenTest {
    /** Starts the shop server, stores the sign-in state (a member with two shirts in the cart) and launches to the main screen. */
    private fun launch(mode: UserAuthMode, data: String? = null): NavigationActivity {
        AppDriver.newProcess()
        // The data path is set only around the server start and cleared right after. Other tests
        // then start on the default data.
        data?.let { System.setProperty("shopserver.data", it) }
        AppConfig.BASE_URL = "http://localhost:" + ShopServer.start(0).port()
        System.clearProperty("shopserver.data")
        val injector = Injector.getInjector(AppDriver.app)
        // A member logs in, stores both tokens and puts two of product P1003 in the cart, giving
        // the cart count "2". Any other mode is only saved.
        if (mode == UserAuthMode.LOGGED_IN) runBlocking {
            val t = Gson().fromJson(injector.aPIRepository.login("0812345678", "Passw0rd1").resultString, LoginResultModel::class.java)
            injector.localRepository.saveAccessToken(TokenModel(t.accessToken!!, t.accessTokenExpire!!), TokenModel(t.refreshToken!!, t.refreshTokenExpire!!))
            injector.aPIRepository.addProductToCart(injector.localRepository.getAccessToken(), "P1003", null, 2, false)
        } else injector.localRepository.saveAuthenMode(mode)
        AppDriver.launch()
        // Expects the first activity started by the launch to be the main screen.
        return AppDriver.next() as NavigationActivity
    }

    @After
    fun stopServer() = ShopServer.stop()

    /**
     * Lists the classes of only the visible fragments, so a fragment hidden behind another tab is
     * left out.
     */
    private fun shown(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filter { it.isVisible }.map<Fragment, Class<*>> { it.javaClass }

    private fun tab(activity: NavigationActivity, id: Int) =
        activity.findViewById<View>(R.id.bottomNavigationView).findViewById<View>(id).performClick()

    /**
     * Finds the home fragment even when it is hidden, as long as it was added.
     */
    private fun home(activity: NavigationActivity): View =
        activity.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()

    private fun rows(root: View): RecyclerView = root.findViewById(R.id.home_Recyclerview)

    /** Waits until the home feed has shown all five sections. */
    private fun feed(activity: NavigationActivity): View {
        val root = home(activity)
        // The feed is ready only when all five rows are laid out and the loading view is gone.
        assertTrue(AppDriver.idleUntil { rows(root).childCount >= 5 && root.findViewById<View>(R.id.loading).visibility == View.GONE })
        return root
    }

    /** Whether an ImageView under [view] shows the server's picture of colour [rgb] (its centre pixel). */
    private fun showsColour(view: View, rgb: Int): Boolean = when (view) {
        is ImageView -> (view.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) and 0xFFFFFF == rgb } == true
        is ViewGroup -> (0 until view.childCount).any { showsColour(view.getChildAt(it), rgb) }
        else -> false
    }

    /** The started activity of class [cls], skipping others the screen started on the way. */
    private fun started(cls: Class<out Activity>): Intent? {
        var found: Intent? = null
        AppDriver.idleUntil {
            // Pulls queued intents until one matches or the queue is empty. Non-matching intents
            // are dropped, and the match is returned without being started.
            generateSequence { shadowOf(AppDriver.app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
                ?.let { found = it }
            found != null
        }
        return found
    }

    @Test
    fun storedMemberLaunchResumesOnHomeTabWithCartCount() {
        val main = launch(UserAuthMode.LOGGED_IN)
        assertEquals(R.id.nav_home, main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        assertEquals(listOf(HomeFragment::class.java), shown(main))
        val root = feed(main)
        // The badge shows once the cart loads, and its count is the two shirts added in launch.
        assertTrue(AppDriver.idleUntil { root.findViewById<View>(R.id.cart_badge).visibility == View.VISIBLE })
        assertEquals("2", root.findViewById<TextView>(R.id.cart_number_text).text.toString())
        // Coming back to the app reloads the home lists in place.
        val items = rows(root).adapter!!.itemCount
        AppDriver.leaveAndReturn(main)
        // Gives the list a chance to grow. The equality below then shows that the reload replaced
        // its rows rather than appending to them.
        AppDriver.idleUntil(3) { rows(root).adapter!!.itemCount > items }
        assertEquals(items, rows(root).adapter!!.itemCount)
        tab(main, R.id.nav_card)
        assertEquals(listOf(MyCardFragment::class.java), shown(main))
        tab(main, R.id.nav_account)
        assertEquals(listOf(AccountFragment::class.java), shown(main))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeFeedShowsServerSectionsAndPagesItsLists() {
        // Pages of two items, so each product list (three best sellers, three new arrivals) pages once.
        val data = java.io.File.createTempFile("shop", ".json").apply {
            deleteOnExit()
            // Copies the stub data with every page_size set to 2, whatever spacing follows the
            // colon.
            writeText(java.io.File("stubs/shopserver/data.json").readText().replace(Regex("\"page_size\": *\\d+"), "\"page_size\": 2"))
        }
        val root = feed(launch(UserAuthMode.ANONYNOUS, data.path))
        val texts = AppDriver.texts(root)
        assertTrue(texts.containsAll(listOf("Men", "Women", "Accessories")))
        // All three banners are in the pager.
        assertEquals(3, root.findViewById<ViewPager>(R.id.banner_pager_view).adapter!!.count)
        // Home shows the first page of brands.
        assertEquals(2, root.findViewById<RecyclerView>(R.id.brand_recyclerview).adapter!!.itemCount)
        // The best-seller grid binds its last product and asks for the next page.
        assertTrue(AppDriver.idleUntil { AppDriver.texts(root).containsAll(listOf("Cotton Crew T-Shirt", "Oxford Shirt", "Chino Pants")) })
        val newArrivals = root.findViewById<RecyclerView>(R.id.new_arrival_recyclerview)
        // The new-arrival row does the same when its last card binds (a rebind may ask twice).
        assertTrue(AppDriver.idleUntil { newArrivals.adapter!!.itemCount > 2 })
        // The banner's, a category's, a brand's and a product's pictures come from the server (over https).
        assertTrue(AppDriver.idleUntil { listOf(0xFFB74D, 0x3F51B5, 0x212121, 0xBBDEFB).all { showsColour(root, it) } })
    }

    @Test
    fun guestGetsLoginPromptForMemberTabsAndAddToCart() {
        val main = launch(UserAuthMode.ANONYNOUS)
        tab(main, R.id.nav_card)
        assertEquals(listOf(UnAuthorizationFragment::class.java), shown(main))
        tab(main, R.id.nav_account)
        assertEquals(listOf(UnAuthorizationFragment::class.java), shown(main))
        tab(main, R.id.nav_home)
        val root = feed(main)
        // The first row holding an add-to-cart button is a product card. For a guest it has no
        // favorite button.
        val product = (0 until rows(root).childCount).map { rows(root).getChildAt(it) }.first { it.findViewById<View>(R.id.add_to_cart_btn) != null }
        assertEquals(View.GONE, product.findViewById<View>(R.id.favorite_btn).visibility)
        product.findViewById<View>(R.id.add_to_cart_btn).performClick()
        // Adding to cart as a guest opens the login dialog instead.
        AppDriver.idleUntil { main.supportFragmentManager.findFragmentByTag("loginDialog") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("loginDialog") as UnAuthoizationDialog
        dialog.requireView().findViewById<View>(R.id.login_button).performClick()
        assertTrue(started(LanguageActivity::class.java) != null)
        // The tab's own prompt also signs the guest out, so the next launch asks for the language.
        tab(main, R.id.nav_account)
        main.supportFragmentManager.fragments.first { it is UnAuthorizationFragment }.requireView().findViewById<View>(R.id.login_button).performClick()
        assertTrue(started(LanguageActivity::class.java) != null)
        // Using the tab's prompt stores LOGGED_OUT as the auth mode.
        assertEquals(UserAuthMode.LOGGED_OUT, Injector.getInjector(main).localRepository.getAuthenMode())
    }

    @Test
    fun bannerTapFollowsItsLink() {
        val main = launch(UserAuthMode.ANONYNOUS)
        // The first banner links to draveria://campaign?id=K1.
        feed(main).findViewById<ViewPager>(R.id.banner_pager_view).getChildAt(0).performClick()
        assertTrue(AppDriver.idleUntil { shown(main).contains(SeasonFragment::class.java) })
    }

    @Test
    fun routerOpensTheScreenEachLinkNames() {
        val main = launch(UserAuthMode.LOGGED_IN)
        val routes = Routes.getInstance()!!
        // Routes the link, lets work run once, then reports which fragments are visible.
        fun opened(link: String): List<Class<*>> {
            routes.router(main, link)
            AppDriver.idleUntil(1) { false }
            return shown(main)
        }
        assertTrue(opened("draveria://mycard").contains(MyCardFragment::class.java))
        assertTrue(opened("draveria://account").contains(AccountFragment::class.java))
        assertTrue(opened("draveria://vouchers").contains(VoucherFragment::class.java))
        // Expects exactly two visible VoucherFragment instances after this link.
        assertEquals(2, opened("draveria://myvouchers").count { it == VoucherFragment::class.java })
        assertTrue(opened("draveria://campaign?id=K1").contains(SeasonFragment::class.java))
        assertTrue(opened("draveria://brand?id=B1").contains(BrandFragment::class.java))
        assertTrue(opened("draveria://myfavproducts").contains(FavoriteProductsFragment::class.java))
        routes.router(main, "draveria://voucher?id=V1")
        // A voucher link starts the voucher detail screen with the id from the link.
        assertEquals("V1", started(VoucherDetailActivity::class.java)!!.getStringExtra("id"))
        routes.router(main, "tel:021234567")
        // A tel: link becomes a dial intent.
        assertEquals(Intent.ACTION_DIAL, shadowOf(AppDriver.app).nextStartedActivity.action)
        routes.router(main, "https://shop.example/sale")
        // A web link is opened with the link itself as the intent's data.
        assertEquals("https://shop.example/sale", shadowOf(AppDriver.app).nextStartedActivity.dataString)
    }
}
