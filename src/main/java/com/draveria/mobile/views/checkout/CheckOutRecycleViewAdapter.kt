/*
 * Drives the checkout screen's RecyclerView. It shows four fixed rows (shipping address, tax
 * address, shipping provider and payment), followed by one row per product in the loaded checkout
 * model. Callers push state in through updateData, updatePayment, updateTaxAddress and clearData;
 * each stores the value and redraws the whole list. Binding then reads that stored state row by
 * row, and user actions are forwarded out through the assignable callback properties. Nothing is
 * displayed until updateData receives a non-null model, because the item count stays zero while
 * the model is null.
 */
package com.draveria.mobile.views.checkout

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.models.CheckoutResultModel
import com.draveria.mobile.models.CreditCard
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.models.ShippingAddressResultModel
import com.draveria.mobile.models.ShippingProviderModel
import com.draveria.mobile.models.VoucherResultModel
import com.draveria.mobile.views.checkout.paymentmethod.models.PaymentChannel

class CheckOutRecycleViewAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        fun createAdapter(context: Context): CheckOutRecycleViewAdapter =
            CheckOutRecycleViewAdapter(context)
    }

    /**
     * Holds the loaded checkout result; whether it is null also decides if any rows are shown at
     * all.
     */
    private var mModel: CheckoutResultModel? = null
    private var mVoucherResultModel: VoucherResultModel? = null
    private var mTaxAddressModel: ShippingAddressResultModel? = null
    private var mCreditCardModel: CreditCard? = null
    /**
     * Copied into the tax row on every bind and updated when that row reports a change, so the
     * invoice choice survives the row being rebound.
     */
    var hasRequireInvoice: Boolean = false
    /**
     * Decides what the payment row displays; while it is null the row is left unchanged by
     * binding.
     */
    private var paymentMethod: CheckOutActivity.Payment? = null
    private var alternatePaymentChannel: PaymentChannel? = null

    /**
     * Callbacks default to empty lambdas, so binding can invoke them without null checks even if
     * the screen never assigns them.
     */
    var onClickShippingAddressItem: (ShippingAddressResultModel?) -> Unit = {}
    var onClickTaxItem: (ShippingAddressResultModel?) -> Unit = {}
    var onClickShippingOptionItem: (ShippingProviderModel) -> Unit = {}
    var onClickVoucherItem: (VoucherResultModel) -> Unit = {}
    var onClickPaymentItem: (CreditCard?) -> Unit = {}
    var onTaxNameTextChange: (String) -> Unit = {}
    var onTaxIDTextChange: (String) -> Unit = {}
    var onTaxRequireInvoice: (Boolean?) -> Unit = {}

    /**
     * The order of this list maps adapter positions to rows: positions 0 to 3 are always the fixed
     * rows, and products start at position 4.
     */
    private var listRow = mutableListOf<CheckOutCellType>(
        CheckOutCellType.ShippingAddress(),
        CheckOutCellType.TaxAddress(),
        CheckOutCellType.ShippingProvider(),
        CheckOutCellType.Payment()
    )

    /**
     * Rebuilds the row list from scratch each call, so repeated calls never accumulate products.
     * For example, a model with three products gives seven rows, with the products at positions 4,
     * 5 and 6.
     */
    fun updateData(data: CheckoutResultModel?) {
        mModel = data
        // Takes the first voucher, or null when the list is null or empty.
        mVoucherResultModel =
            if ((data?.vouchers?.size ?: 0) > 0) mModel?.vouchers?.get(0) else null

        if (data?.paymentChannel != null) {
        }

        listRow = mutableListOf<CheckOutCellType>(
            CheckOutCellType.ShippingAddress(),
            CheckOutCellType.TaxAddress(),
            CheckOutCellType.ShippingProvider(),
            CheckOutCellType.Payment()
        )

        data?.products?.forEach {
            listRow.add(CheckOutCellType.Product(it))
        }

        notifyDataSetChanged()
    }

    /**
     * Clears any stored card, because this path is for an alternate channel and the card branches
     * in binding read only the card field.
     */
    fun updatePayment(paymentMethod: CheckOutActivity.Payment, alternatePaymentChannel: PaymentChannel?){
        mCreditCardModel = null;
        this.paymentMethod = paymentMethod
        this.alternatePaymentChannel = alternatePaymentChannel
        notifyDataSetChanged()
    }

    /**
     * Leaves alternatePaymentChannel untouched; only the COD branch of binding reads it.
     */
    fun updatePayment(paymentMethod: CheckOutActivity.Payment, creditCard: CreditCard?) {
        this.paymentMethod = paymentMethod
        mCreditCardModel = creditCard
        notifyDataSetChanged()
    }

    fun updateTaxAddress(data: ShippingAddressResultModel?) {
        mTaxAddressModel = data
        notifyDataSetChanged()
    }

    /**
     * Keeps listRow as it is; the count drops to zero because mModel is null, and the next
     * updateData rebuilds the rows.
     */
    fun clearData() {
        mModel = null
        notifyDataSetChanged()
    }

    /**
     * Returns the fixed integer of the row's cell class, from 0 for shipping address to 4 for
     * product.
     */
    override fun getItemViewType(position: Int): Int {
        return listRow[position].cellType
    }

    //create correct holder for viewType (ShippingAddressItem, TaxAddressItem, ShippingOptionItem, PaymentItem, CheckoutProductPreviewItem)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // View types are matched by building a throwaway cell instance to read its cellType; an
        // unknown type falls back to a shipping address holder.
        when (viewType) {
            CheckOutCellType.ShippingAddress().cellType -> {
                viewHolder = ShippingAddressItem.create(context, parent)
            }
            CheckOutCellType.TaxAddress().cellType -> {
                viewHolder = TaxAddressItem.create(context, parent)
            }
            CheckOutCellType.ShippingProvider().cellType -> {
                viewHolder = ShippingOptionItem.create(context, parent)
            }
            CheckOutCellType.Payment().cellType -> {
                viewHolder = PaymentItem.create(context, parent)
            }

            CheckOutCellType.Product().cellType -> {
                viewHolder = CheckoutProductPreviewItem.create(context, parent)
            }
            else -> {
                viewHolder = ShippingAddressItem.create(context, parent)
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return if (mModel != null) listRow.size else 0
    }

    // set correct data for holder (ShippingAddressItem, TaxAddressItem, ShippingOptionItem, PaymentItem, CheckoutProductPreviewItem)
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val cellType = listRow[position]

        // Product rows are checked first and carry their own ProductModel, so they need no adapter
        // state.
        if (cellType is CheckOutCellType.Product) {
            (viewHolder as CheckoutProductPreviewItem).setData((listRow[position] as CheckOutCellType.Product).product)
        } else when (cellType) {
            is CheckOutCellType.ShippingAddress -> {
                (viewHolder as ShippingAddressItem).let {
                    // The holder is only filled when a model is loaded, which matches getItemCount
                    // returning zero otherwise.
                    mModel?.let { model ->
                        it.setData(model.shippingAddress)
                        it.setOnClickItem { model ->
                            onClickShippingAddressItem.invoke(
                                model
                            )
                        }
                    }
                }
            }

            is CheckOutCellType.TaxAddress -> {
                (viewHolder as TaxAddressItem).let {

                    // The flag is set before setData, so the row can render with the current
                    // invoice choice.
                    it.hasRequireInvoice = hasRequireInvoice
                    it.setData(mTaxAddressModel)
                    it.setOnClickItem {
                        onClickTaxItem.invoke(it)
                    }

                    it.setTaxNameTextChange {
                        onTaxNameTextChange.invoke(it)
                    }

                    it.setTaxIDTextChange {
                        onTaxIDTextChange.invoke(it)
                    }

                    it.setTaxRequireInvoiceChange {
                        onTaxRequireInvoice.invoke(it)
                        // A null answer from the row is stored as false.
                        hasRequireInvoice = it ?: false
                    }
                }
            }

            is CheckOutCellType.ShippingProvider -> {
                (viewHolder as ShippingOptionItem).let {
                    // Fee and currency come from the same model as the provider, so all three stay
                    // consistent.
                    mModel?.let { model ->
                        it.setData(model.shippingProvider, model.shippingFee, model.currency)
                        it.setOnClickItem {
                            onClickShippingOptionItem.invoke(
                                it
                            )
                        }
                    }
                }
            }

            is CheckOutCellType.Payment -> {
                (viewHolder as PaymentItem).let {
                    // NewCard and SavedCard both show the stored card. COD shows the alternate
                    // channel only when one is set, and any other or null method leaves the
                    // holder's display as it was.
                    when(this.paymentMethod){
                        CheckOutActivity.Payment.NewCard -> { it.setCreditCard(this.mCreditCardModel) }
                        CheckOutActivity.Payment.SavedCard -> { it.setCreditCard(this.mCreditCardModel) }
                        CheckOutActivity.Payment.COD -> {
                            this.alternatePaymentChannel?.let { channel ->
                                it.setAlternateMethod(channel)
                            }
                        }
                        else -> {}
                    }
                    it.setOnClickItem { it -> onClickPaymentItem.invoke(it) }
                }
            }
        }
    }

    /**
     * The private constructor limits subclasses to the nested ones, each of which passes its fixed
     * view type.
     */
    abstract class CheckOutCellType private constructor(val cellType: Int) {
        class ShippingAddress : CheckOutCellType(0)
        class TaxAddress: CheckOutCellType(1)
        class ShippingProvider : CheckOutCellType(2)
        class Payment: CheckOutCellType(3)
        /**
         * The null default lets onCreateViewHolder create a Product instance just to read its view
         * type.
         */
        class Product(val product: ProductModel? = null) : CheckOutCellType(4)
    }
}
