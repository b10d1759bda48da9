/*
 * Robolectric tests that walk the catalogue screens: home banners and brands, campaign and brand
 * pages, the category tab with its panel and breadcrumb, search, product detail, favourites and
 * promotions. Shop starts each test in a new app process with the shop server seeded from its data
 * file at a chosen page size, so that small sizes make the screens fetch more pages, and sets the
 * user as a signed-in member or a guest. Screens are reached through main or the router and read
 * by visible text. Shop.stop must run after each test to destroy the main screens and reset the
 * shared favourite counters.
 */
package com.draveria.mobile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.TokenModel
import com.draveria.mobile.router.Routes
import com.draveria.mobile.utilities.AppConfig
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.viewmodel.ProductViewModel
import com.draveria.mobile.views.brand.BrandFragment
import com.draveria.mobile.views.productdetail.ProductDetailActivity
import com.draveria.mobile.views.productdetail.allReviewProduct.AllReviewProductActivity
import com.draveria.mobile.views.searchProducts.SearchProductActivity
import com.draveria.mobile.views.season.SeasonFragment
import com.draveria.mobile.views.ui.navigation.NavigationActivity
import com.draveria.mobile.views.ui.navigation.account.AccountFragment
import com.draveria.mobile.views.ui.navigation.category.CategoryMainFragment
import com.draveria.mobile.views.ui.navigation.category.CategorySearchFragment
import com.draveria.mobile.views.ui.navigation.favoriteProducts.FavoriteProductsFragment
import com.draveria.mobile.views.ui.navigation.home.HomeFragment
import com.draveria.mobile.views.ui.navigation.promotion.PromotionDetailActivity
import com.draveria.mobile.views.ui.navigation.promotion.PromotionFragment
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import shopserver.ShopServer
import java.io.File

/** The shop server on its seed at a chosen page size, the member or guest on the device, and taps by text. */
private object Shop {
    /**
     * Writes a copy of the seed with config.page_size replaced to a temporary file; the system
     * property naming it is set only around ShopServer.start, so a later start does not see it.
     */
    fun start(pageSize: Int = 10) {
        AppDriver.newProcess()
        val seed = JsonParser.parseString(File("stubs/shopserver/data.json").readText()).asJsonObject
        seed.getAsJsonObject("config").addProperty("page_size", pageSize)
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        System.setProperty("shopserver.data", file.path)
        AppConfig.BASE_URL = "http://localhost:" + ShopServer.start(0).port()
        System.clearProperty("shopserver.data")
    }

    private val injector get() = Injector.getInjector(AppDriver.app)

    fun member() {
        // Logs in straight through the API repository and stores both tokens, so screens start
        // signed in without the login screen; each !! fails the test if the reply lacks that
        // field.
        val body = runBlocking { injector.aPIRepository.login("0812345678", "Passw0rd1") }.resultString
        val t = Gson().fromJson(body, LoginResultModel::class.java)
        injector.localRepository.saveAccessToken(TokenModel(t.accessToken!!, t.accessTokenExpire!!), TokenModel(t.refreshToken!!, t.refreshTokenExpire!!))
    }

    /**
     * Marks the device as a guest; the mode's name is used as the app spells it.
     */
    fun guest() = injector.localRepository.saveAuthenMode(EnumUtils.UserAuthMode.ANONYNOUS)

    /** How many times the app has tracked [event]. */
    fun tracked(event: String) = File(AppDriver.app.filesDir, "pam_events.jsonl").takeIf { it.exists() }
        ?.readLines()?.count { JSONObject(it).getString("event") == event } ?: 0

    /** Taps the logo row that heads a brand or campaign page's list. */
    fun View.tapLogo(list: Int) = assertTrue(findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick())

    /** The member's favourites as the server holds them. */
    fun favourites() = runBlocking { injector.aPIRepository.getFavourite(injector.localRepository.getAccessToken()) }.resultString!!

    /** The main screen on a tab, leaving aside the consent screen it asks for. */
    fun main(menu: Int = NavigationActivity.MENU_HOME) =
        (AppDriver.start(Intent(AppDriver.app, NavigationActivity::class.java).putExtra(NavigationActivity.DEFAULT_MENU_KEY, menu)) as NavigationActivity)
            .also { shadowOf(AppDriver.app).clearNextStartedActivities(); mains.add(it) }

