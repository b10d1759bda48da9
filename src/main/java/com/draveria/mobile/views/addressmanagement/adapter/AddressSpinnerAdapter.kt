/*
 * Feeds a Spinner with address rows and reports the chosen address through callbacks. Construction
 * binds the adapter and a selection listener to the spinner and leaves it disabled. setData fills
 * the rows with the hint entry first and enables the spinner; removeData empties the rows and
 * disables it again. Row 0 carries no address, so selecting it passes null to onItemSelected.
 */
package com.draveria.mobile.views.addressmanagement.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Spinner
import android.widget.TextView
import com.draveria.mobile.R
import com.draveria.mobile.models.AddressListModel
import com.draveria.mobile.models.AddressModel

class AddressSpinnerAdapter (private val context: Context, private val spinner : Spinner, hintText: String = "") : BaseAdapter() {
    var rawItems : AddressListModel? = null
    var onItemSelected : ((AddressModel?) -> Unit)? = null
    var onNothingSelected : (() -> Unit)? = null
    /**
     * After setData this is always row 0, so position n maps to address n-1.
     */
    val defaultItem = SpinnerData(hintText)
    private var listData = listOf<SpinnerData>()

    init {
        // Stays disabled until setData supplies rows.
        spinner.isEnabled = false
        spinner.adapter = this
        spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                onNothingSelected?.invoke()
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The hint row has null data, so the callback receives null when it is chosen.
                val model = listData[position]
                onItemSelected?.invoke(model.data)
            }

        }
    }

    fun setData(model: AddressListModel?){
        rawItems = model
        val mappedData = model?.items?.map { SpinnerData(it.name, it) } ?: listOf()
        val items = mutableListOf(defaultItem)
        items.addAll(mappedData)
        listData = items

        // Preselect the only real entry when there is exactly one address
        if ( listData.size == 2){
            setSelection(1)
        }

        spinner.isEnabled = true
        notifyDataSetChanged()
    }

    fun removeData(){
        rawItems = null
        // A single untitled row replaces the list, so the hint text is not shown while the spinner
        // is cleared.
        listData = mutableListOf(SpinnerData(""))
        spinner.setSelection(0)
        spinner.isEnabled = false
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView = convertView ?: LayoutInflater.from(context).inflate(R.layout.address_spinner_item, parent, false)

        itemView.findViewById<TextView>(R.id.label).text = listData[position].title

        return itemView
    }

    override fun getItem(position: Int): AddressModel? {
        return listData[position].data
    }

    override fun getItemId(position: Int): Long {
        // For the hint row the address is null and Kotlin's null-safe hashCode returns 0, so that
        // row's id is 0.
        return getItem(position)?.addressID.hashCode().toLong()
    }

    override fun getCount(): Int {
        return listData.size
    }

    fun setSelection(index: Int){
        spinner.setSelection(index)
    }

}
