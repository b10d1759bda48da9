/*
 * Implements IECommerceApiCaller as one HTTPClient request per call, or an upload for uploadPhoto.
 * The request is built from a few private helpers: url joins the base, the path and an optional
 * id, auth builds the header map, query drops blank parameters, and send turns a body into JSON.
 * The class holds no state. Each call reads AppConfig.BASE_URL again and creates a new Gson, so
 * calls do not depend on each other or on their order. Each member returns HTTPClient's result
 * unchanged, except refreshToken, which builds its APIResult locally.
 */
package com.draveria.mobile.dao

import com.google.gson.Gson
import com.draveria.mobile.enums.APIErrorCode
import com.draveria.mobile.enums.APIPath
import com.draveria.mobile.http.APIResult
import com.draveria.mobile.http.HTTPClient
import com.draveria.mobile.http.UploadFile
import com.draveria.mobile.models.ProductInCart
import com.draveria.mobile.models.ProfileRequestModel
import com.draveria.mobile.models.RegisterRequestModel
import com.draveria.mobile.models.ReviewProductRequestModel
import com.draveria.mobile.models.ShippingAddressRequestModel
import com.draveria.mobile.utilities.AppConfig
import com.draveria.mobile.utilities.EnumUtils.RequestMethod
import java.io.File

/**
 * The real caller: every member goes to the shop server at AppConfig.BASE_URL through HTTPClient.
 * A token, either the member's tokenString or an OTP verifyToken, travels as
 * "Authorization: Bearer <token>" and is left out when empty. Reads are GETs with a page query
 * parameter for paged lists, a single item is addressed by an id path segment, creations and
 * actions are POSTs with a JSON body, updates are PUTs and removals are DELETEs.
 */
class ECommerceApiCaller : IECommerceApiCaller {

    /**
     * Null and "" both give an empty map, so the calls that pass null send no header. A token
     * "abc" gives "Authorization: Bearer abc".
     */
    private fun auth(token: String?): Map<String, String> =
        if (token.isNullOrEmpty()) emptyMap() else mapOf("Authorization" to "Bearer $token")

    /** The path with an optional id segment; the base URL is read on every call. */
    private fun url(path: String, id: String? = null) =
        AppConfig.BASE_URL.trimEnd('/') + path + (if (id.isNullOrEmpty()) "" else "/$id")

    /** Query parameters with empty or null values left out. */
    private fun query(vararg pairs: Pair<String, String?>): Map<String, String> =
        pairs.filter { !it.second.isNullOrEmpty() }.associate { it.first to it.second!! }

    /**
     * Only a query string is added, with no body. For example, getProductFromID("42", t) requests
     * the product path with "/42" appended and header Bearer t.
     */
    private suspend fun get(path: String, token: String?, id: String? = null, params: Map<String, String> = emptyMap()) =
        HTTPClient.request(RequestMethod.GET, url(path, id), auth(token), params)

    /** Sends body as JSON; Gson leaves null values out. */
    private suspend fun send(method: RequestMethod, path: String, token: String?, body: Any, id: String? = null) =
        HTTPClient.request(method, url(path, id), auth(token), jsonString = Gson().toJson(body))

    /**
     * Pairs become one JSON object; with no pairs, as in logout and checkout, the body is mapOf(),
     * which is sent as "{}".
     */
    private suspend fun post(path: String, token: String?, vararg body: Pair<String, Any?>) =
        send(RequestMethod.POST, path, token, mapOf(*body))

    /**
     * Each product becomes {"product_id": …, "sku_id": …}. A null skuID drops that key from the
     * line once Gson serializes it.
     */
    private fun cartLines(products: List<ProductInCart>) =
        products.map { mapOf("product_id" to it.productID, "sku_id" to it.skuID) }

    /* Authentication */
    override suspend fun register(model: RegisterRequestModel, tokenString: String) =
        send(RequestMethod.POST, APIPath.PATH_ASYNCTASK_REGISTER, tokenString, model)

    /**
     * null is passed as the token, so no Authorization header goes with any request that passes
     * null (OTP requests, e-mail registration, the login calls).
     */
    override suspend fun requestOTP(mobile: String) = post(APIPath.PATH_ASYNCTASK_REQ_OTP, null, "mobile" to mobile)

