/*
 * Finds the SKU that matches the shopper's chosen option ids. Ids selected from image and text
 * options are pooled into one list. The product's SKUs are then checked in order, and the first
 * SKU whose option ids all appear in the pool is returned, or null if none matches.
 */
package com.draveria.mobile.views.productdetail.addToCart.adapter

import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.models.ProductSkuModel

class SkuFinder {
    companion object {
        fun findProductSku(productModel: ProductModel?, imageOption: List<String>?, textOption: Map<String, String?>): ProductSkuModel? {
            val selected = mutableListOf<String>()
            val skus = productModel?.skus ?: listOf()
            selected.addAll(imageOption ?: listOf())
            // Text options that have no choice yet (null value) are dropped from the pool.
            selected.addAll(textOption.mapNotNull { it.value })

            for (productSkuModel in skus) {
                var found = true
                val options = productSkuModel.options ?: mutableListOf()
                // Checking stops at the first option with a null or empty id: earlier options must
                // all match, later ones are skipped, and a SKU with no options matches at once.
                // Example: with the pool [red, L], SKU options [red, L] match, while [red, M]
                // fails at M.
                for (option in options) {
                    if (option.option_id != null && option.option_id != "") {
                        if (!selected.contains(option.option_id)) {
                            found = false
                            break
                        }
                    } else {
                        break
                    }
                }

                if (found) {
                    return productSkuModel
                }
            }
            return null
        }
    }
}
