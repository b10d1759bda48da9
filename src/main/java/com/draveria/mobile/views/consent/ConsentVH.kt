/*
 * Base holder for both consent rows; CellData carries the view type the adapter switches on, 0 for
 * the header and 1 for a permission.
 */
package com.draveria.mobile.views.consent

import ai.pams.android.kotlin.consent.models.ConsentPermission
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ConsentVH(view: View) : RecyclerView.ViewHolder(view) {

    sealed class CellData(val type: Int) {
        class ConsentHeader(val textHeader: String) : CellData(0)
        class ConsentItem(val consent: ConsentPermission) : CellData(1)
    }
}