    /**
     * The bearer is the OTP verifyToken here, not the member's tokenString; verifyOTPProfile and
     * changePassword use it the same way.
     */
    override suspend fun verifyOTP(otp: String, verifyToken: String) =
        post(APIPath.PATH_FILTER_VERIFY_OTP, verifyToken, "otp" to otp)

    /**
     * A PUT whose body holds only the password.
     */
    override suspend fun changePassword(password: String, verifyToken: String) =
        send(RequestMethod.PUT, APIPath.PATH_FILTER_PASSWORD, verifyToken, mapOf("password" to password))

    override suspend fun registerEmail(mail: String) = post(APIPath.PATH_ASYNCTASK_REGISTER_MAIL, null, "email" to mail)

    override suspend fun sendEmailOTPForChangePassword(email: String) =
        post(APIPath.PATH_ASYNCTASK_REQ_OTP_MAIL, null, "email" to email)

    override suspend fun requestOTPForChangePassword(mobile: String) =
        post(APIPath.PATH_ASYNCTASK_REQ_OTP_FORGOT, null, "mobile" to mobile)

    /**
     * The body is "{}", and the member token is the only payload.
     */
    override suspend fun logout(tokenString: String) = post(APIPath.PATH_FILTER_LOGOUT, tokenString)

    /**
     * The credentials go in the body, with no header, because the token argument is null.
     */
    override suspend fun login(userName: String, password: String) =
        post(APIPath.PATH_FILTER_LOGIN, null, "username" to userName, "password" to password)

    override suspend fun loginWithLine(lineToken: String) = post(APIPath.PATH_LINE_LOGIN, null, "line_token" to lineToken)

    override suspend fun loginWithFB(fbToken: String) = post(APIPath.PATH_FB_LOGIN, null, "facebook_token" to fbToken)

    /**
     * APIPath has no refresh path and no refresh token reaches this call (nothing calls it), so it
     * answers locally in the error envelope.
     */
    override suspend fun refreshToken() =
        APIResult("{\"code\":\"${APIErrorCode.ERROR_CODE_NOT_FOUND}\",\"message\":\"No refresh endpoint\"}", 404)

    /**
     * addressID becomes a path segment; an empty addressID drops the segment and requests the bare
     * address path.
     */
    override suspend fun getAddress(addressID: String, tokenString: String) =
        get(APIPath.PATH_FILTER_ADDRESS, tokenString, addressID)

    /** Multipart POST with the picture in the "file" part. */
    override suspend fun uploadPhoto(filePath: String, tokenString: String) =
        HTTPClient.upload(url(APIPath.PATH_FILTER_UPLOAD_PHOTO), listOf(UploadFile(filePath, File(filePath).name, "file")), null, auth(tokenString))

    /**
     * A plain GET with no id and no query.
     */
    override suspend fun getPhotoReward(tokenString: String) = get(APIPath.PATH_FILTER_PHOTO_REWARD, tokenString)

    override suspend fun requestOTPProfile(email: String, mobile: String, tokenString: String) =
        post(APIPath.PATH_ASYNCTASK_REQ_OTP_PROFILE, tokenString, "email" to email, "mobile" to mobile)

    override suspend fun verifyOTPProfile(otp: String, verifyToken: String) =
        post(APIPath.PATH_FILTER_VERIFY_OTP_PROFILE, verifyToken, "otp" to otp)

    override suspend fun getUserProfile(tokenString: String) = get(APIPath.PATH_FILTER_MYPROFILE, tokenString)

    override suspend fun updateProfile(model: ProfileRequestModel, tokenString: String) =
        send(RequestMethod.PUT, APIPath.PATH_FILTER_UPDATE_PROFILE, tokenString, model)

    /* Shipping Address */
    private fun addressBody(model: ShippingAddressRequestModel) = mapOf(
        "name_of_shipping" to model.nameOfShipping, "address_detail" to model.addressDetail,
        "mobile" to model.mobile, "country_id" to model.country, "province_id" to model.province,
        "district_id" to model.district, "sub_district_id" to model.subDistrict, "zipcode_id" to model.zipcode,
        "is_default" to model.isDefault, "is_tax_default" to model.isDefaultTax)

