/*
 * Declares the suspending operations the app uses for accounts, shipping addresses, cards, payment
 * channels, products, cart, checkout, orders, vouchers and notifications. Every one returns the
 * same APIResult type, so callers inspect each outcome through one shape. Most take the caller's
 * token string as an explicit argument rather than reading it from shared state, while several
 * authentication calls such as login and the OTP requests take none. Being suspend functions, they
 * can only be called from a coroutine or another suspend function.
 */
package com.draveria.mobile.dao

import com.draveria.mobile.http.APIResult
import com.draveria.mobile.models.ProductInCart
import com.draveria.mobile.models.ProfileRequestModel
import com.draveria.mobile.models.RegisterRequestModel
import com.draveria.mobile.models.ReviewProductRequestModel
import com.draveria.mobile.models.ShippingAddressRequestModel

interface IECommerceApiCaller {
    /* Authentication */
    suspend fun register(model: RegisterRequestModel, tokenString: String): APIResult

    suspend fun requestOTP(mobile: String): APIResult

    suspend fun verifyOTP(otp: String, verifyToken: String): APIResult

    suspend fun changePassword(password: String, verifyToken: String): APIResult

    suspend fun registerEmail(mail: String): APIResult
    suspend fun sendEmailOTPForChangePassword(email: String): APIResult

    suspend fun requestOTPForChangePassword(mobile: String): APIResult


    suspend fun logout(tokenString: String): APIResult

    suspend fun login(userName: String, password: String): APIResult

    suspend fun loginWithLine(lineToken: String): APIResult

    suspend fun loginWithFB(fbToken: String): APIResult

    /**
     * Takes no arguments, so any token or other input it needs must come from state held by the
     * implementing object rather than from the caller.
     */
    suspend fun refreshToken(): APIResult

    /**
     * Puts the identifier before the token, while the shipping address calls below put the token
     * first; both are String, so swapped arguments still compile and are best passed by name.
     */
    suspend fun getAddress(addressID: String, tokenString: String): APIResult

    suspend fun uploadPhoto(filePath: String, tokenString: String): APIResult

    suspend fun getPhotoReward(tokenString: String): APIResult

    suspend fun requestOTPProfile(email: String, mobile: String, tokenString: String): APIResult

    suspend fun verifyOTPProfile(otp: String, verifyToken: String): APIResult

    suspend fun getUserProfile(tokenString: String): APIResult

    suspend fun updateProfile(model: ProfileRequestModel, tokenString: String): APIResult


    /* Shipping Address */
    suspend fun createShippingAddress(
        tokenString: String,
        model: ShippingAddressRequestModel
    ): APIResult

    /**
     * The page number travels as a String, not an Int, so the caller does any number formatting;
     * several list calls below default it to an empty string.
     */
    suspend fun getShipAddressList(tokenString: String, page: String): APIResult

    suspend fun updateShippingAddress(
        tokenString: String,
        model: ShippingAddressRequestModel
    ): APIResult

    suspend fun deleteShippingAddress(tokenString: String, id: String): APIResult

    /* CreditCard */
    suspend fun getCreditCardList(tokenString: String): APIResult

    suspend fun deleteCreditCard(tokenString: String, cardID: String): APIResult


    /* Payment Channel */
    suspend fun getPaymentChannels(tokenString: String): APIResult


    /* Product */
    suspend fun getProducts(
        tokenString: String,
        alias: Collection<String>,
        searchKeyword: String? = null,
        page: String = ""
    ): APIResult

    suspend fun getProductFromID(id: String, tokenString: String): APIResult

    suspend fun getProductFavouriteID(tokenString: String): APIResult

    suspend fun addFavourite(tokenString: String, id: String): APIResult

    suspend fun removeFavourite(tokenString: String, id: String): APIResult

    suspend fun getCategories(tokenString: String): APIResult

    suspend fun getFavourite(tokenString: String): APIResult

