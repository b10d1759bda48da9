/*
 * Holds the header row of the consent list. create inflates the header layout without attaching it
 * to the parent, since RecyclerView does that itself. setData puts the description text into the
 * bound variable.
 */
package com.draveria.mobile.views.consent

import android.view.LayoutInflater
import android.view.ViewGroup
import com.draveria.mobile.R
import com.draveria.mobile.databinding.ContactConsentCellHeaderBinding

class ConsentHeaderVH(val binding: ContactConsentCellHeaderBinding) : ConsentVH(binding.root) {

    fun setData(text: String) {
        binding.descriptionText = text
    }

    companion object {
        fun create(parent: ViewGroup): ConsentHeaderVH {
            val binding = ContactConsentCellHeaderBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.contact_consent_cell_header,
                    parent,
                    false
                )
            )
            return ConsentHeaderVH(binding)
        }
    }
}