    /**
     * Every main screen that main() has started, kept so stop can destroy them.
     */
    val mains = mutableListOf<NavigationActivity>()

    /** Stops the server and ends the main screens, whose fragments would hear the next test's events. */
    fun stop() {
        ShopServer.stop()
        // onEach destroys each one, then clear empties the list for the next test.
        mains.onEach { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) }.clear()
        // Favourite taps bump these process-wide counters, which a new process starts at 0.
        ProductViewModel.favoriteChangeVersion = 0
        HomeFragment.favoriteChangeVersion = 0
    }

    inline fun <reified T : Fragment> NavigationActivity.shown(): View {
        // Waits for a visible fragment of type T, then returns the view of the last one of that
        // type added, the top one when several are stacked, as with two brand pages.
        AppDriver.idleUntil { supportFragmentManager.fragments.any { it is T && it.isVisible } }
        return supportFragmentManager.fragments.last { it is T }.requireView()
    }

    /**
     * Pre-order flattening: the view itself, then each child's subtree in child order.
     */
    fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The tappable row or card that shows text. */
    fun View.card(text: String): View {
        // Waits until text shows in a TextView that is itself shown (isShown checks the ancestors
        // too), then climbs from the first such view to the nearest clickable parent, the row or
        // card that takes taps.
        AppDriver.idleUntil { all().any { it is TextView && it.isShown && it.text.toString() == text } }
        var v = all().first { it is TextView && it.isShown && it.text.toString() == text }
        while (!v.isClickable) v = v.parent as View
        return v
    }

    fun View.tap(text: String) = card(text).performClick()

    /**
     * Counts the screen's texts equal to text once trimmed; a repeated row counts more than once,
     * which is how the tests catch duplicates.
     */
    fun View.count(text: String) = AppDriver.texts(this).count { it.trim() == text }

    /** Waits until the screen has settled on texts (all shown, no spinner). */
    fun View.showing(vararg texts: String) = AppDriver.idleUntil {
        // Settled means each text is present and no loading view is shown; on a timeout the texts
        // present are printed.
        texts.all { count(it) > 0 } && all().none { it.id == R.id.loading && it.isShown }
    }.also { if (!it) println("Showing: " + AppDriver.texts(this).joinToString(" | ").replace("\n", " ")) }
}

