/*
 * Wraps a RecyclerView row view with no bound data or listeners.
 */
package com.draveria.mobile.views.shoppingCart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PromotionInCartHeaderViewHolder internal constructor(
        itemView: View
) : RecyclerView.ViewHolder(itemView)
