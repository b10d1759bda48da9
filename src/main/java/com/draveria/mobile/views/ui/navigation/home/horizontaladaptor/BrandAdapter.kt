package com.draveria.mobile.views.ui.navigation.home.horizontaladaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.BrandListModel
import com.draveria.mobile.models.BrandModel

/**
 * @describe: This model controller will handle data from Controller and export it to ViewHolder
 */
class BrandAdapter(val context: Context) : RecyclerView.Adapter<BrandItemHolder>() {

    /**
     * @describe: Init adapter controller
     */
    companion object {
        fun createAdapter(context: Context): BrandAdapter {
            return BrandAdapter(context)
        }
    }

    // General variable
    var mModelList: BrandListModel? = null
    /**
     * Clicks are ignored until a listener is assigned.
     */
    var onClickBrandItem: (BrandModel) -> Unit = { _ -> }

    /**
     * @describe: This function will update or result new data for UI
     */
    fun setData(data: BrandListModel?) {
        mModelList = data
        notifyDataSetChanged()
    }

    /**
     * @describe: This function will remove all data in the list
     */
    fun clearData() {
        mModelList = null
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A single view type, so every row uses horizontal_brand_item.
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandItemHolder {
        return BrandItemHolder.create(
            context, LayoutInflater.from(context).inflate(R.layout.horizontal_brand_item, parent, false)
        ).also {
            // The holder calls the adapter's property when clicked, so a listener assigned later
            // still reaches holders already created.
            it.onClickBrandItem = { model ->
                onClickBrandItem(model)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null model or item list gives zero rows.
        return mModelList?.items?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: BrandItemHolder, position: Int) {
        mModelList?.items?.let {
            // Null entries are not bound, so the holder keeps the model and image from its
            // previous binding.
            it[position]?.let { model ->
                viewHolder.setData(model)
            }
        }
    }

}
