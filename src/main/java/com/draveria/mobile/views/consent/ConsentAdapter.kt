/*
 * Shows a consent message as a list: a header row with its description, then one row per
 * permission. setData rebuilds viewList and the matching expandCell flags. getItemViewType passes
 * each entry's type tag to onCreateViewHolder, which uses it to pick the holder. Binding connects
 * each item row's callbacks to the adapter. Toggling flips that row's flag and rebinds it, and the
 * switch writes allow straight into the ConsentPermission object held by the ConsentMessage.
 */
package com.draveria.mobile.views.consent

import ai.pams.android.kotlin.consent.models.ConsentMessage
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ConsentAdapter : RecyclerView.Adapter<ConsentVH>() {
    var viewList = mutableListOf<ConsentVH.CellData>()
    var expandCell = mutableListOf<Boolean>()

    fun setData(consentMessage: ConsentMessage) {
        viewList = mutableListOf()
        val cellList = mutableListOf<Boolean>()
        viewList.add(ConsentVH.CellData.ConsentHeader(consentMessage.description))
        consentMessage.permission.forEach { consent ->
            viewList.add(ConsentVH.CellData.ConsentItem(consent))
            cellList.add(false)
        }
        // Every call starts each permission collapsed.
        expandCell = cellList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return viewList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentVH {
        return if (viewType == 0) { // ConsentHeader
            ConsentHeaderVH.create(parent)
        } else { // viewType == 1 ConsentItem
            ConsentItemVH.create(parent)
        }
    }

    override fun onBindViewHolder(holder: ConsentVH, position: Int) {
        val data = viewList[position]
        if (data is ConsentVH.CellData.ConsentHeader) {
            val headerHolder = holder as? ConsentHeaderVH
            headerHolder?.setData(data.textHeader)
        } else if (data is ConsentVH.CellData.ConsentItem) {
            val itemHolder = holder as? ConsentItemVH
            // expandCell has no entry for the header, so position 1, the first permission, reads
            // index 0.
            val isExpand = expandCell[position - 1]
            itemHolder?.setData(data.consent, isExpand)
            itemHolder?.onToggleExpand = {
                expandCell[position - 1] = !expandCell[position - 1]
                notifyItemChanged(position)
            }
            itemHolder?.onSwitchChange = { allowed ->
                data.consent.allow = allowed
            }
        }
    }

    override fun getItemCount(): Int {
        return viewList.size
    }
}