    suspend fun loadShoppingCart(tokenString: String): APIResult

    /**
     * skuID is the only nullable argument here, so the signature allows a call with no SKU; it
     * places no bound on quantity, so any range check belongs to the implementation or its caller.
     */
    suspend fun addProductToCart(tokenString: String, productID: String, skuID: String?, quantity: Int, replaceAmount: Boolean): APIResult

    /**
     * Names its token accessToken rather than tokenString, as do several cart and order calls
     * below, so callers using named arguments must match each method's own spelling.
     */
    suspend fun removeProductFromCart(accessToken: String, products: List<ProductInCart>): APIResult


    suspend fun updateCheckout(
        tokenString: String,
        checkoutID: String,
        shippingAddressID: String
    ): APIResult

    suspend fun updatePaymentChannelForCheckout(
        tokenString: String,
        checkoutID: String,
        paymentChannelAlias: String
    ): APIResult

    suspend fun applyVoucher(accessToken: String, barcodeID: String): APIResult

    suspend fun removeVoucher(accessToken: String, barcodeID: String): APIResult

    /**
     * The flag is spelled isCheked, and a named argument has to use that exact spelling.
     */
    suspend fun selectAllProduct(tokenString: String, products: List<ProductInCart>, isCheked: Boolean): APIResult

    suspend fun checkout(tokenString: String): APIResult

    /**
     * The three tax strings are non-null even though isRequireTax can be false, so callers must
     * still supply some value for each of them when no tax details apply.
     */
    suspend fun createOrder(
        accessToken: String,
        checkOutID: String,
        isRequireTax: Boolean,
        taxAddressID: String,
        taxName: String,
        taxID: String
    ): APIResult

    suspend fun load2C2PPaymentToken(
        accessToken: String,
        orderID: String,
        creditCard: String,
        creditCardBrand: String,
        isSaveCard: Boolean,
        isSetPrimaryCard: Boolean,
        savedCardID: String
    ): APIResult

    suspend fun get2C2PTransactionResult(tokenString: String, transactionID: String): APIResult

    suspend fun getOrderList(tokenString: String, status: List<String>, page: String): APIResult

    suspend fun getBrandsList(tokenString: String): APIResult

    suspend fun getBrandByID(brandsID: String, tokenString: String): APIResult

    suspend fun getStoreLocationList(tokenString: String, lat: String, lng: String): APIResult

    suspend fun getStoreLocationID(tokenString: String, id: String): APIResult

    suspend fun getVoucherList(tokenString: String, page: String = ""): APIResult

    suspend fun getVoucherID(tokenString: String, id: String): APIResult

    suspend fun redeemVoucherID(tokenString: String, id: String): APIResult

    /**
     * type defaults to null and page to an empty string, so getMyVoucherList(token) supplies
     * neither.
     */
    suspend fun getMyVoucherList(tokenString: String, page: String = "", type: String? = null): APIResult

    suspend fun useVoucherID(tokenString: String, id: String, barcodeID: String): APIResult

    suspend fun useVoucherNowByID(tokenString: String, id: String): APIResult

    suspend fun getPromotionID(tokenString: String, id: String): APIResult

    suspend fun getOrderByID(tokenString: String, orderID: String): APIResult

    suspend fun getPromotionList(tokenString: String, page: String = ""): APIResult

    suspend fun getReviewProductList(id: String, tokenString: String, page: String): APIResult

    suspend fun getBanners(tokenString: String, alias: Collection<String>): APIResult

    suspend fun reviewProduct(model: ReviewProductRequestModel, tokenString: String): APIResult

    suspend fun getNotificationList(tokenString: String, page: String = ""): APIResult

    suspend fun getNotificationID(tokenString: String, id: String): APIResult

    suspend fun getCampaignByID(id: String, tokenString: String): APIResult

    suspend fun savePushToken(pushToken: String, tokenString: String): APIResult
}
