/*
 * One search list row: a product cell or a loading placeholder.
 */
package com.draveria.mobile.views.searchProducts

import com.draveria.mobile.models.ProductModel

data class ProductSearchDataHolder(val type: Int, val model: ProductModel?)