    /**
     * Create is a POST on the bare CRUD path. Update is a PUT and delete is a DELETE on the same
     * path with the id as the last segment.
     */
    override suspend fun createShippingAddress(tokenString: String, model: ShippingAddressRequestModel) =
        send(RequestMethod.POST, APIPath.PATH_CRUD_SHIPPNIG_ADDRESS, tokenString, addressBody(model))

    /**
     * An empty page string is dropped by query, so the request then carries no page parameter.
     */
    override suspend fun getShipAddressList(tokenString: String, page: String) =
        get(APIPath.PATH_GET_SHIPPING_ADDRESS_LIST, tokenString, params = query("page" to page))

    /**
     * A null shippingAddressId becomes "", and url then adds no segment, so the PUT goes to the
     * bare CRUD path.
     */
    override suspend fun updateShippingAddress(tokenString: String, model: ShippingAddressRequestModel) =
        send(RequestMethod.PUT, APIPath.PATH_CRUD_SHIPPNIG_ADDRESS, tokenString, addressBody(model), model.shippingAddressId ?: "")

    /**
     * DELETE carries an empty map, sent as "{}"; only the id segment says which address.
     */
    override suspend fun deleteShippingAddress(tokenString: String, id: String) =
        send(RequestMethod.DELETE, APIPath.PATH_CRUD_SHIPPNIG_ADDRESS, tokenString, emptyMap<String, Any>(), id)

    /* CreditCard */
    override suspend fun getCreditCardList(tokenString: String) = get(APIPath.PATH_GET_CREDIT_CARDS, tokenString)

    /**
     * The same DELETE shape as deleteShippingAddress, on the credit-card path.
     */
    override suspend fun deleteCreditCard(tokenString: String, cardID: String) =
        send(RequestMethod.DELETE, APIPath.PATH_CRUD_CREDIT_CARD, tokenString, emptyMap<String, Any>(), cardID)

    /* Payment Channel */
    override suspend fun getPaymentChannels(tokenString: String) = get(APIPath.PATH_FILTER_GET_PAYMENT_CHANNEL, tokenString)

    /* Product */
    /** Several aliases go as one comma-separated alias parameter. */
    override suspend fun getProducts(tokenString: String, alias: Collection<String>, searchKeyword: String?, page: String) =
        get(APIPath.PATH_GET_PRODUCTS, tokenString, params = query("alias" to alias.joinToString(","), "keyword" to searchKeyword, "page" to page))

    /**
     * The product id is a path segment, not a query parameter.
     */
    override suspend fun getProductFromID(id: String, tokenString: String) = get(APIPath.PATH_GET_PRODUCT_FROM_ID, tokenString, id)

    override suspend fun getProductFavouriteID(tokenString: String) = get(APIPath.PATH_FILTER_PRODUCT_FAVOURITE_ID, tokenString)

    /**
     * The favourites path serves three verbs: POST with product_id in the body adds, DELETE with
     * the id segment removes, and a bare GET lists.
     */
    override suspend fun addFavourite(tokenString: String, id: String) =
        post(APIPath.PATH_FILTER_FAVOURITES, tokenString, "product_id" to id)

    override suspend fun removeFavourite(tokenString: String, id: String) =
        send(RequestMethod.DELETE, APIPath.PATH_FILTER_FAVOURITES, tokenString, emptyMap<String, Any>(), id)

    override suspend fun getCategories(tokenString: String) = get(APIPath.PATH_GET_CATEGORIES, tokenString)

    override suspend fun getFavourite(tokenString: String) = get(APIPath.PATH_FILTER_FAVOURITES, tokenString)

    override suspend fun loadShoppingCart(tokenString: String) = get(APIPath.PATH_GET_CART, tokenString)

    /**
     * quantity and replaceAmount go as a JSON number and boolean; a null skuID leaves sku_id out
     * of the body.
     */
    override suspend fun addProductToCart(tokenString: String, productID: String, skuID: String?, quantity: Int, replaceAmount: Boolean) =
        post(APIPath.PATH_ADD_PRODUCT_TO_CART, tokenString, "product_id" to productID, "sku_id" to skuID,
            "quantity" to quantity, "replace_amount" to replaceAmount)

