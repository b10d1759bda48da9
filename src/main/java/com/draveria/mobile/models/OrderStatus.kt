/*
 * Lists the order statuses, each paired with a raw string, and converts between the two. invoke
 * finds a status by its raw value, getLocalizationString picks a localized label from string
 * resources, and getParamString gives the raw values a status filters on.
 */
package com.draveria.mobile.models

import android.content.Context

import com.draveria.mobile.R

enum class OrderStatus(val rawValue: String) {
    all(""),
    toPay("to_pay"),
    toShip("ready_to_ship"),
    fail("payment_failed"),
    toReceived("to_receive"),
    delivered("delivered"),
    completed("completed"),
    completedReview("completed_review"),
    refund("refund"),
    canceled("cancelled");

    companion object {
        /**
         * Scans values() in declaration order; for example "to_pay" yields toPay, "" yields all,
         * and an unknown string yields null.
         */
        operator fun invoke(rawValue: String): OrderStatus? {
            for (i in values()) {
                if (i.rawValue == rawValue) {
                    return i
                }
            }
            return null
        }
    }

    fun getLocalizationString(context: Context): String {
        return when(this) {
            all -> context.getString(R.string.my_order_status_all)
            toPay -> context.getString(R.string.my_order_status_to_pay)
            toShip -> context.getString(R.string.my_order_status_shipping)
            fail -> context.getString(R.string.my_order_status_payment_faild)
            toReceived -> context.getString(R.string.my_order_status_to_receive)
            delivered -> context.getString(R.string.my_order_status_delivered)
            completed -> context.getString(R.string.my_order_status_complete)
            completedReview -> context.getString(R.string.my_order_status_completed_review)
            refund -> context.getString(R.string.my_order_status_refund)
            canceled -> context.getString(R.string.my_order_status_cancel)
        }
    }

    /**
     * Some statuses cover several raw values, for example completed filters on delivered,
     * completed_review and completed. Statuses missing from the map (fail, delivered and
     * completedReview) fall back to an empty list, the same as all.
     */
    fun getParamString(): List<String> {
        return mapOf(
            all to listOf(),
            toPay to listOf("to_pay", "payment_failed"),
            toShip to listOf("ready_to_ship"),
            toReceived to listOf("to_receive"),
            completed to listOf("delivered", "completed_review", "completed"),
            refund to listOf("refund"),
            canceled to listOf("cancelled"),
        )[this] ?: listOf()
    }
}
