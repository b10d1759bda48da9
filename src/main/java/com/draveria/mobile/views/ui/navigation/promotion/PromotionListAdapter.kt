/*
 * Backs the promotion RecyclerView with one PromotionListModel whose item list grows as pages
 * arrive. The owner gives it pages through updateData and clearData. It reports back through three
 * callbacks: clicks go to each holder, the end of the list is signalled when the last row is
 * bound, and the empty state is sent after each update.
 */
package com.draveria.mobile.views.ui.navigation.promotion

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.PromotionListModel
import com.draveria.mobile.models.PromotionResultModel

class PromotionListAdapter(
    val context: Context
) : RecyclerView.Adapter<PromotionListItemHolder>() {
    var promotionListModel: PromotionListModel? = null
    var onClickListItem: (PromotionResultModel) -> Unit = {}

    var onShowEmptyView: ((Boolean) -> Unit)? = null
    var onScrollToEnd: () -> Unit = {}

    fun updateData(data: PromotionListModel) {
        if (promotionListModel == null) {
            // The first page is kept by reference; later pages are appended to its items, so 10
            // items plus 10 more make 20 rows.
            promotionListModel = data
        } else {
            // add more
            data.items?.forEach {
                promotionListModel?.items?.add(it)
            }
        }
        onShowEmptyView?.also {
            // Sends true when items is null or empty, and false otherwise.
            it(if (promotionListModel?.items?.size ?: 0 == 0) true else false)
        }
        notifyDataSetChanged()
    }

    fun clearData() {
        // After clearing, the next updateData replaces the list instead of appending to it.
        promotionListModel = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionListItemHolder {
        val binding = LayoutInflater.from(context)
            .inflate(R.layout.promotion_item, parent, false)
        val holder = PromotionListItemHolder.create(context, binding)
        // set on click item function
        holder.onClickListItem = onClickListItem
        return holder
    }

    override fun getItemCount(): Int {
        return promotionListModel?.items?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: PromotionListItemHolder, position: Int) {
        promotionListModel?.also {
            // check last item to fetch next data
            it.items?.also {
                // With 20 items, binding position 19 fires onScrollToEnd before that row gets its
                // data; rebinding the last row fires it again, so the fragment checks
                // mIsLoadingMore.
                if (position == it.size - 1) {
                    onScrollToEnd()
                }
                viewHolder.setData(it[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    companion object {
        fun createAdapter(context: Context): PromotionListAdapter {
            return PromotionListAdapter(context)
        }
    }
}
