/*
 * Binds one checkout row where the user picks an invoice address and enters tax details. A
 * checkbox toggles a tax form: its listener reports the new state through onTaxRequireInvoice,
 * stores it in hasRequireInvoice, and shows or hides both the detail form and the address
 * container. setData reapplies the stored flag and then fills in the address text. Edits to the
 * two tax fields and taps on the address container go to callback fields that the owner sets
 * through the set methods. These fields are read at event time, so setting them after create still
 * takes effect.
 */
package com.draveria.mobile.views.checkout

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.ShippingAddressResultModel
import com.draveria.mobile.utilities.UIEvent.Companion.setClick

class TaxAddressItem(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView adds the holder's view
         * itself.
         */
        fun create(context: Context, parent: ViewGroup): TaxAddressItem {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.check_out_tax_address_item, parent, false)
            val viewHolder = TaxAddressItem(view)
            viewHolder.mContext = context
            return viewHolder
        }
    }

    private var mContext: Context? = null
    private var mModel: ShippingAddressResultModel? = null
    var hasRequireInvoice: Boolean = false

    private var nameTextView: TextView? = null
    private var fullAddressTextview: TextView? = null
    private var checkBox: CheckBox? = null

    private var taxIDEditText: EditText? = null
    private var taxNameEditText: EditText? = null
    private var taxAddressNotSelected: View? = null
    private var detailContainer: View? = null
    private var shippingAddressItemContainer: View? = null

    init {
        nameTextView = itemView.findViewById(R.id.name_textview)
        fullAddressTextview = itemView.findViewById(R.id.full_address_textview)
        checkBox = itemView.findViewById(R.id.check_box_tax)
        taxIDEditText = itemView.findViewById(R.id.edit_text_tax_id)
        taxNameEditText = itemView.findViewById(R.id.edit_text_tax_name)
        taxAddressNotSelected = itemView.findViewById(R.id.tax_address_not_selected)
        detailContainer = itemView.findViewById(R.id.detail_tax_container)
        shippingAddressItemContainer = itemView.findViewById(R.id.shipping_address_item_container)

        if (shippingAddressItemContainer != null) {
            // The lambda reads mModel when tapped, so it passes the last non-null address given to
            // setData, or null if none was given.
            shippingAddressItemContainer?.setClick {
                onClickListItem(mModel)
            }
        }

        // The callback runs before hasRequireInvoice is updated, so a handler that reads that
        // field still sees the old value.
        checkBox?.setOnCheckedChangeListener { _, isChecked ->
            onTaxRequireInvoice(isChecked)
            this.hasRequireInvoice = isChecked
            showTaxForm(isChecked)
        }
        setTaxNameTextChange()
        setTaxIDTextChange()
    }

    fun setData(data: ShippingAddressResultModel?) {
        // Reapplying the stored flag keeps a recycled row in step. If hasRequireInvoice was set
        // from outside and differs from the checkbox, checking it here fires the listener above,
        // which calls onTaxRequireInvoice again.
        showTaxForm(hasRequireInvoice)
        // A null address shows the not-selected hint but leaves mModel and both texts as they
        // were, so a tap still reports the earlier address.
        if (data == null) {
            taxAddressNotSelected?.visibility = View.VISIBLE
        } else {
            taxAddressNotSelected?.visibility = View.INVISIBLE
        }
        if (data != null) {
            mModel = data
            nameTextView?.text = data.nameOfShipping ?: ""
            fullAddressTextview?.text = getFullAddress(data)
        }
    }

    /**
     * Missing parts become empty strings but their separators stay. With only addressDetail "12
     * Main" and mobile "0812" set, the result is "12 Main" followed by four spaces, then "\nTel:
     * 0812".
     */
    private fun getFullAddress(model: ShippingAddressResultModel): String {
        return StringBuilder()
            .append(model.addressDetail ?: "")
            .append(" ")
            .append(model.subDistrictTitle ?: "")
            .append(" ")
            .append(model.districtTitle ?: "")
            .append(" ")
            .append(model.provinceTitle ?: "")
            .append(" ")
            .append(model.zipcodeTitle ?: "")
            .append("\nTel: ")
            .append(model.mobile ?: "")
            .toString()
    }

    /**
     * Defaults to a no-op, so taps before setOnClickItem do nothing.
     */
    var onClickListItem: ((model: ShippingAddressResultModel?) -> Unit) = {}
    fun setOnClickItem(callback: (model: ShippingAddressResultModel?) -> Unit) {
        this.onClickListItem = callback
    }

    /**
     * The watcher calls the onTaxIDTextChange field on every change rather than a captured
     * callback, so a handler set later through the public overload is the one used.
     */
    private fun setTaxIDTextChange() {
        this.taxIDEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTaxIDTextChange(s.toString())
            }
        })
    }

    /**
     * This private no-argument overload only wires the watcher, while the public overload taking a
     * callback replaces the handler it calls.
     */
    private fun setTaxNameTextChange() {
        this.taxNameEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTaxNameTextChange(s.toString())
            }
        })
    }

    var onTaxNameTextChange: ((String) -> Unit) = {}
    fun setTaxNameTextChange(callback: (String) -> Unit) {
        this.onTaxNameTextChange = callback
    }

    var onTaxIDTextChange: ((String) -> Unit) = {}
    fun setTaxIDTextChange(callback: (String) -> Unit) {
        this.onTaxIDTextChange = callback
    }

    var onTaxRequireInvoice: ((Boolean) -> Unit) = {}
    fun setTaxRequireInvoiceChange(callback: (Boolean) -> Unit) {
        this.onTaxRequireInvoice = callback
    }

    /**
     * GONE removes the views from layout. Unchecking also hides the address container, so its tap
     * handler can't be reached until the box is checked again. Setting isChecked fires the checked
     * listener only when the value changes, so calling this from that listener does not loop.
     */
    private fun showTaxForm(show: Boolean) {
        this.detailContainer?.visibility = when (show) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        this.shippingAddressItemContainer?.visibility = when(show) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        this.checkBox?.isChecked = show
    }
}
