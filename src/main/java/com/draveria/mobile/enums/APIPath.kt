/*
 * Gathers the endpoint paths as compile-time string constants in a companion object, so request
 * code refers to each by name. Every value starts with /api and holds no host, scheme or
 * placeholder, so these are relative paths and any identifier or query has to be added by the
 * caller.
 */
package com.draveria.mobile.enums

class APIPath {
    companion object {
        const val PATH_ASYNCTASK_REQ_OTP = "/api/member/otp"
        const val PATH_ASYNCTASK_REGISTER = "/api/member/register"
        const val PATH_ASYNCTASK_REGISTER_MAIL = "/api/member/email"
        const val PATH_ASYNCTASK_REQ_OTP_PROFILE = "/api/member/requestchannelotp"
        /**
         * Lives under the same /api/member/otp prefix as the plain verify path further down; the
         * two differ only in their last segment.
         */
        const val PATH_FILTER_VERIFY_OTP_PROFILE = "/api/member/otp/verifychannelotp"
        const val PATH_ASYNCTASK_REQ_OTP_FORGOT = "/api/member/forgotmobile"
        const val PATH_ASYNCTASK_REQ_OTP_MAIL = "/api/member/forgotemail"
        const val PATH_FILTER_LOGIN = "/api/member/login"
        const val PATH_FILTER_LOGOUT = "/api/member/logout"
        const val PATH_LINE_LOGIN = "/api/member/loginline"
        const val PATH_FB_LOGIN = "/api/member/loginfacebook"
        const val PATH_FILTER_VERIFY_OTP = "/api/member/otp/verify"
        const val PATH_FILTER_PASSWORD = "/api/member/password"
        const val PATH_FILTER_MYPROFILE = "/api/member/myprofile"
        const val PATH_FILTER_UPDATE_PROFILE = "/api/member/profile"
        const val PATH_GET_SHIPPING_ADDRESS_LIST = "/api/member/shippingaddresses"
        /**
         * Singular path that differs from the plural list path above by one letter, so picking the
         * wrong constant still yields a well-formed URL.
         */
        const val PATH_CRUD_SHIPPNIG_ADDRESS = "/api/member/shippingaddress"
        const val PATH_GET_CREDIT_CARDS = "/api/member/creditcards"
        const val PATH_CRUD_CREDIT_CARD = "/api/member/creditcard"
        const val PATH_FILTER_GET_PAYMENT_CHANNEL = "/api/payment-channels"
        const val PATH_FILTER_PHOTO_REWARD = "/api/member/initialreward"
        const val PATH_FILTER_UPLOAD_PHOTO = "/api/uploader/profile"

        const val PATH_GET_PRODUCTS = "/api/products"
        /**
         * Spells favorite without the u, while the favourites list path below uses it; each
         * constant must be used exactly as written.
         */
        const val PATH_FILTER_PRODUCT_FAVOURITE_ID = "/api/member/productfavorite/ids"
        const val PATH_GET_CATEGORIES = "/api/categories"
        const val PATH_FILTER_FAVOURITES = "/api/products/favourites"
        /**
         * Singular /api/product, beside the plural /api/products list path; the constant carries
         * no ID, so the requested ID has to be appended or sent separately.
         */
        const val PATH_GET_PRODUCT_FROM_ID = "/api/product"
        const val PATH_ADD_PRODUCT_TO_CART = "/api/cart/product/add"
        const val PATH_GET_CART = "/api/cart"
        const val PATH_REMOVE_PRODUCT_FROM_CART = "/api/cart/product/remove"
        const val PATH_FILTER_ADDRESS = "/api/address/child"
        const val PATH_GET_PAYMENT_TOKEN = "/api/paymenttoken"
        const val PATH_FILTER_TRANSACTION_RESULT = "/api/payment/transaction"
        const val PATH_SELECT_PRODUCT_IN_CART = "/api/cart/product/select"
        const val PATH_CART_CHECKOUT = "/api/checkout"
        const val PATH_CREATE_ORDER = "/api/order/create"
        const val PATH_GET_ORDERS = "/api/order/myorders"
        /**
         * Unlike the order list path above, this one has no /order segment, so the two order paths
         * do not share a prefix.
         */
        const val PATH_GET_ORDER_BY_ID = "/api/myorders"
        const val PATH_CART_APPLY_VOUCHER = "/api/cart/voucher/apply"
        const val PATH_CART_REMOVE_VOUCHER = "/api/cart/voucher/remove"
        const val PATH_GET_BRANDS_LIST = "/api/brands"
        const val PATH_GET_BRAND = "/api/brand"
        const val PATH_FILTER_GET_STORE = "/api/stores"
        const val PATH_FILTER_GET_VOUCHER = "/api/vouchers"
        const val PATH_FILTER_GET_MY_VOUCHERS = "/api/member/vouchers"
        const val PATH_ASYNCTASK_REDEEM_VOUCHER = "/api/voucher/redeem"
        const val PATH_ASYNCTASK_USE_VOUCHER = "/api/member/voucher"
        const val PATH_ASYNCTASK_VOUCHER_USE_NOW = "/api/voucher/usenow"
        const val PATH_FILTER_PROMOTION = "/api/promotions"
        const val PATH_GET_BANNERS = "/api/banners"
        const val PATH_ASYNCTASK_REVIEW_PRODUCT = "/api/order/review"
        const val PATH_GET_NOTIFICATION = "/api/notifications"
        const val PATH_GET_CAMPAIGN_FROM_ID = "/api/campaign"
        const val PATH_SAVE_PUSH_TOKEN = "/api/member/pushnoti"
    }
}
