/*
 * Binds store rows for the RecyclerView from the items of the current StoreLocationModel. On each
 * bind, the item goes to the view holder and the holder's three click callbacks are pointed at the
 * adapter's callbacks, which the activity sets. Every setter stores its value and then calls
 * notifyDataSetChanged, which redraws all rows.
 */
package com.draveria.mobile.views.storelocation

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.views.storelocation.model.StoreLocationModel
import com.draveria.mobile.views.storelocation.model.StoreLocationResultModel

class StoreLocationListAdapter : RecyclerView.Adapter<StoreLocationViewHolder>() {
    var model: StoreLocationModel? = null
    var lastKnowLocation: Location? = null
    var onClickOpenMap: ((StoreLocationResultModel) -> Unit)? = null
    var onClickMarkMap: ((StoreLocationResultModel) -> Unit)? = null
    var onClickCall: ((String) -> Unit)? = null

    private var storeLocationList: List<StoreLocationResultModel>? = null

    fun setData(data: StoreLocationModel) {
        model = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Zero when the model or its items are null, so nothing is bound before the first list
        // arrives.
        return model?.items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreLocationViewHolder {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.store_location_item, parent, false)

        return StoreLocationViewHolder(itemView!!)
    }

    override fun onBindViewHolder(holder: StoreLocationViewHolder, position: Int) {
        val item = model?.items
        // get(position) stays in range because the item count comes from the same items list.
        holder.setData(item?.get(position))

        // The holder callbacks are set again on each bind, so a recycled holder never keeps a
        // stale target. Each one reads the adapter callback when it is invoked, so callbacks
        // assigned after binding still take effect.
        holder.onClickOpenMap = {
            onClickOpenMap?.invoke(it)
        }

        holder.onClickMarkMap = {
            onClickMarkMap?.invoke(it)
        }

        holder.onClickCall = {
            onClickCall?.invoke(it)
        }
    }

    /**
     * A new location triggers a full redraw even when the list itself has not changed.
     */
    fun setLastknowLocation(location: Location?) {
        this.lastKnowLocation = location
        notifyDataSetChanged()
    }

    fun setStoreLocations(list: List<StoreLocationResultModel>?) {
        storeLocationList = list
        notifyDataSetChanged()
    }

}
