/*
 * Shows one voucher row for a checkout list and reports taps on it. An adapter builds the holder
 * through create, which also supplies the Context used for drawables, and then calls setData for
 * each bind. setData picks which title view is visible and then restyles it through
 * updateVoucherStatus. Taps pass whatever model the most recent setData stored.
 */
package com.draveria.mobile.views.myorderDetail

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.VoucherResultModel
import com.draveria.mobile.utilities.UIEvent

class VoucherItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Assigned only in create, so a holder built straight from the constructor fails on its first
     * setData, because updateVoucherStatus reads this.
     */
    private lateinit var mContext: Context
    private var mModel: VoucherResultModel? = null
    private var selectedVoucherTitle : TextView? = null
    private var notSelectedVoucher: TextView? = null
    private var voucherInvalidText : TextView? = null

    var onClickListItem: (VoucherResultModel?) -> Unit = {}

    init {
        selectedVoucherTitle = itemView.findViewById(R.id.voucher_selected_textview)
        notSelectedVoucher = itemView.findViewById(R.id.voucher_not_selected_text)
        voucherInvalidText = itemView.findViewById(R.id.voucher_invalid_text)

        // The lambda reads mModel when the tap happens, not when the holder is made, so a recycled
        // row reports its current voucher.
        UIEvent.setClick(itemView) {
            onClickListItem(mModel)
        }

    }

    fun setData(data: VoucherResultModel?) {
        mModel = data
        // A null voucher shows the not-selected prompt instead of a title.
        if(data == null) {
            selectedVoucherTitle?.visibility = View.GONE
            notSelectedVoucher?.visibility = View.VISIBLE
        } else {
            notSelectedVoucher?.visibility = View.GONE
            selectedVoucherTitle?.visibility = View.VISIBLE
            selectedVoucherTitle?.text = data?.title
        }
        // Runs for null too: null counts as invalid, so the invalid-reason view is shown, with no
        // reason text.
        updateVoucherStatus(data)
    }

    fun setOnClickItem(callback: (VoucherResultModel?) -> Unit) {
        onClickListItem = callback
    }

    private fun updateVoucherStatus(data: VoucherResultModel?) {
        // A missing isValid flag also counts as invalid.
        val isValid = data?.isValid == true
        if(isValid){
            selectedVoucherTitle?.background = mContext.getDrawable(R.drawable.bg_voucher_border)
            val mIcon = mContext.getDrawable(R.drawable.voucher_ic)
            mIcon?.let { DrawableCompat.setTint(it, Color.parseColor("#F19B38")) }
            selectedVoucherTitle?.setCompoundDrawablesWithIntrinsicBounds(mIcon, null, null, null)
            selectedVoucherTitle?.setTextColor(Color.parseColor("#F19B38"))
            voucherInvalidText?.visibility = View.GONE
        } else {
            selectedVoucherTitle?.background = mContext.getDrawable(R.drawable.bg_voucher_border_inactive)
            // Each call loads the icon again and tints it, so one row's colour does not carry over
            // to the next bind.
            val mIcon = mContext.getDrawable(R.drawable.voucher_ic)
            mIcon?.let { DrawableCompat.setTint(it, Color.parseColor("#838488")) }
            selectedVoucherTitle?.setCompoundDrawablesWithIntrinsicBounds(mIcon, null, null, null)
            selectedVoucherTitle?.setTextColor(Color.parseColor("#838488"))
            voucherInvalidText?.visibility = View.VISIBLE
            voucherInvalidText?.text = data?.invalidReason
        }
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): VoucherItem {
            val view =
                LayoutInflater.from(context).inflate(
                    R.layout.check_out_voucher_item,
                    parent,
                    false
                )
            val item = VoucherItem(view)
            item.mContext = context
            return item
        }
    }
}
