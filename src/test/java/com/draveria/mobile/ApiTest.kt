/*
 * Calls ECommerceApiCaller straight against a ShopServer started for each test, so every check
 * sees the pair of body and HTTP status the caller returns. A refused log-in or member call must
 * still carry a body that BaseViewModel.createResponseError reads into an error code. Paging
 * follows each page's next value until it runs out.
 */
package com.draveria.mobile

import com.draveria.mobile.dao.ECommerceApiCaller
import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.utilities.AppConfig
import com.draveria.mobile.viewmodel.base.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

/** The rules every data job rests on, through the real API caller and HTTPClient against the shop server. */
@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private val api = ECommerceApiCaller()

    @Before
    fun startServer() {
        // The URL follows whatever port the started server reports rather than a fixed one, and
        // must be in place before the first call.
        AppConfig.BASE_URL = "http://localhost:" + ShopServer.start(0).port()
    }

    @After
    fun stopServer() = ShopServer.stop()

    @Test
    fun errorAnswerReachesCallerAsEnvelope() = runBlocking {
        val (body, status) = api.login("0812345678", "wrong-password")
        assertEquals(400, status)
        // The 400 body is read as the shared error envelope, which must carry both a code and a
        // message.
        val error = BaseViewModel.createResponseError(body)
        assertEquals("FAIL", error.errorCode)
        assertNotNull(error.errorMessage)
    }

    @Test
    fun memberCallNeedsValidToken() = runBlocking {
        val (denied, status) = api.getUserProfile("no-such-token")
        assertEquals(401, status)
        assertEquals("UNAUTHORIZED", BaseViewModel.createResponseError(denied).errorCode)

        // The token comes from the log-in body; the same token then passes, is logged out, and is
        // refused with 401.
        val login = Gson().fromJson(api.login("0812345678", "Passw0rd1").resultString, LoginResultModel::class.java)
        assertEquals(200, api.getUserProfile(login.accessToken!!).httpStatus)
        api.logout(login.accessToken!!)
        assertEquals(401, api.getUserProfile(login.accessToken!!).httpStatus)
    }

    @Test
    fun pagingReturnsNextUntilLastPage() = runBlocking {
        val ids = mutableListOf<String?>()
        // An empty page value asks for the first page; the 100-id cap ends the loop if next never
        // runs out.
        var page = ""
        do {
            val list = Gson().fromJson(api.getProducts("", emptyList(), page = page).resultString, ProductListModel::class.java)
            ids += list.items!!.map { it.product_id }
            page = list.next ?: ""
        } while (page.isNotEmpty() && ids.size < 100)
        assertTrue(ids.size > 4)
        // Equal sizes mean no product id came back on two pages.
        assertEquals(ids.size, ids.toSet().size)
    }
}
