/*
 * Holds one voucher row and fills it from a VoucherResultModel, in one of two looks chosen by the
 * pager type given through createWithPagerType. The init block looks up every view once. It wires
 * both the button and the row to pass the current model to onClickListItem, which the adapter
 * assigns. setData stores the model first, so clicks report the last bound voucher. For an owned
 * voucher it then derives the status and styles the row; for a catalogue voucher it shows the
 * points and remaining count.
 */
package com.draveria.mobile.views.ui.navigation.voucher

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.VoucherResultModel
import com.draveria.mobile.utilities.DateUtils
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent.Companion.setClick
import org.threeten.bp.LocalDateTime

class VoucherListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mPagerType = VoucherListAdapter.TYPE_VOUCHER
    private lateinit var mContext: Context
    companion object {

        fun createWithPagerType(context: Context, itemView: View, pagerType: Int): VoucherListItemHolder {
            var holder = VoucherListItemHolder(itemView)
            holder.mPagerType = pagerType
            holder.mContext = context
            return holder
        }

    }
    lateinit var model:VoucherResultModel
    var onClickListItem: (item: VoucherResultModel) -> Unit = {}
    var imageDetail: ImageView? = null
    var expireTextview: TextView? = null
    var descriptionTextview: TextView? = null
    var promotionTextview: TextView? = null
    var viewButton: Button? = null
    var remainingTextview: TextView? = null
    var pointTextview:TextView? = null
    var voucherItem:View? = null
    var usedIcon:ImageView? = null
    var usedText:TextView? = null
    /**
     * findViewById gives null for an id absent from the inflated layout, and the ?. calls below
     * skip such views.
     */
    init {
        imageDetail = itemView.findViewById(R.id.imageDetail) as ImageView?
        expireTextview = itemView.findViewById(R.id.expire_textview) as TextView?
        descriptionTextview = itemView.findViewById(R.id.description_textview) as TextView?
        promotionTextview = itemView.findViewById(R.id.promotion_textview) as TextView?
        viewButton = itemView.findViewById(R.id.view_button) as Button?

        imageDetail = itemView.findViewById(R.id.imageDetail) as ImageView?
        promotionTextview = itemView.findViewById(R.id.promotion_textview) as TextView?
        remainingTextview = itemView.findViewById(R.id.remaining_textview) as TextView?
        pointTextview = itemView.findViewById(R.id.point_textview) as TextView?
        voucherItem = itemView.findViewById(R.id.voucher_item) as View?
        usedIcon = itemView.findViewById(R.id.used_icon) as ImageView?
        usedText = itemView.findViewById(R.id.used_text) as TextView?
        viewButton?.let {
            it.setClick {
                onClickListItem(model)
            }
        }
        voucherItem?.let {
            it.setClick {
                onClickListItem(model)
            }
        }
    }

    fun setData(data: VoucherResultModel) {
        model = data
        if (mPagerType == VoucherListAdapter.TYPE_MYVOUCHER) {
            // Status starts as the server value, and a null becomes empty, which falls through to
            // the owned case unless the voucher is expired. For example, status "active" with an
            // expire time before now becomes "expired", while "used" never checks the date.
            var status = data.status ?: ""
            if(status != "used"){
                data.expire?.let { expire ->
                    var expireDate: LocalDateTime? = DateUtils.convertGMT0StringToLocalDateTime(expire)
                    expireDate?.let {
                        if (it.isBefore(DateUtils.now())) {
                            status = "expired"
                        }
                    }
                }
            }
            // Each branch sets text, icon, colours and enabled state together because a recycled
            // holder otherwise keeps the previous voucher's look.
            if (status == "expired") {
                usedText?.text = "Expired"
                viewButton?.text = "Expired"
                usedIcon?.setImageResource(R.mipmap.used_icon)
                usedText?.setTextColor(Color.parseColor("#990808"))
                // Both the button and the row are disabled, since both carry the click handler.
                viewButton?.isEnabled = false
                voucherItem?.isEnabled = false
                viewButton?.setTextColor(Color.parseColor("#FFFFFF"))
            } else if (status == "used") {
                usedText?.text = "Used"
                viewButton?.text = "Used"
                usedIcon?.setImageResource(R.mipmap.used_icon)
                usedText?.setTextColor(Color.parseColor("#990808"))
                viewButton?.isEnabled = false
                voucherItem?.isEnabled = false
                viewButton?.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                usedText?.text = "You own this voucher"
                viewButton?.text = "View"
                usedIcon?.setImageResource(R.mipmap.ready_to_use_icon)
                usedText?.setTextColor(Color.parseColor("#52D73A"))
                viewButton?.isEnabled = true
                voucherItem?.isEnabled = true
                viewButton?.setTextColor(Color.parseColor("#4A4A4A"))
            }
            // These views are asserted non-null, so the owned-voucher layout must contain them
            // whenever the matching model field is present.
            model.image_url?.let {
                Helper.loadPhoto(it,imageDetail!!)
            }
            model.title?.let {
                promotionTextview!!.text = it
            }

            model.remaining_short_text?.let {
                expireTextview!!.text = it
            }

            model.description?.let {
                descriptionTextview!!.text = it
            }

        } else {
            model.image_url?.let {
                Helper.loadPhoto(it,imageDetail!!)
            }
            model.title?.let {
                promotionTextview!!.text = it
            }
            model.point?.let {
                // Builds text such as "<voucher_use> 50 <mycard_points>" from two string resources
                // around the point value.
                pointTextview!!.text = itemView.resources.getString(R.string.voucher_use)+" "+it+" "+itemView.resources.getString(R.string.mycard_points)
            }

            // This needs mContext, which only createWithPagerType sets, so holders must be built
            // through it.
            remainingTextview?.let {
                it.text = "${mContext.resources.getString(R.string.voucher_remaining)} ${model.remaining}"
            }

        }
    }
}
