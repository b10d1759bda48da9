/*
 * Marker row shown while the next page of search results loads.
 */
package com.draveria.mobile.views.searchProducts

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
