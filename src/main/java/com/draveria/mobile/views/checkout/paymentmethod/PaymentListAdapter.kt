/*
 * Drives a RecyclerView of payment options from a list of ListCellType rows passed to setData.
 * Each row's Type picks the layout and view holder in onCreateViewHolder. onBindViewHolder then
 * fills the holder and wires its clicks to the adapter's own callback properties, so the screen
 * assigns those properties once rather than on each holder.
 */
package com.draveria.mobile.views.checkout.paymentmethod

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.CreditCardListModel
import com.draveria.mobile.models.CreditCardResultModel
import com.draveria.mobile.views.checkout.paymentmethod.models.PaymentChannel

class PaymentListAdapter (val mContext: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mModel: CreditCardListModel? = null
    private var cellDataList: List<ListCellType>? = null

    var onClickExistingCard: ((CreditCardResultModel) -> Unit)? = null
    var onClickRemoveCreditCard: ((CreditCardResultModel)->Unit)? = null
    var onClickPaymentChannel: ((PaymentChannel)->Unit)? = null
    var onClickEdit: (()->Unit)? = null

    fun updateData (data: CreditCardListModel) {
        mModel = data
    }

    override fun getItemCount(): Int {
        // Until setData is called the list is null, so the adapter shows no rows.
        return cellDataList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val data = cellDataList?.get(position)
        // When the list is null this falls back to 0, which is the Header view type.
        return data?.type?.intValue ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): RecyclerView.ViewHolder {
        // viewType is the intValue returned by getItemViewType, so for example 1 maps back to
        // SavedCard and inflates credit_card_item.
        val type = ListCellType.Type.create(viewType)
        return when(type) {
            ListCellType.Type.Header -> {
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.header_payment_method_item, parent, false)
                HeaderPaymentViewHolderByCheckout(view)
            }
            ListCellType.Type.SavedCard -> {
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.credit_card_item, parent, false)
                PaymentViewHolder(view)
            }
            ListCellType.Type.NewPayment -> {
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.select_payment_item, parent, false)
                SelectPaymentViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on the holder having been created for the same Type; this holds
        // because getItemViewType and this method read the same row.
        val data = cellDataList?.get(position) ?: return

        when(data.type) {
            ListCellType.Type.Header -> {
                (holder as HeaderPaymentViewHolderByCheckout).let {
                    it.updateView(data.text, data.showButton, data.butontext)
                    // The holder's callback is set again on every bind, so a recycled holder
                    // forwards to the adapter's current callback.
                    it.onClikEdit = {
                        onClickEdit?.invoke()
                    }
                }
            }
            ListCellType.Type.SavedCard -> {
                (holder as PaymentViewHolder).let {
                    // A SavedCard row with no card leaves the holder's previous contents in place.
                    data.card?.let { it1 -> it.setData(it1, data.showButton) }
                    it.onClickExistingCard = {
                        onClickExistingCard?.invoke(it)
                    }
                    it.onClickRemoveCreditCard = {
                        onClickRemoveCreditCard?.invoke(it)
                    }
                }
            }
            ListCellType.Type.NewPayment -> {
                (holder as SelectPaymentViewHolder).let {
                    data.paymentChanne?.let { it1 -> it.setData(it1) }
                    it.onClickPaymentChannel = {
                        onClickPaymentChannel?.invoke(it)
                    }
                }
            }
        }
    }

    fun setData(data: List<ListCellType>) {
        cellDataList = data
        // Refreshes the whole list, so every visible row is rebound with no per-item change
        // tracking.
        notifyDataSetChanged()
    }

}
