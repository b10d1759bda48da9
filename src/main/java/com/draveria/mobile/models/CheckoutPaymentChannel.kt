package com.draveria.mobile.models

/**
 * The payment channel chosen for a checkout. The app only checks whether one is set.
 */
class CheckoutPaymentChannel
