/*
 * Groups order history pages by OrderStatus, one OrderHistoryListModel per status; equality and
 * hash depend only on the pages map, and a null map hashes to 0.
 */
package com.draveria.mobile.models

data class OrderHistoryPagerModel(
    var pages: MutableMap<OrderStatus, OrderHistoryListModel>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderHistoryPagerModel) return false

        if (pages != other.pages) return false

        return true
    }

    override fun hashCode(): Int {
        return pages?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OrderHistoryPagerModel(pages=$pages)"
    }
}
