/*
 * Base RecyclerView holder whose setData does nothing; subclasses override it to bind products.
 */
package com.draveria.mobile.views.productdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.models.ProductModel

open class EmptyViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
    open fun setData(product: ProductModel?){

    }
}
