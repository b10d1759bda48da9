/*
 * Implements IECommerceApiCaller by handing back fixed responses. Where a method returns a value,
 * it builds an APIResult from a literal JSON string with status 200 and ignores every argument, so
 * the result never depends on input or on earlier calls. The login body carries access and refresh
 * tokens with their expiry times. The two register calls return a short profile record, and
 * getUserProfile returns a full member profile. Nothing is stored between calls, so the calls can
 * be made in any order.
 */
package com.draveria.mobile.dao

import com.draveria.mobile.http.APIResult
import com.draveria.mobile.models.ProductInCart
import com.draveria.mobile.models.ProfileRequestModel
import com.draveria.mobile.models.RegisterRequestModel
import com.draveria.mobile.models.ReviewProductRequestModel
import com.draveria.mobile.models.ShippingAddressRequestModel

/**
 * The interface marks every method suspend, but the bodies that return a value do so at once
 * without suspending or waiting on anything.
 */
class FakeECommerceApiCaller: IECommerceApiCaller {
    override suspend fun login(userName: String, password: String): APIResult {
        // Any userName and password give the same body. The triple-quoted string keeps its
        // newlines and indentation, which JSON parsers skip as whitespace. Kotlin reads $ in a
        // string as the start of a template, so ${'$'} is how a literal dollar sign gets into both
        // tokens. The expiry fields use two formats: access_token_expire ends with a +0000 offset
        // and refresh_token_expire has none, so code that reads both must accept both.
        return APIResult("""{
      "access_token":"%${'$'}wsfM2I1ZTVlYTctOTlhNC00MzBiLThkN2UtN2U1NDBjNDQxZGE5jh&&",
      "access_token_expire":"2020-08-08 12:16:25 +0000",
      "refresh_token":"123%${'$'}wsfM2I1ZTVlYTctOTlhNC00MzBiLThkN2UtN2U1NDBjNDQxZGE5jh&&",
      "refresh_token_expire":"2023-01-11 21:23:12"
 }""",200)
    }

