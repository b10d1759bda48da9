/*
 * Turns the nullable values that callers pass in into the non-null arguments that
 * IECommerceApiCaller expects, and returns the APIResult from that call without inspecting or
 * changing it. Each method is a suspend function that makes exactly one apiDAO call, so it must
 * run inside a coroutine, and any error handling happens in apiDAO or in the caller. Session-bound
 * methods take the string out of a TokenModel, while the login, email-registration and OTP methods
 * take no access token. One shared instance comes from the companion's getInstance, which keeps
 * the dependencies from its first call.
 */
package com.draveria.mobile.repositories

import com.draveria.mobile.dao.IECommerceApiCaller
import com.draveria.mobile.dao.ISecureUserPreference
import com.draveria.mobile.http.APIResult
import com.draveria.mobile.models.ProductInCart
import com.draveria.mobile.models.ProfileRequestModel
import com.draveria.mobile.models.RegisterRequestModel
import com.draveria.mobile.models.ReviewProductRequestModel
import com.draveria.mobile.models.ShippingAddressRequestModel
import com.draveria.mobile.models.TokenModel

/**
 * Keeps no mutable state of its own, so each result depends only on the arguments and on what
 * apiDAO returns.
 */
class APIRepository(private val localDao: ISecureUserPreference,
                    private val apiDAO: IECommerceApiCaller) {

    /**
     * Credentials are forwarded unchanged, a null as an empty string. No token is needed because this call is
     * what produces one.
     */
    suspend fun login(userName: String?, password: String?): APIResult {
        return apiDAO.login(userName ?: "", password ?: "")
    }

    /**
     * A null lineToken is sent as an empty string; apiDAO decides what an empty token means.
     */
    suspend fun loginWithLine(lineToken: String?): APIResult {
        return apiDAO.loginWithLine(lineToken ?: "")
    }

    /**
     * Same null handling as loginWithLine; a null fbToken reaches apiDAO as an empty string.
     */
    suspend fun loginWithFB(fbToken: String?): APIResult {
        return apiDAO.loginWithFB(fbToken ?: "")
    }

    suspend fun logout(accessToken: TokenModel?): APIResult {
        // A null TokenModel, or one whose tokenString is null, becomes an empty string, so apiDAO
        // always receives a non-null token. The same substitution is repeated in every method
        // taking a TokenModel.
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.logout(tokenString)
    }

    /**
     * The apiDAO method has a different name from this one; for example, getAccountProfile(null)
     * calls apiDAO.getUserProfile("").
     */
    suspend fun getAccountProfile(accessToken: TokenModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getUserProfile(tokenString)
    }

    /**
     * Takes the raw token string rather than a TokenModel; a null token or model reaches apiDAO as an
     * empty one. The return type is whatever apiDAO.updateProfile
     * returns.
     */
    suspend fun updateProfile(model : ProfileRequestModel?, tokenString: String?) = apiDAO.updateProfile(model ?: ProfileRequestModel(), tokenString ?: "")

    /**
     * Same as updateProfile: a null token or path is sent as an empty string.
     */
    suspend fun uploadPhoto(path: String?, tokenString: String?)  = apiDAO.uploadPhoto(path ?: "", tokenString ?: "")


    /**
     * Needs only the session token; a null TokenModel still makes the call, with an empty token.
     */
    suspend fun getPhotoReward(accessToken: TokenModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getPhotoReward(tokenString)
    }

    /**
     * Here the ID comes before the token, and apiDAO gets them in that order; many other lookups
     * put the token first, so check the argument order when adding or changing calls.
     */
    suspend fun getAddress(addressID: String?, accessToken: TokenModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getAddress(addressID ?: "", tokenString)
    }

    /**
     * The push token and the session token are separate values; either one can be sent empty when
     * null.
     */
    suspend fun savePushToken(pushToken: String?, accessToken: TokenModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.savePushToken(pushToken ?: "", tokenString)
    }

    /**
     * A null model becomes a default-constructed RegisterRequestModel(), so apiDAO always gets an
     * object, though its fields may only hold defaults.
     */
    suspend fun register(model: RegisterRequestModel?, accessToken: TokenModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.register(model ?: RegisterRequestModel(), tokenString)
    }

    /**
     * Sends no session token; a null mail is sent as an empty string.
     */
    suspend fun registerEmail(mail: String?): APIResult {
        return apiDAO.registerEmail(mail ?: "")
    }

    /**
     * Takes only the mobile number, which is sent empty when null, and needs no session.
     */
    suspend fun requestOTP(mobile: String?): APIResult {
        return apiDAO.requestOTP(mobile ?: "")
    }

    /**
     * Like requestOTP, but it reaches a separate apiDAO method that is used for the
     * password-change flow.
     */
    suspend fun requestOTPForChangePassword(mobile: String?): APIResult {
        return apiDAO.requestOTPForChangePassword(mobile ?: "")
    }

    /**
     * The email version of requestOTPForChangePassword, with the same empty-string fallback.
     */
    suspend fun sendEmailOTPForChangePassword(email: String?): APIResult {
        return apiDAO.sendEmailOTPForChangePassword(email ?: "")
    }

    /**
     * verifyToken is passed as its own argument, not taken from a TokenModel; a null otp or
     * verifyToken is sent as an empty string.
     */
    suspend fun verifyOTP(otp: String?, verifyToken: String?): APIResult {
        return apiDAO.verifyOTP(otp ?: "", verifyToken ?: "")
    }

    /**
     * Also uses verifyToken instead of a session TokenModel; a null password is sent as an empty
     * string, not refused here.
     */
    suspend fun changePassword(password: String?, verifyToken: String?): APIResult {
        return apiDAO.changePassword(password ?: "", verifyToken ?: "")
    }

    /**
     * page is a String, not a number, so a null page becomes "" rather than a page index.
     */
    suspend fun getVoucherList(accessToken: TokenModel?, page: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getVoucherList(tokenString, page ?: "")
    }

    /**
     * Unlike page, type is passed on unchanged, so a null type reaches apiDAO as null; apiDAO's
     * parameter has to accept String?.
     */
    suspend fun getMyVoucherList(accessToken: TokenModel?, page: String?, type: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getMyVoucherList(tokenString, page ?: "", type)
    }

    /**
     * Token first, then id; a null id asks apiDAO for an empty ID.
     */
    suspend fun getVoucherID(accessToken: TokenModel?, id: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getVoucherID(tokenString, id ?: "")
    }

    /**
     * Sends both the voucher id and the barcodeID, each empty when null.
     */
    suspend fun useVoucherID(accessToken: TokenModel?, id: String?, barcodeID: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.useVoucherID(tokenString, id ?: "", barcodeID ?: "")
    }

    /**
     * Takes only the id, with no barcode, unlike useVoucherID.
     */
    suspend fun useVoucherNowByID(accessToken: TokenModel?, id: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.useVoucherNowByID(tokenString, id ?: "")
    }

    /**
     * Same argument shape and null handling as useVoucherNowByID, but reaches
     * apiDAO.redeemVoucherID.
     */
    suspend fun redeemVoucherID(accessToken: TokenModel?, id: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.redeemVoucherID(tokenString, id ?: "")
    }

    /**
     * Paged like the voucher list: the page string is forwarded as given, or empty when null.
     */
    suspend fun getNotificationList(accessToken: TokenModel?, page: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getNotificationList(tokenString, page ?: "")
    }

    /**
     * Looks up one notification by id, with token first.
     */
    suspend fun getNotificationID(accessToken: TokenModel?, id: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getNotificationID(tokenString, id ?: "")
    }

    /**
     * Same shape as getNotificationList, for promotions.
     */
    suspend fun getPromotionList(accessToken: TokenModel?, page: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getPromotionList(tokenString, page ?: "")
    }

    /**
     * Looks up one promotion by id, with an empty string for a null id.
     */
    suspend fun getPromotionID(accessToken: TokenModel?, id: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getPromotionID(tokenString, id ?: "")
    }

    /**
     * A null alias becomes an empty list; a non-null collection is forwarded as it is, without
     * copying or filtering.
     */
    suspend fun getBanners(accessToken: TokenModel?, alias: Collection<String>?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getBanners(tokenString, alias ?: emptyList())
    }

    /**
     * Only the token is sent; there are no filters or paging.
     */
    suspend fun getCategories(accessToken: TokenModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getCategories(tokenString)
    }

    /**
     * Only the token is sent, as in getCategories.
     */
    suspend fun getBrandsList(accessToken: TokenModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getBrandsList(tokenString)
    }

    /**
     * The brand ID comes before the token here, the same order as getProductFromID.
     */
    suspend fun getBrandByID(brandsID: String?, accessToken: TokenModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getBrandByID(brandsID ?: "", tokenString)
    }

    /**
     * As in the other token calls, a missing token is sent as an empty string, and page defaults to an empty string while searchKeyword defaults to null. Callers that omit
     * both get the unfiltered first request.
     */
    suspend fun getProductList(accessToken: TokenModel?, alias: Collection<String>?, searchKeyword: String? = null, page: String? = ""): APIResult {
        // The token is read inline instead of into a local variable, with the same fallback; for
        // example, getProductList(token, null) calls apiDAO.getProducts(tokenString, emptyList(),
        // null, "").
        return apiDAO.getProducts(accessToken?.tokenString ?: "", alias ?: emptyList(), searchKeyword, page ?: "")
    }

    /**
     * Looks up one product by id; the id goes first, then the token.
     */
    suspend fun getProductFromID(id: String?, accessToken: TokenModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getProductFromID(id ?: "", tokenString)
    }

    /**
     * Reaches apiDAO.getCampaignByID, which has a different name from this method, with the id
     * first.
     */
    suspend fun getCampaignFromID(id: String?, accessToken: TokenModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getCampaignByID(id ?: "", tokenString)
    }

    /**
     * Reaches apiDAO.getShipAddressList with the token and page.
     */
    suspend fun loadShipAddressList(accessToken: TokenModel?, page: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getShipAddressList(tokenString, page ?: "")
    }

    /**
     * A null model becomes ShippingAddressRequestModel(), so apiDAO always gets an object.
     */
    suspend fun createShippingAddress(accessToken: TokenModel?, model: ShippingAddressRequestModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.createShippingAddress(tokenString, model ?: ShippingAddressRequestModel())
    }

    /**
     * Uses the same model type and default as createShippingAddress; any address id has to come
     * inside the model, because none is passed separately.
     */
    suspend fun updateShippingAddress(accessToken: TokenModel?, model: ShippingAddressRequestModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.updateShippingAddress(tokenString, model ?: ShippingAddressRequestModel())
    }

    /**
     * Deletes by id; a null id is sent as an empty string.
     */
    suspend fun deleteShippingAddress(accessToken: TokenModel?, id: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.deleteShippingAddress(tokenString, id ?: "")
    }

    /**
     * Takes only the token; the checkout ID needed by the next calls has to come from the
     * APIResult.
     */
    suspend fun checkout(accessToken: TokenModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.checkout(tokenString)
    }

    /**
     * Both IDs become empty strings when null and are forwarded in the order checkoutID, then
     * shippingAddressID.
     */
    suspend fun updateCheckout(accessToken: TokenModel?, checkoutID: String?, shippingAddressID: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.updateCheckout(tokenString, checkoutID ?: "", shippingAddressID ?: "")
    }

    /**
     * Forwards the checkout ID and the payment channel alias, each empty when null.
     */
    suspend fun updatePaymentChannelForCheckout(accessToken: TokenModel?, checkoutID: String?, paymentChannelAlias: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.updatePaymentChannelForCheckout(tokenString, checkoutID ?: "", paymentChannelAlias ?: "")
    }

    /**
     * productID becomes "" when null, but skuID is forwarded unchanged, even when null; quantity
     * and replaceAmount are not checked here, so a zero or negative quantity reaches apiDAO as
     * given.
     */
    suspend fun addProductToCart(accessToken: TokenModel?, productID: String?, skuID: String?, quantity: Int, replaceAmount: Boolean): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.addProductToCart(tokenString, productID ?: "", skuID, quantity, replaceAmount)
    }

    /**
     * A null products list becomes empty, and the single isCheked flag is sent with the whole
     * list.
     */
    suspend fun selectAllProduct(accessToken: TokenModel?, products: List<ProductInCart>?, isCheked: Boolean): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.selectAllProduct(tokenString, products ?: emptyList(), isCheked)
    }

    /**
     * Only the token is sent; the cart contents come back in the APIResult.
     */
    suspend fun loadShoppingCart(accessToken: TokenModel?) : APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.loadShoppingCart(tokenString)
    }

    /**
     * The tax fields are forwarded even when isRequireTax is false, each null becoming ""; this
     * layer does not clear them based on the flag.
     */
    suspend fun createOrder(accessToken: TokenModel?, checkOutID: String?, isRequireTax: Boolean, taxAddressID: String?, taxName: String?, taxID: String?) : APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.createOrder(tokenString, checkOutID ?: "", isRequireTax, taxAddressID ?: "", taxName ?: "", taxID ?: "")
    }

    /**
     * Card details and flags are forwarded unchanged, nulls as empty strings; savedCardID may be empty alongside a new card
     * value, and this layer does not choose between them.
     */
    suspend fun load2C2PPaymentToken(accessToken: TokenModel?, orderID: String?, creditCard: String?, creditCardBrand: String?, isSaveCard: Boolean, isSetPrimaryCard: Boolean, savedCardID: String?) : APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.load2C2PPaymentToken(tokenString, orderID ?: "", creditCard ?: "", creditCardBrand ?: "", isSaveCard, isSetPrimaryCard, savedCardID ?: "")
    }

    /**
     * Lists the stored cards for the session token; its IDs are what savedCardID and
     * deleteCreditCard take.
     */
    suspend fun getCreditCardList(accessToken: TokenModel?) : APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getCreditCardList(tokenString)
    }

    /**
     * A null list becomes empty, so apiDAO still receives a removal request.
     */
    suspend fun removeProductFromCart(accessToken: TokenModel?, products: List<ProductInCart>?) : APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.removeProductFromCart(tokenString, products ?: emptyList())
    }

    suspend fun getOrderList(accessToken: TokenModel?, status: List<String>?, page: String?) : APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        // A null page or status is sent empty, as in the voucher, notification, promotion and
        // address lists.
        return apiDAO.getOrderList(tokenString, status ?: emptyList(), page ?: "")
    }

    /**
     * Looks up one order by orderID, token first.
     */
    suspend fun getOrderByID(accessToken: TokenModel?, orderID: String?) : APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getOrderByID(tokenString, orderID ?: "")
    }

    /**
     * Removes one card by cardID; a null cardID is sent as an empty string.
     */
    suspend fun deleteCreditCard(accessToken: TokenModel?, cardID: String?) : APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.deleteCreditCard(tokenString, cardID ?: "")
    }

    /**
     * Forwards the transactionID, or an empty string when it is null.
     */
    suspend fun get2C2PTransactionResult(accessToken: TokenModel?, transactionID: String?) : APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.get2C2PTransactionResult(tokenString, transactionID ?: "")
    }

    /**
     * Only the token is sent; this is the same apiDAO call that getProductFavouriteID makes.
     */
    suspend fun getFavourite(accessToken: TokenModel?) : APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getFavourite(tokenString)
    }

    /**
     * Adds one favourite by id, empty when null.
     */
    suspend fun addFavourite(accessToken: TokenModel?, id: String?) : APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.addFavourite(tokenString, id ?: "")
    }

    /**
     * Mirrors addFavourite, reaching apiDAO.removeFavourite instead.
     */
    suspend fun removeFavourite(accessToken: TokenModel?, id: String?) : APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.removeFavourite(tokenString, id ?: "")
    }

    /**
     * Makes the same apiDAO.getFavourite call as getFavourite, so for one token both return
     * results from the same request.
     */
    suspend fun getProductFavouriteID(accessToken: TokenModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getFavourite(tokenString)
    }

    /**
     * Vouchers are identified by barcodeID here, not by the voucher id used in the voucher
     * lookups.
     */
    suspend fun applyVoucher(accessToken: TokenModel?, barcodeID: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.applyVoucher(tokenString, barcodeID ?: "")
    }

    /**
     * Counterpart of applyVoucher, using the same barcodeID fallback.
     */
    suspend fun removeVoucher(accessToken: TokenModel?, barcodeID: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.removeVoucher(tokenString, barcodeID ?: "")
    }

    /**
     * Only the token is sent; the aliases returned are what updatePaymentChannelForCheckout takes.
     */
    suspend fun getPaymentChannels(accessToken: TokenModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getPaymentChannels(tokenString)
    }

    /**
     * lat and s are forwarded as given, a null as an empty string.
     */
    suspend fun getStoreLocationList(accessToken: TokenModel?, lat: String?, s: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getStoreLocationList(tokenString, lat ?: "", s ?: "")
    }

    suspend fun getStoreLocationID(accessToken: TokenModel?, id: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        // A null id is sent as an empty string here, as in the other lookups by id.
        return apiDAO.getStoreLocationID(tokenString, id ?: "")
    }

    /**
     * A null model is replaced by ReviewProductRequestModel with imgReview set to an empty list;
     * this is the only default here built with an explicit argument.
     */
    suspend fun reviewProduct(model: ReviewProductRequestModel?, accessToken: TokenModel?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.reviewProduct(model ?: ReviewProductRequestModel(imgReview = emptyList()), tokenString)
    }

    /**
     * The order here is id, then token, then page, unlike the list methods that start with the
     * token.
     */
    suspend fun getReviewProductList(id: String?, accessToken: TokenModel?, page: String?): APIResult {
        var tokenString = accessToken?.tokenString ?: ""
        return apiDAO.getReviewProductList(id ?: "", tokenString, page ?: "")
    }

    /**
     * Holds the single shared APIRepository for the process.
     */
    companion object {
        @Volatile
        private var instance: APIRepository? = null

        /**
         * Returns the existing instance without locking when one is set; otherwise it locks and
         * checks again, so threads racing here build only one repository. Arguments on later calls
         * are ignored: a second call with a different apiDAO still gets the repository built with
         * the first one.
         */
        fun getInstance(localDao: ISecureUserPreference,
                        apiDAO: IECommerceApiCaller) =
                instance ?: synchronized(this) {
                    // also stores the new object before it is returned, so the next caller finds
                    // it on the fast path.
                    instance ?: APIRepository(localDao, apiDAO).also { instance = it }

                }
    }
}
