/*
 * Binds one store location entry to a list row: it shows the title, address and phone text, hides
 * the phone icon only when the phone is an empty string, and routes taps to three optional
 * callbacks set from outside. setData has to run on every bind, because each call installs new
 * click listeners whose closures capture that call's data.
 */
package com.draveria.mobile.views.storelocation

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.views.storelocation.model.StoreLocationResultModel

class StoreLocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameStore: TextView = itemView.findViewById(R.id.name_store_location)
    val nameAddress: TextView = itemView.findViewById(R.id.name_store_location2)
    val numberStore: TextView = itemView.findViewById(R.id.number_store_location)

    val iconStore: ImageView = itemView.findViewById(R.id.ic_store_location)
    val iconPhone: ImageView = itemView.findViewById(R.id.ic_telephone)

    /**
     * Each callback stays null until assigned, and while it is null the matching tap does nothing.
     */
    var onClickCall: ((phoneNumber: String) -> Unit)? = null
    var onClickOpenMap: ((data: StoreLocationResultModel) -> Unit)? = null
    var onClickMarkMap: ((data: StoreLocationResultModel) -> Unit)? = null


    fun  setData(data: StoreLocationResultModel?) {
        val titleStore = data?.title
        val titleAddress = data?.address
        val phoneNumber = data?.telephone

        nameStore.text = titleStore
        nameAddress.text = titleAddress
        numberStore.text = phoneNumber

        // A null entry or a null telephone does not equal the empty string, so the icon stays
        // visible in those cases.
        if(data?.telephone == ""){
            iconPhone.visibility = View.GONE
        }else{
            iconPhone.visibility = View.VISIBLE
        }

        iconPhone.setOnClickListener {
            // A tap on the phone icon passes the number on only when both the entry and its
            // telephone are non-null.
            if(data != null){
                val dataPhoneNumber = data.telephone
                if(dataPhoneNumber != null){
                    onClickCall?.invoke(dataPhoneNumber)
                }
            }
        }

        iconStore.setOnClickListener {
            if(data != null){
                onClickOpenMap?.invoke(data)
            }
        }

        // A tap anywhere on the row goes to onClickMarkMap, while a tap on the store icon goes to
        // onClickOpenMap instead.
        itemView.setOnClickListener {
            if(data != null){
                onClickMarkMap?.invoke(data)
            }
        }
    }
}
