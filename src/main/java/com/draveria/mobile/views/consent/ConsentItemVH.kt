/*
 * Binds one permission row: its name, its switch state, whether it is required, and an optional
 * full description shown when the row is expanded. setData must run before any click, because it
 * sets consent and installs the listeners. Those listeners call back through onSwitchChange and
 * onToggleExpand, which the adapter assigns after calling setData.
 */
package com.draveria.mobile.views.consent

import ai.pams.android.kotlin.consent.models.ConsentPermission
import ai.pams.android.kotlin.consent.models.LocaleText
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.draveria.mobile.R
import com.draveria.mobile.databinding.ContactConsentCellPermissionBinding

class ConsentItemVH(val binding: ContactConsentCellPermissionBinding) : ConsentVH(binding.root) {
    lateinit var consent: ConsentPermission
    var onSwitchChange: ((Boolean) -> Unit)? = null
    var onToggleExpand: (() -> Unit)? = null

    fun setData(consent: ConsentPermission, isExpand: Boolean) {
        binding.showDetail = isExpand
        if (consent.fullDescriptionEnabled) {
            // Only the LocaleText.Th entry is used; a missing map or missing entry gives an empty
            // string.
            val fullDesc = consent.fullDescription?.get(LocaleText.Th) ?: ""
            // From API 24 the compact HTML mode is used; older versions fall back to the
            // deprecated one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.fullDescription.text =
                    Html.fromHtml(fullDesc, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                binding.fullDescription.text =
                    Html.fromHtml(fullDesc)
            }
            binding.scrollView.updateViewLayout(
                binding.fullDescription,
                binding.fullDescription.layoutParams
            )
        } else {
            // Without a full description the row is forced collapsed, even when expandCell marks
            // it expanded.
            binding.fullDescription.text = ""
            binding.showDetail = false
        }
        this.consent = consent
        binding.allow = consent.allow
        binding.require = consent.require
        binding.permissionName = consent.name.nameStr
        binding.fullDescriptionEnabled = consent.fullDescriptionEnabled
        binding.switchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (this.consent.require == true) {
                buttonView.isChecked = true
            } else {
                onSwitchChange?.invoke(isChecked)
            }
        }
        binding.openDetailButton.setOnClickListener {
            onToggleExpand?.invoke()
        }
    }

    companion object {
        fun create(parent: ViewGroup): ConsentItemVH {
            val binding = ContactConsentCellPermissionBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.contact_consent_cell_permission,
                    parent,
                    false
                )
            )
            return ConsentItemVH(binding)
        }
    }
}