/**
 * A tall screen, 411 by 1800 dp, so more rows lay out at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class CatalogJobsTest {
    private val summerSale = listOf("Cotton Crew T-Shirt", "Linen Summer Dress", "Canvas Tote Bag")

    @After
    fun stop() = Shop.stop()

    @Test
    fun homeBannerOpensCampaignWithItsProductsPagedToTheEndAndItsBanners() = with(Shop) {
        // Page size 2 splits the campaign's three products over two pages, so the list has to page
        // to the end; analytics start fresh so the tracked counts come from this test alone.
        start(pageSize = 2); guest(); AppDriver.freshAnalytics()
        val nav = main()
        val home = nav.shown<HomeFragment>()
        AppDriver.idleUntil { home.all().any { it is ViewPager && it.childCount > 0 } }
        home.all().filterIsInstance<ViewPager>().first().getChildAt(0).performClick() // the first home banner: Summer Sale
        val season = nav.shown<SeasonFragment>()
        assertTrue(season.showing("Summer Sale", *summerSale.toTypedArray()))
        summerSale.forEach { assertTrue(it, season.count(it) >= 1) }
        // Oxford Shirt is not in the campaign, so the page must leave it out.
        assertFalse(season.count("Oxford Shirt") > 0)
        val banners = season.all().filterIsInstance<ViewPager>().single()
        // The campaign page has just one banner.
        assertEquals(1, banners.adapter!!.count)
        season.tapLogo(R.id.season_recyclerview)
        // Each logo tap records click_logo_item once; the brand page's tap below makes it 2.
        assertTrue(AppDriver.idleUntil { tracked("click_logo_item") == 1 })

        banners.getChildAt(0).performClick() // Beach days → the Breeze brand
        val brand = nav.shown<BrandFragment>()
        assertTrue(brand.showing("Breeze", "Linen Summer Dress", "Chino Pants"))
        brand.tapLogo(R.id.brand_Recyclerview)
        assertTrue(AppDriver.idleUntil { tracked("click_logo_item") == 2 })
        // Back on each page pops its fragment, the brand first and then the campaign.
        brand.findViewById<View>(R.id.back_button).performClick()
        season.findViewById<View>(R.id.back_button).performClick()
        assertTrue(nav.supportFragmentManager.fragments.none { it is SeasonFragment || it is BrandFragment })

        Routes.getInstance()!!.router(nav, "draveria://campaign?id=K404") // a push's link to a campaign that isn't there
        // A link to a missing campaign ends in an alert naming its id.
        assertTrue(AppDriver.idleUntil { alert() == "No campaign K404" })
    }

    /** The message of the alert showing, once one shows. */
    private fun alert() = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() }

    @Test
    fun homeBrandTapOpensBrandPage() = with(Shop) {
        start(); guest()
        val nav = main()
        val home = nav.shown<HomeFragment>()
        // Waits for the brand row to lay out before taking its first child.
        AppDriver.idleUntil { (home.findViewById<ViewGroup>(R.id.brand_recyclerview)?.childCount ?: 0) > 0 }
        home.findViewById<ViewGroup>(R.id.brand_recyclerview).getChildAt(0).performClick() // Urban Line
        val brand = nav.shown<BrandFragment>()
        assertTrue(brand.showing("Urban Line", "Cotton Crew T-Shirt", "Oxford Shirt"))
        // Chino Pants is listed under Breeze in the previous test, not Urban Line.
        assertEquals(0, brand.count("Chino Pants"))

        brand.tap("Oxford Shirt")
        // Tapping a product on the brand page opens its detail.
        assertTrue(AppDriver.next() is ProductDetailActivity)
        AppDriver.idleUntil { brand.all().any { it is ViewPager && it.childCount > 0 } }
        brand.all().filterIsInstance<ViewPager>().single().getChildAt(0).performClick() // Urban Line new season → its brand
        // The banner opens a second brand page over the first.
        assertTrue(AppDriver.idleUntil { nav.supportFragmentManager.fragments.count { it is BrandFragment } == 2 })
        Routes.getInstance()!!.router(nav, "draveria://brand?id=B404")
        assertTrue(AppDriver.idleUntil { alert() == "No brand B404" })
        // The missing brand's page, the last added, must still stop its spinner after the alert.
        val missing = nav.supportFragmentManager.fragments.last { it is BrandFragment }.requireView()
        assertTrue(AppDriver.idleUntil { missing.findViewById<View>(R.id.loading).visibility == View.GONE })
    }

    @Test
    fun heartOnABrandPageProductKeepsEachProductShownOnce() = with(Shop) {
        start(); member()
        val nav = main()
        Routes.getInstance()!!.router(nav, "draveria://brand?id=B1") // Urban Line
        val brand = nav.shown<BrandFragment>()
        assertTrue(brand.showing("Urban Line", "Cotton Crew T-Shirt", "Oxford Shirt"))
        brand.card("Cotton Crew T-Shirt").findViewById<View>(R.id.favorite_btn).performClick()
        // Once the favourite is saved, each product still shows once: the heart must not add rows.
        assertTrue(AppDriver.idleUntil { "P1001" in favourites() })
        assertEquals(1, brand.count("Cotton Crew T-Shirt"))
        assertEquals(1, brand.count("Oxford Shirt"))
    }

    /**
     * The breadcrumb's texts, from the top level down.
     */
    private fun crumbs(category: View) = AppDriver.texts(category.findViewById(R.id.cate_level_recycleview))

    @Test
    fun homeCategoryAndCategoryPanelFilterProductsPageByPageAndBreadcrumbGoesUp() = with(Shop) {
        // Page size 1 makes each product its own page.
        start(pageSize = 1); guest(); AppDriver.freshAnalytics()
        val nav = main()
        // The category tab's hidden panel, added after 500 ms, loads the tree that the breadcrumb is built from.
        assertTrue(AppDriver.idleUntil { nav.supportFragmentManager.fragments.any { it is CategorySearchFragment &&
            (it.view?.findViewById<RecyclerView>(R.id.category_parent_recyclerview)?.adapter?.itemCount ?: 0) > 0 } })
        nav.shown<HomeFragment>().tap("Men")
        val category = nav.shown<CategoryMainFragment>()
        assertTrue(category.showing("Oxford Shirt", "Chino Pants")) // two pages of Men
        assertTrue(AppDriver.idleUntil { crumbs(category) == listOf("Men") })
        assertEquals(0, category.count("Leather Belt"))

        category.findViewById<View>(R.id.hamburger_btn).performClick()
        val panel = nav.shown<CategorySearchFragment>()
        // The panel is given time to settle before the counter is read.
        AppDriver.idleUntil(1) { false }
        val parentTaps = tracked("click_category_parent_item")
        panel.findViewById<View>(R.id.category_parent_recyclerview).tap("Women")
        AppDriver.idleUntil(1) { false }
        assertEquals(parentTaps + 1, tracked("click_category_parent_item")) // the tap's, none from the rebinds after it
        panel.findViewById<View>(R.id.category_child_recyclerview).tap("Tops")
        assertTrue(category.showing("Cotton Crew T-Shirt"))
        // Picking a subcategory closes the panel and lists Women/Tops only.
        assertFalse(panel.isShown)
        assertTrue(AppDriver.idleUntil { crumbs(category) == listOf("Women", "Tops") })
        assertEquals(0, category.count("Linen Summer Dress"))

        // Tapping the Women crumb goes up a level: the dress is listed again and Tops leaves the
        // breadcrumb.
        category.findViewById<View>(R.id.cate_level_recycleview).tap("Women")
        assertTrue(category.showing("Cotton Crew T-Shirt", "Linen Summer Dress"))
        assertTrue(AppDriver.idleUntil { crumbs(category) == listOf("Women") })
        assertEquals(0, category.count("Oxford Shirt"))
    }

    @Test
    fun searchListsMatchesPageByPageAndNothingForNoMatch() = with(Shop) {
        start(pageSize = 1); guest()
        val nav = main(NavigationActivity.MENU_CATEGORY)
        nav.shown<CategoryMainFragment>().findViewById<View>(R.id.search).performClick()
        val search = AppDriver.next() as SearchProductActivity
        val root = search.window.decorView
        val box = search.findViewById<SearchView>(R.id.searchBox)
        // Passing true submits the query as well as setting it.
        box.setQuery("shirt", true)
        assertTrue(root.showing("Cotton Crew T-Shirt", "Oxford Shirt"))
        val results = search.findViewById<RecyclerView>(R.id.search_recyclerview)
        assertEquals(2, results.adapter!!.itemCount) // two products, no loading row after the last page

        box.setQuery("zzz", true)
        // Waits for the old results to clear and the spinner to hide.
        AppDriver.idleUntil { root.count("Oxford Shirt") == 0 && !search.findViewById<View>(R.id.loading).isShown }
        assertEquals(0, results.adapter!!.itemCount)
    }

    @Test
    fun productCardOpensDetailWithPriceRatingAndReviewsThenAllReviews() = with(Shop) {
        start(pageSize = 1); guest()
        val nav = main(NavigationActivity.MENU_CATEGORY)
        nav.shown<CategoryMainFragment>().tap("Cotton Crew T-Shirt")
        val detail = AppDriver.next() as ProductDetailActivity
        val root = detail.window.decorView
        // Both prices, the category path, the promotion, the rating, the review count and one
        // review.
        assertTrue(root.showing("Cotton Crew T-Shirt", "290", "390", "Women/Tops", "T-shirts: buy 2, save 10%",
            "Soft 100% cotton crew neck.", "4.5/5", "(2 Reviews)", "Colour is nice."))
        assertEquals(0, root.count("Great fit, very soft.")) // the detail shows the first page of reviews

        root.findViewById<View>(R.id.see_all_btn_review).performClick()
        val all = AppDriver.next() as AllReviewProductActivity
        // The all-reviews screen lists both reviews, each once.
        assertTrue(all.window.decorView.showing("Colour is nice.", "Great fit, very soft."))
        assertEquals(1, all.window.decorView.count("Great fit, very soft."))
    }

    @Test
    fun heartAddsAndRemovesAFavouriteForAMemberAndIsHiddenForAGuest() = with(Shop) {
        start(); member()
        var category = main(NavigationActivity.MENU_CATEGORY).shown<CategoryMainFragment>()
        fun heart(title: String) = category.card(title).findViewById<View>(R.id.favorite_btn)
        // Whether the heart's background was made from like_active, read through Robolectric's
        // drawable shadow.
        fun liked(title: String) = shadowOf(heart(title).background).createdFromResId == R.drawable.like_active
        assertTrue(liked("Oxford Shirt")) // the seeded favourite
        assertFalse(liked("Linen Summer Dress"))
        val heart = heart("Linen Summer Dress")
        assertTrue(heart.isShown)
        heart.performClick()
        // The heart turns on at once, before the server holds the favourite.
        assertTrue(liked("Linen Summer Dress"))
        assertTrue(AppDriver.idleUntil { "P1002" in favourites() })
        AppDriver.idleUntil(1) { false } // the heart takes a tap again after half a second
        heart.performClick()
        assertTrue(AppDriver.idleUntil { "P1002" !in favourites() })

        category.findViewById<View>(R.id.search).performClick() // the same from search results
        val search = AppDriver.next() as SearchProductActivity
        search.findViewById<SearchView>(R.id.searchBox).setQuery("dress", true)
        assertTrue(search.window.decorView.showing("Linen Summer Dress"))
        search.window.decorView.card("Linen Summer Dress").findViewById<View>(R.id.favorite_btn).performClick()
        // The heart in search results saves the favourite too.
        assertTrue(AppDriver.idleUntil { "P1002" in favourites() })

        val nav = main() // the same on a campaign page, whose list stays as it was
        Routes.getInstance()!!.router(nav, "draveria://campaign?id=K1")
        val season = nav.shown<SeasonFragment>()
        assertTrue(season.showing(*summerSale.toTypedArray()))
        season.card(summerSale[0]).findViewById<View>(R.id.favorite_btn).performClick()
        assertTrue(AppDriver.idleUntil { "P1001" in favourites() })
        // Hearting on the campaign page does not add a second row for the product.
        assertEquals(1, season.count(summerSale[0]))

        // After switching to guest, a new main screen shows no heart at all.
        guest()
        category = main(NavigationActivity.MENU_CATEGORY).shown<CategoryMainFragment>()
        assertFalse(category.card("Linen Summer Dress").findViewById<View>(R.id.favorite_btn).isShown)
    }

    @Test
    fun accountFavouritesListsTheMembersProductsAndTheHeartRemovesOne() = with(Shop) {
        start(); member()
        val nav = main(NavigationActivity.MENU_SETTING)
        // Tapped by the favourites entry's title as the app's string resource gives it.
        nav.shown<AccountFragment>().tap(AppDriver.app.getString(R.string.account_favourite_title))
        val favourites = nav.shown<FavoriteProductsFragment>()
        assertTrue(favourites.showing("Oxford Shirt"))
        favourites.card("Oxford Shirt").findViewById<View>(R.id.favorite_btn).performClick()
        // Oxford Shirt is P1003, so its removal must reach the server.
        assertTrue(AppDriver.idleUntil { "P1003" !in favourites() })

        favourites.findViewById<View>(R.id.back_button).performClick()
        // Back removes the favourites page from the fragment manager.
        assertNull(nav.supportFragmentManager.fragments.firstOrNull { it is FavoriteProductsFragment })
    }

    @Test
    fun promotionTabListsAllPagesAndOpensOne() = with(Shop) {
        // Page size 2 leaves the third promotion for a second page.
        start(pageSize = 2); guest()
        val nav = main()
        nav.findViewById<View>(R.id.nav_promotion).performClick()
        val list = nav.shown<PromotionFragment>()
        assertTrue(list.showing("T-shirts: buy 2, save 10%", "Tote bag 5% off", "Member day"))
        // Member day shows once after paging, not repeated.
        assertEquals(1, list.count("Member day"))
        assertFalse(list.findViewById<View>(R.id.emptyView).isShown)

        list.tap("Member day")
        val detail = AppDriver.next() as PromotionDetailActivity
        // The detail shows the promotion's name and expiry, and its text starts with the
        // description's first sentence.
        assertTrue(detail.window.decorView.showing("Member day", "Expire Date : 31/12/2030"))
        assertTrue(detail.findViewById<TextView>(R.id.detail_textview).text.startsWith("Double points every first Sunday."))
    }
}