    /**
     * accessToken plays the same bearer role as tokenString elsewhere.
     */
    override suspend fun removeProductFromCart(accessToken: String, products: List<ProductInCart>) =
        post(APIPath.PATH_REMOVE_PRODUCT_FROM_CART, accessToken, "products" to cartLines(products))

    /**
     * Both checkout updates PUT to the same id segment, each carrying a single field: the shipping
     * address here, the payment channel alias in the next call.
     */
    override suspend fun updateCheckout(tokenString: String, checkoutID: String, shippingAddressID: String) =
        send(RequestMethod.PUT, APIPath.PATH_CART_CHECKOUT, tokenString, mapOf("shipping_address_id" to shippingAddressID), checkoutID)

    override suspend fun updatePaymentChannelForCheckout(tokenString: String, checkoutID: String, paymentChannelAlias: String) =
        send(RequestMethod.PUT, APIPath.PATH_CART_CHECKOUT, tokenString, mapOf("payment_channel_alias" to paymentChannelAlias), checkoutID)

    /**
     * applyVoucher and removeVoucher send the same body and differ only in path.
     */
    override suspend fun applyVoucher(accessToken: String, barcodeID: String) =
        post(APIPath.PATH_CART_APPLY_VOUCHER, accessToken, "barcode_id" to barcodeID)

    override suspend fun removeVoucher(accessToken: String, barcodeID: String) =
        post(APIPath.PATH_CART_REMOVE_VOUCHER, accessToken, "barcode_id" to barcodeID)

    /**
     * One is_select flag applies to every listed line.
     */
    override suspend fun selectAllProduct(tokenString: String, products: List<ProductInCart>, isCheked: Boolean) =
        post(APIPath.PATH_SELECT_PRODUCT_IN_CART, tokenString, "products" to cartLines(products), "is_select" to isCheked)

    /**
     * A POST with "{}" on the checkout path, the same path that updateCheckout PUTs to with an id.
     */
    override suspend fun checkout(tokenString: String) = post(APIPath.PATH_CART_CHECKOUT, tokenString)

    /**
     * Empty strings are still sent as "" values; only null values are left out of the JSON.
     */
    override suspend fun createOrder(accessToken: String, checkOutID: String, isRequireTax: Boolean, taxAddressID: String, taxName: String, taxID: String) =
        post(APIPath.PATH_CREATE_ORDER, accessToken, "checkout_id" to checkOutID, "is_require_tax" to isRequireTax,
            "tax_address_id" to taxAddressID, "tax_name" to taxName, "tax_id" to taxID)

    /**
     * All seven fields go in one POST body; an empty savedCardID is sent as "credit_card_id": "".
     */
    override suspend fun load2C2PPaymentToken(accessToken: String, orderID: String, creditCard: String, creditCardBrand: String,
                                              isSaveCard: Boolean, isSetPrimaryCard: Boolean, savedCardID: String) =
        post(APIPath.PATH_GET_PAYMENT_TOKEN, accessToken, "order_id" to orderID, "card_no" to creditCard,
            "card_type" to creditCardBrand, "is_save_card" to isSaveCard, "is_primary" to isSetPrimaryCard, "credit_card_id" to savedCardID)

    /**
     * The transaction id is a path segment on the transaction-result path.
     */
    override suspend fun get2C2PTransactionResult(tokenString: String, transactionID: String) =
        get(APIPath.PATH_FILTER_TRANSACTION_RESULT, tokenString, transactionID)

    /** Several states go as one comma-separated status parameter. */
    override suspend fun getOrderList(tokenString: String, status: List<String>, page: String) =
        get(APIPath.PATH_GET_ORDERS, tokenString, params = query("status" to status.joinToString(","), "page" to page))

    /**
     * A plain GET with no id and no query.
     */
    override suspend fun getBrandsList(tokenString: String) = get(APIPath.PATH_GET_BRANDS_LIST, tokenString)

    override suspend fun getBrandByID(brandsID: String, tokenString: String) = get(APIPath.PATH_GET_BRAND, tokenString, brandsID)

    /**
     * lat and lng are query parameters, and an empty one is dropped; the same path with an id
     * segment gives one store.
     */
    override suspend fun getStoreLocationList(tokenString: String, lat: String, lng: String) =
        get(APIPath.PATH_FILTER_GET_STORE, tokenString, params = query("lat" to lat, "lng" to lng))

