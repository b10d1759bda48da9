/*
 * Binds one shipping provider row in a checkout RecyclerView. The constructor looks up the name,
 * rate and logo views and installs the row click once. setData fills those views and remembers the
 * model. A tap passes that remembered model to the callback given to setOnClickItem, which does
 * nothing until one is set.
 */
package com.draveria.mobile.views.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.ShippingProviderModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent.Companion.setClick

class ShippingOptionItem(itemView: View): RecyclerView.ViewHolder(itemView){
    private var mContext: Context? = null
    lateinit var model: ShippingProviderModel
    private var onClickListItem: (ShippingProviderModel) -> Unit = {}
    private var shippingNameTextView: TextView? = null
    private var priceTextview: TextView? = null
    private var shippingThumb: ImageView? = null

    init {
        val root = itemView
        shippingNameTextView = root.findViewById(R.id.provider_name_textview)
        priceTextview = root.findViewById(R.id.shipping_rate)
        shippingThumb = root.findViewById(R.id.shipping_provider_thumb)
        // The lambda reads model and onClickListItem at tap time, so it reports the provider from
        // the latest setData to the callback from the latest setOnClickItem.
        root.setClick { onClickListItem(model) }
    }

    fun setData(data: ShippingProviderModel?, fee: String?, currency: String?) {
        // A null provider returns before anything is touched, so the row keeps the model and text
        // it showed before.
        if (data == null) return
        model = data
        val rate = Helper.addCommaToPriceString(fee)

        // A null currency leaves the formatted fee followed by a single space.
        priceTextview?.text = "$rate ${currency ?: ""}"
        shippingNameTextView?.text = data.name

        // The elvis operator binds tighter than ==, so a null alias compares as an empty string
        // and gets the placeholder. Only the exact alias kerry gets its own logo.
        if (data.alias ?: "" == "kerry") {
            shippingThumb?.setImageResource(R.drawable.kerry_logo)
        } else {
            shippingThumb?.setImageResource(R.drawable.placeholder)
        }
    }

    fun setOnClickItem(callback: (ShippingProviderModel) -> Unit) {
        onClickListItem = callback
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): ShippingOptionItem {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.check_out_shipping_option_item, parent, false)

            val item = ShippingOptionItem(view)
            item.mContext = context

            return item
        }
    }
}
