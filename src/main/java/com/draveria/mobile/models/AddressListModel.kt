/*
 * Holds an address list parsed by Gson and derives parallel lists of ids, names and default names,
 * plus a lookup from id to name. Each list is rebuilt on every read in item order, so index i in
 * all three refers to the same item.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class AddressListModel(
    @SerializedName("items")
    val items: List<AddressModel>? = null
) : BaseModel() {
    private var mProvinces: AddressListModel? = null
    private var mDistricts: AddressListModel? = null
    private var mSubDistricts: AddressListModel? = null
    private var mZipcodes: AddressListModel? = null
    private var mCountrys: AddressListModel? = null
    var requestCode: Int = 0

    /**
     * Returns an empty list when items is null.
     */
    val addressIDList: List<String>
        get() {
            val addresIdList = ArrayList<String>()
            if (items != null) {
                items.forEach {
                    // A null id becomes an empty string instead of being dropped, which keeps this
                    // list as long as items.
                    addresIdList.add(it.addressID ?: "")
                }
            }
            return addresIdList
        }

    val nameList: List<String>
        get() {
            val addresNameList = ArrayList<String>()
            if (items != null) {
                items.forEach {
                    addresNameList.add(it.name ?: "")
                }
            }
            return addresNameList
        }

    val nameDefaultList: List<String>
        get() {
            val addresNameList = ArrayList<String>()
            if (items != null) {
                items.forEach {
                    addresNameList.add(it.nameDefault ?: "")
                }
            }
            return addresNameList
        }

    /**
     * Returns the first match's name, or "" if that name is null, and returns null only when items
     * is null or nothing matches. A null id matches an item whose addressID is null.
     */
    fun findNameByAddressId(id: String?): String? {
        items?.forEach {
            if (it.addressID == id) {
                return it.name ?: ""
            }
        }
        return null
    }
}
