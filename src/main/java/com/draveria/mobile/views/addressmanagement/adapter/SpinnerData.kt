/*
 * One spinner row: the title shown and its address, or null for the hint.
 */
package com.draveria.mobile.views.addressmanagement.adapter

import com.draveria.mobile.models.AddressModel

data class SpinnerData(
    val title: String?,
    val data: AddressModel? = null
)
