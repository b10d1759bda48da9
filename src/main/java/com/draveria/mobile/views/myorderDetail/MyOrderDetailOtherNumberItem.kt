/*
 * Binds one label/number row on the order detail screen. The nested OtherNumber holds the pair,
 * and setData writes each part to its own text view, showing "-" wherever a value is missing.
 */
package com.draveria.mobile.views.myorderDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R

class MyOrderDetailOtherNumberItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mContext: Context? = null
    private var textNumber: TextView? = itemView.findViewById(R.id.text_number)
    private var textLabel: TextView? = itemView.findViewById(R.id.text_label)

    /**
     * Both fields are nullable and are handled separately, so one can be missing while the other
     * still shows.
     */
    data class OtherNumber(
        val label :String ?,
        val number : String ?
    )

    companion object {
        fun create(context: Context, parent: ViewGroup): MyOrderDetailOtherNumberItem {
            val view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.my_order_other_number_item, parent, false)
            val holder = MyOrderDetailOtherNumberItem(view)
            holder.mContext = context
            return holder
        }
    }

    fun setData(model: OtherNumber?) {
        // A null model and a null field both give "-". For example, OtherNumber("Ref", null) shows
        // the label "Ref" and the number "-".
        textNumber?.text = model?.number ?: "-"
        textLabel?.text = model?.label ?: "-"
    }
}
