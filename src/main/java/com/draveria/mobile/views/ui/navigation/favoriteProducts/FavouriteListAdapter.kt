/*
 * Fills favourites-grid cells (ProductItemHolder) from a list of ProductModel and passes each
 * holder's item-click, add-to-cart and favourite-toggle callbacks on to the adapter's own callback
 * properties. setData replaces the list and redraws every row.
 */
package com.draveria.mobile.views.ui.navigation.favoriteProducts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.views.ui.navigation.home.verticalitem.ProductItemHolder

class FavouriteListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var products: List<ProductModel>? = null
    var onClickAddToCart : ((product : ProductModel) -> Unit )? = null
    /**
     * Defaults to a no-op, so holders can always invoke it.
     */
    var onClickProductItem : ((product : ProductModel) -> Unit ) = {

    }
    var onFavouriteChange : ((product : ProductModel , isFavourite : Boolean) -> Unit ) = { _, _ ->

    }

    fun setData(products: List<ProductModel>?) {
        this.products = products
        // Redraws every row with no diffing.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
      // A null list shows zero rows.
      return products?.size ?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductItemHolder.create(parent.context, LayoutInflater.from(parent.context).inflate(R.layout.product_item,parent, false)).also {
            it.onClickProductItem = {
                onClickProductItem(it)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Callbacks are reattached on every bind, so a recycled holder forwards to the current
        // handlers. The cast assumes every holder comes from onCreateViewHolder.
        products?.get(position)?.let{
            with(holder as ProductItemHolder){
                setData(it)
                onClickAddToCart = {
                    this@FavouriteListAdapter.onClickAddToCart?.invoke(it)
                }
                onFavouriteChange = { product, isFavourite ->   this@FavouriteListAdapter.onFavouriteChange(product, isFavourite) }

            }
        }
    }
}
