/*
 * Flags the products the member has favourited and publishes the list. Each favourite's productID
 * is compared with product_id, and matching items are changed in place. The list is then
 * reassigned and posted to mProductListModel on the main dispatcher.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ProductFavListModel
import com.draveria.mobile.models.ProductFavModel
import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.models.ProductModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductViewModel.bindProductFavourites(productModels: ProductListModel?, favModels: ProductFavListModel?) {
    // If either list is null, nothing is published.
    if (productModels != null && favModels != null) {
        val favProducts: List<ProductFavModel>? = favModels.items
        val prodItems: MutableList<ProductModel>? = productModels.items
        // Flag the first product matching each of the member's favourites
        for (i in 0 until (favProducts?.size ?: 0)) {
            prodItems
                ?.filter {
                    it.product_id == favProducts?.get(i)?.productID
                }
                ?.let {
                    // Later duplicates keep their existing flag.
                    if (it.isNotEmpty()) it[0].isFavorite = true
                }
        }
        // The switch to Main is needed because a LiveData value must be set on the main thread.
        withContext(Dispatchers.Main) {productModels.items = prodItems; mProductListModel.value = productModels}
    }
}
