/*
 * Empty base type shared by the button, image-option and preview row holders.
 */
package com.draveria.mobile.views.productdetail.addToCart.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class OptionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
}