    override suspend fun getStoreLocationID(tokenString: String, id: String) = get(APIPath.PATH_FILTER_GET_STORE, tokenString, id)

    /**
     * A paged list; the next call uses the same path with an id segment for one voucher.
     */
    override suspend fun getVoucherList(tokenString: String, page: String) =
        get(APIPath.PATH_FILTER_GET_VOUCHER, tokenString, params = query("page" to page))

    override suspend fun getVoucherID(tokenString: String, id: String) = get(APIPath.PATH_FILTER_GET_VOUCHER, tokenString, id)

    /**
     * The voucher id goes in the body, not the path.
     */
    override suspend fun redeemVoucherID(tokenString: String, id: String) =
        post(APIPath.PATH_ASYNCTASK_REDEEM_VOUCHER, tokenString, "voucher_id" to id)

    /**
     * A null or empty type leaves the type parameter out, so only page is sent.
     */
    override suspend fun getMyVoucherList(tokenString: String, page: String, type: String?) =
        get(APIPath.PATH_FILTER_GET_MY_VOUCHERS, tokenString, params = query("page" to page, "type" to type))

    /**
     * useVoucherID sends the voucher and barcode ids, while useVoucherNowByID sends only the
     * voucher id, on a different path.
     */
    override suspend fun useVoucherID(tokenString: String, id: String, barcodeID: String) =
        post(APIPath.PATH_ASYNCTASK_USE_VOUCHER, tokenString, "voucher_id" to id, "barcode_id" to barcodeID)

    override suspend fun useVoucherNowByID(tokenString: String, id: String) =
        post(APIPath.PATH_ASYNCTASK_VOUCHER_USE_NOW, tokenString, "voucher_id" to id)

    /**
     * The promotion path takes an id segment here, and a page query in getPromotionList.
     */
    override suspend fun getPromotionID(tokenString: String, id: String) = get(APIPath.PATH_FILTER_PROMOTION, tokenString, id)

    /**
     * The order id is a path segment.
     */
    override suspend fun getOrderByID(tokenString: String, orderID: String) = get(APIPath.PATH_GET_ORDER_BY_ID, tokenString, orderID)

    override suspend fun getPromotionList(tokenString: String, page: String) =
        get(APIPath.PATH_FILTER_PROMOTION, tokenString, params = query("page" to page))

    /** APIPath has no review-list path, so the list is a GET on the review path by product_id. */
    override suspend fun getReviewProductList(id: String, tokenString: String, page: String) =
        get(APIPath.PATH_ASYNCTASK_REVIEW_PRODUCT, tokenString, params = query("product_id" to id, "page" to page))

    /** No alias asks for the home banners. */
    override suspend fun getBanners(tokenString: String, alias: Collection<String>) =
        get(APIPath.PATH_GET_BANNERS, tokenString, params = query("alias" to alias.joinToString(",")))

    /**
     * The POST to the review path is the write; getReviewProductList reads with a GET on that same
     * path.
     */
    override suspend fun reviewProduct(model: ReviewProductRequestModel, tokenString: String) =
        post(APIPath.PATH_ASYNCTASK_REVIEW_PRODUCT, tokenString, "order_id" to model.orderID, "product_id" to model.productID,
            "sku_id" to model.skuID, "review_rate" to model.reviewRate, "review_text" to model.reviewText, "images" to model.imgReview)

    /**
     * A paged list; getNotificationID uses the same path with an id segment.
     */
    override suspend fun getNotificationList(tokenString: String, page: String) =
        get(APIPath.PATH_GET_NOTIFICATION, tokenString, params = query("page" to page))

    override suspend fun getNotificationID(tokenString: String, id: String) = get(APIPath.PATH_GET_NOTIFICATION, tokenString, id)

    /**
     * The campaign id is a path segment.
     */
    override suspend fun getCampaignByID(id: String, tokenString: String) = get(APIPath.PATH_GET_CAMPAIGN_FROM_ID, tokenString, id)

    /**
     * push_token goes in the body, with the member token as bearer.
     */
    override suspend fun savePushToken(pushToken: String, tokenString: String) =
        post(APIPath.PATH_SAVE_PUSH_TOKEN, tokenString, "push_token" to pushToken)
}
