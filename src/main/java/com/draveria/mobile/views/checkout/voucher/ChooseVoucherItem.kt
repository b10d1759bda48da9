/*
 * Holds one voucher row: its title, thumbnail and a checkbox showing whether this voucher is the
 * selected one. A tap on the row reports either the row's model or null to the callback set
 * through setOnClickItem. The checkbox is never ticked directly; it only changes when the adapter
 * calls setData again with a new selected ID.
 */
package com.draveria.mobile.views.checkout.voucher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.VoucherResultModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent

class ChooseVoucherItem(itemView: View) : RecyclerView.ViewHolder(itemView) {

  private var voucherTitle: TextView? = null
  private var voucherThumb: ImageView? = null
  private var voucherCheckbox: CheckBox? = null
  private var onClickListItem: (model: VoucherResultModel?) -> Unit = {}
  private var model: VoucherResultModel? = null
  private var mContext: Context? = null

  init {
    voucherTitle = itemView.findViewById(R.id.voucher_title_textview)
    voucherThumb = itemView.findViewById(R.id.voucher_thumb)
    voucherCheckbox = itemView.findViewById(R.id.voucher_checkbox)
    // An unchecked row reports its model, which selects it. A checked row reports null, which
    // clears the selection. A row without a checkbox always reports null.
    UIEvent.setClick(this.itemView) {
      if (voucherCheckbox != null) {
        if (!voucherCheckbox!!.isChecked) onClickListItem(model)
        else onClickListItem(null)
      } else {
        onClickListItem(null)
      }
    }
    // Disabled so the checkbox can't be ticked by hand; the whole row handles the tap instead.
    voucherCheckbox?.isEnabled = false
  }

  fun setData(data: VoucherResultModel?, selectedID: String?) {
    // With null data the holder keeps its previous model and views unchanged.
    if (data == null) return
    model = data
    voucherTitle?.text = data.title

    // Without a selection, compare against a text no barcode ID matches
    voucherCheckbox?.isChecked = (data.barcodeID == (selectedID ?: "not selected"))
    // Without an image URL the thumbnail shows the default image.
    if (voucherThumb != null && model != null && model?.image_url != null) {
      val imgUrl = model?.image_url ?: ""
      // The null check above makes the empty fallback unreachable here.
      Helper.loadPhoto(imgUrl, voucherThumb!!)
    } else {
      voucherThumb?.let { Helper.loadPhoto(null, it) }
    }
  }

  fun setOnClickItem(callback: (model: VoucherResultModel?) -> Unit) {
    onClickListItem = callback
  }

  companion object {
    fun create(context: Context, parent: ViewGroup): ChooseVoucherItem {
      // Inflated without attaching; the parent only supplies layout parameters.
      val layout = LayoutInflater.from(context).inflate(R.layout.check_out_choose_voucher_item,
      parent, false)
      return ChooseVoucherItem(layout).apply {
        mContext = context
      }
    }
  }


}
