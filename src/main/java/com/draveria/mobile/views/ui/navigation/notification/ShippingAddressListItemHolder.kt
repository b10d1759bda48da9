/*
 * Binds one shipping address to a RecyclerView row. The constructor's init block looks up the
 * row's text views once, hides both badges and sets click handlers that pass the current model to
 * the two callback properties. setData then stores the model and fills the name, the joined
 * address and the badge visibility. Because model is lateinit, setData must run before any click,
 * or the click throws UninitializedPropertyAccessException.
 */
package com.draveria.mobile.views.ui.navigation.notification

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.ShippingAddressResultModel
import com.draveria.mobile.utilities.UIEvent.Companion.setClick

class ShippingAddressListItemHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private var mContext: Context? = null

    lateinit var model: ShippingAddressResultModel

    /**
     * A no-op by default, so clicks do nothing until the adapter assigns a handler; it is called
     * with the model from the latest setData.
     */
    var onClickListItem: (ShippingAddressResultModel) -> Unit = {}

    var onClickEditBtn: (ShippingAddressResultModel) -> Unit = {}

    private var nameTextView: TextView? = null
    private var fullAddressTextview: TextView? = null
    private var defaultTextview: TextView? = null
    private var taxAddressTextview: TextView? = null
    private var editBtn: TextView? = null

    companion object {
        /**
         * init has already run in the constructor, so mContext is assigned only after the views
         * are looked up; a holder built with the plain constructor keeps it null.
         */
        fun create(context: Context, itemView: View): ShippingAddressListItemHolder {

            val instance = ShippingAddressListItemHolder(itemView)
            instance.mContext = context

            return instance
        }
    }

    init {

        nameTextView = itemView.findViewById(R.id.name_textview)
        fullAddressTextview = itemView.findViewById(R.id.full_address_textview)
        defaultTextview = itemView.findViewById(R.id.default_address_textview)
        taxAddressTextview = itemView.findViewById(R.id.tax_address_textview)
        editBtn = itemView.findViewById(R.id.edit_btn)

        // Both badges start hidden, and setData shows each one only when its flag is true.
        defaultTextview?.visibility  = View.GONE
        taxAddressTextview?.visibility  = View.GONE

        editBtn?.let {
            it.setClick {
                onClickEditBtn(model)
            }
        }

        // The whole row is clickable, separately from the edit button.
        itemView.setClick {
            onClickListItem(model)
        }
    }

    fun setData(data: ShippingAddressResultModel){

        model = data

        data.nameOfShipping.let {
            nameTextView?.let { view ->
                view.text = it
            }
        }


        fullAddressTextview?.let {
            it.text = getFullAddress(data)
        }

        // When isDefault is null the block is skipped, and the badge keeps the visibility it
        // already had from init or from an earlier bind of this recycled holder.
        model.isDefault?.let {
            defaultTextview?.visibility  = View.GONE
            if(it){
                defaultTextview?.visibility  = View.VISIBLE
            }
        }

        // isTaxDefault follows the same rule: null leaves the tax badge as it was, false hides it
        // and true shows it.
        model.isTaxDefault?.let {
            taxAddressTextview?.visibility  = View.GONE
            if(it){
                taxAddressTextview?.visibility  = View.VISIBLE
            }
        }

    }

    // Missing parts are kept as empty strings so the separators stay in place.
    private fun getFullAddress(model: ShippingAddressResultModel): String {

        // Example: addressDetail "12 Main", zipcode "10110" and the rest null gives "12 Main
        // 10110", with four spaces between the two parts.
        var string = ""
        string = "$string${model.addressDetail ?: ""} "
        string = "$string${model.subDistrictTitle ?: ""} "
        string = "$string${model.districtTitle ?: ""} "
        string = "$string${model.provinceTitle ?: ""} "
        string = "$string${model.zipcodeTitle ?: ""}"

        return string
    }

}