    override suspend fun loginWithLine(lineToken: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun loginWithFB(fbToken: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun logout(tokenString: String): APIResult {
        // Returns status 200 with no body for any token. Nothing is cleared here, so local
        // sign-out state is left to the caller.
        return APIResult("",200)
    }

    override suspend fun register(model: RegisterRequestModel, tokenString: String): APIResult {
        // The model and token are ignored, and the same profile comes back for every request. The
        // JSON is built by concatenation, with \" for each quote and \n for each line break. The
        // leading spaces before the opening brace are legal JSON whitespace.
        return APIResult("  {\n" +
                "  \"firstname\":\"สมศรี\",\n" +
                "  \"lastname\":\"ใจดี\",\n" +
                "  \"birth_date\":\"1990-08-08 12:16:25 +0000\",\n" +
                "  \"gender\":\"FEMALE\",\n" +
                "  \"email\":\"user1@mail.example\",\n" +
                "  \"mobile\":\"0800000001\",\n" +
                "  \"language\":\"en\"\n" +
                "}",200)
    }

    override suspend fun registerEmail(mail: String): APIResult {
        // Gives the same record as register, apart from more leading spaces. The email field is
        // fixed, so it never matches the mail argument passed in.
        return APIResult("            {\n" +
                "  \"firstname\":\"สมศรี\",\n" +
                "  \"lastname\":\"ใจดี\",\n" +
                "  \"birth_date\":\"1990-08-08 12:16:25 +0000\",\n" +
                "  \"gender\":\"FEMALE\",\n" +
                "  \"email\":\"user1@mail.example\",\n" +
                "  \"mobile\":\"0800000001\",\n" +
                "  \"language\":\"en\"\n" +
                "}",200)
    }

    override suspend fun getUserProfile(tokenString: String): APIResult {
        // Holds more than the register record: membership fields, social-link flags, a postal
        // address and a notification switch. member_card_no is a quoted string. Its 17 digits
        // would not fit an Int, which holds at most 10, so a string keeps it exact. member_point
        // is an unquoted number, and the has_* and notification_on flags are JSON booleans, all
        // true. image_profile_url is an absolute https address, so showing the photo needs network
        // access even though the rest of the data is local.
        return APIResult("""{  
   "member_card_no":"12783746378276478",
   "member_class":"RED",
   "member_point":200,
   "firstname":"Jane",
   "lastname":"Doe",
   "gender":"FEMALE",
   "birth_date":"1990-08-08 12:16:25 +0000",
   "email":"user2@mail.example",
   "mobile":"0800000002",
   "has_facebook":true,
   "has_line":true,
   "has_wechat":true,
   "address_detail":"123 ถ.ดินแดง",
   "sub_district":"ดินแดง",
   "district":"ดินแดง",
   "province":"กรุงเทพฯ",
   "zipcode":"10400",
   "country":"ไทย",
   "language":"th",
   "notification_on":true,
   "image_profile_url":"https://i.pinimg.com/736x/5e/42/9d/5e429d4203b37f76a5270a7c5d50e127.jpg"
}""",200)
    }

    override suspend fun updateProfile(model: ProfileRequestModel, tokenString: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun uploadPhoto(filePath: String, tokenString: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getAddress(addressID: String, tokenString: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun savePushToken(pushToken: String, tokenString: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getPhotoReward(tokenString: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun requestOTP(mobile: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun requestOTPForChangePassword(mobile: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun sendEmailOTPForChangePassword(email: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun changePassword(password: String, verifyToken: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun verifyOTP(otp: String, verifyToken: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun refreshToken(): APIResult {
        TODO("not implemented")
    }

    override suspend fun getVoucherList(tokenString: String, page: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getVoucherID(tokenString: String, id: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun useVoucherID(
        tokenString: String,
        id: String,
        barcodeID: String
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun useVoucherNowByID(tokenString: String, id: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getMyVoucherList(
        tokenString: String,
        page: String,
        type: String?
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun redeemVoucherID(tokenString: String, id: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getNotificationList(tokenString: String, page: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getNotificationID(tokenString: String, id: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getPromotionList(tokenString: String, page: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getPromotionID(tokenString: String, id: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getBanners(
        tokenString: String,
        alias: Collection<String>
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun getBrandsList(tokenString: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getBrandByID(brandsID: String, tokenString: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getCategories(tokenString: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getProducts(
        tokenString: String,
        alias: Collection<String>,
        searchKeyword: String?,
        page: String
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun getProductFromID(id: String, tokenString: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getCampaignByID(id: String, tokenString: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getShipAddressList(tokenString: String, page: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun createShippingAddress(
        tokenString: String,
        model: ShippingAddressRequestModel
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun updateShippingAddress(
        tokenString: String,
        model: ShippingAddressRequestModel
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun deleteShippingAddress(tokenString: String, id: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun checkout(tokenString: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun updateCheckout(
        tokenString: String,
        checkoutID: String,
        shippingAddressID: String
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun updatePaymentChannelForCheckout(
        tokenString: String,
        checkoutID: String,
        paymentChannelAlias: String
    ): APIResult {
        TODO("Not yet implemented")
    }

    override suspend fun applyVoucher(accessToken: String, barcodeID: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun removeVoucher(accessToken: String, barcodeID: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun addProductToCart(
        tokenString: String,
        productID: String,
        skuID: String?,
        quantity: Int,
        replaceAmount: Boolean
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun loadShoppingCart(tokenString: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun selectAllProduct(
        tokenString: String,
        products: List<ProductInCart>,
        isCheked: Boolean
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun load2C2PPaymentToken(
        accessToken: String,
        orderID: String,
        creditCard: String,
        creditCardBrand: String,
        isSaveCard: Boolean,
        isSetPrimaryCard: Boolean,
        savedCardId: String
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun createOrder(
        accessToken: String,
        checkOutID: String,
        isRequireTax: Boolean,
        taxAddressID: String,
        taxName: String,
        taxID: String
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun removeProductFromCart(
        accessToken: String,
        products: List<ProductInCart>
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun getCreditCardList(tokenString: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun deleteCreditCard(tokenString: String, cardID: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getOrderList(
        tokenString: String,
        status: List<String>,
        page: String
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun getOrderByID(tokenString: String, orderID: String): APIResult {
        TODO("not implemented")
    }


    override suspend fun get2C2PTransactionResult(
        tokenString: String,
        transactionID: String
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun getFavourite(tokenString: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun addFavourite(tokenString: String, id: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun removeFavourite(tokenString: String, id: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getProductFavouriteID(tokenString: String): APIResult {
        TODO("not implemented")
    }


    override suspend fun requestOTPProfile(
        email: String,
        mobile: String,
        tokenString: String
    ): APIResult {
        TODO("not implemented")
    }

    override suspend fun verifyOTPProfile(otp: String, verifyToken: String): APIResult {
        TODO("not implemented")
    }

    override suspend fun getPaymentChannels(tokenString: String): APIResult {
        TODO("Not yet implemented")
    }

    override suspend fun getStoreLocationID(tokenString: String, id: String): APIResult {
        TODO("Not yet implemented")
    }

    override suspend fun getStoreLocationList(
        tokenString: String,
        lat: String,
        lng: String
    ): APIResult {
        TODO("Not yet implemented")
    }

    override suspend fun reviewProduct(
        model: ReviewProductRequestModel,
        tokenString: String
    ): APIResult {
        TODO("Not yet implemented")
    }

    override suspend fun getReviewProductList(
        id: String,
        tokenString: String,
        page: String
    ): APIResult {
        TODO("Not yet implemented")
    }
}
