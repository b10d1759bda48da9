/*
 * Shows an order's detail as a sectioned RecyclerView list. The SectionModelManager maps each
 * adapter position to a section name and an index within that section. The section name picks the
 * view type, which picks the row class built in onCreateViewHolder and the model that
 * onBindViewHolder reads back from the manager. Rows pass shipping-status and review clicks on to
 * handlers set on the adapter. The item count comes only from the manager, so its sections must be
 * filled before updateData is called.
 */
package com.draveria.mobile.views.myorderDetail

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.models.OrderResultModel
import com.draveria.mobile.models.ProductElement
import com.draveria.mobile.models.TrackingInfoModel
import com.draveria.mobile.utilities.SectionModelManager
import com.draveria.mobile.views.checkout.PromotionItem
import com.draveria.mobile.views.checkout.ShippingAddressItem
import com.draveria.mobile.views.myorderDetail.MyOrdersDetailActivity.MyOrderItemType

class MyOrderDetailListAdapter(val context: Context, sectionModelManager: SectionModelManager, val orderStatus: String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mModel: OrderResultModel? = null
    private var mSectionModelManager: SectionModelManager = sectionModelManager
    var onClickReview: ((product: ProductElement) -> Unit)? = null
    /**
     * Defaults to a no-op, so a click on a shipping row does nothing until
     * setOnClickShippingStatus replaces it.
     */
    var onClickShippingStatusItem: ((model: TrackingInfoModel?) -> Unit) = {}

    companion object {
        fun createAdapter(context: Context, sectionModelManager: SectionModelManager, orderStatus: String): MyOrderDetailListAdapter {
            return MyOrderDetailListAdapter(context, sectionModelManager, orderStatus)
        }
    }
    /**
     * Passed to each shipping status row when it is bound; a null value is sent as an empty
     * string.
     */
    var currency: String? = null
    var hasRequireInvoice: Boolean = false


    /**
     * Rebinds every row from whatever the section manager holds now, with no per-item change
     * events.
     */
    fun updateData() {
        notifyDataSetChanged()
    }

    fun setOnClickShippingStatus(callback: (model: TrackingInfoModel?) -> Unit) {
        this.onClickShippingStatusItem = callback
    }

    /**
     * Drops the held order model and redraws; the number of rows still comes from the section
     * manager.
     */
    fun clearData() {
        mModel = null
        notifyDataSetChanged()
    }

    /**
     * Any section name that matches none of these six falls back to the shipping status view type.
     */
    override fun getItemViewType(position: Int): Int {
        // Section names are matched against each enum's toString().
        val sectionPosition = mSectionModelManager.convertPositionToSectionPosotion(position)
        val sectionType = sectionPosition.sectionName
        return when (sectionType) {
            MyOrderItemType.SHIPPING_STATUS_TYPE.toString() -> MyOrderItemType.SHIPPING_STATUS_TYPE.type
            MyOrderItemType.TRACKING_INFO__ITEM_TYPE.toString() -> MyOrderItemType.TRACKING_INFO__ITEM_TYPE.type
            MyOrderItemType.LINE_STATUS_ITEM_TYPE.toString() -> MyOrderItemType.LINE_STATUS_ITEM_TYPE.type
            MyOrderItemType.OTHER_NUMBER_TYPE.toString() -> MyOrderItemType.OTHER_NUMBER_TYPE.type
            MyOrderItemType.PROMOTION_TYPE.toString() -> MyOrderItemType.PROMOTION_TYPE.type
            MyOrderItemType.VOUCHER_TYPE.toString() -> MyOrderItemType.VOUCHER_TYPE.type
            else -> MyOrderItemType.SHIPPING_STATUS_TYPE.type
        }
    }

    /**
     * Each view type must match the cast done in onBindViewHolder for the same section, or that
     * cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MyOrderItemType.SHIPPING_STATUS_TYPE.type -> ShippingStatusItem.create(context, parent)
            MyOrderItemType.TRACKING_INFO__ITEM_TYPE.type -> TrackingInfoItem.create(context, parent)
            MyOrderItemType.LINE_STATUS_ITEM_TYPE.type -> LineStatusItem.create(context, parent)
            MyOrderItemType.OTHER_NUMBER_TYPE.type -> MyOrderDetailOtherNumberItem.create(context, parent)
            MyOrderItemType.PROMOTION_TYPE.type -> PromotionItem.createForOrderHistory(context, parent)
            MyOrderItemType.VOUCHER_TYPE.type -> VoucherItem.create(context, parent)
            else -> ShippingAddressItem.create(context, parent)
        }
    }

    override fun getItemCount(): Int {
        return mSectionModelManager.getTotalItemCount()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // For example, if a shipping section with three products follows one line-status row,
        // position 3 maps to that section with index 2.
        val sectionPosition = mSectionModelManager.convertPositionToSectionPosotion(position)

        val sectionType = sectionPosition.sectionName
        val index = sectionPosition.positionInSection

        when (sectionType) {
            MyOrderItemType.LINE_STATUS_ITEM_TYPE.toString() -> {
                val model = mSectionModelManager.getModelBySectionName(sectionType) as OrderResultModel?
                (viewHolder as LineStatusItem).setData(model?.status)
            }

            MyOrderItemType.SHIPPING_STATUS_TYPE.toString() -> {
                // The shipping section's model is a list of products, and the row's index selects
                // one of them.
                val shippingStatus = mSectionModelManager.getModelBySectionName(sectionType) as List<ProductElement>?
                (viewHolder as ShippingStatusItem).apply {
                    // Listeners are set again on every bind because holders are recycled between
                    // positions.
                    setOnClickItem { model: TrackingInfoModel? ->
                        onClickShippingStatusItem(model)
                    }
                    // Reads the adapter's handler only when the click happens, so a handler
                    // assigned after binding is still used.
                    onClickReview = {
                        this@MyOrderDetailListAdapter.onClickReview?.invoke(it)
                    }
                }
                // An empty product list leaves the row without data
                shippingStatus?.let {
                    if(shippingStatus.isEmpty()) {
                        // This returns from onBindViewHolder itself, so the row keeps its old
                        // data; a null list goes on and binds a null product.
                        return
                    }
                }



                // The order status comes from the line-status section's model and becomes an empty
                // string when that section has no model.
                val orderStatus = mSectionModelManager.getModelBySectionName(MyOrderItemType.LINE_STATUS_ITEM_TYPE.toString()) as OrderResultModel?
                val orderStatusValue = orderStatus?.status ?: ""
                val model = shippingStatus?.get(index)

                (viewHolder as ShippingStatusItem)
                    .setData(model, orderStatusValue, currency ?: "")

            }

            MyOrderItemType.TRACKING_INFO__ITEM_TYPE.toString() -> {
                val model = mSectionModelManager.getModelBySectionName(sectionType) as OrderResultModel?
                (viewHolder as TrackingInfoItem).setData(model)
            }

            MyOrderItemType.OTHER_NUMBER_TYPE.toString() -> {
                // The list is indexed by position in the section; a null list binds null to the
                // row.
                val model = mSectionModelManager.getModelBySectionName(sectionType) as List<MyOrderDetailOtherNumberItem.OtherNumber>?
                (viewHolder as MyOrderDetailOtherNumberItem).setData(model?.get(index))
            }
        }
    }
}
