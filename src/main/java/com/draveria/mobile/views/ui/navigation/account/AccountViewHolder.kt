/*
 * Binds one row of the account menu list: a title and arrow that report the row's item, a language
 * spinner, a version label and a logout button. Holders come from create so the context is set
 * before setAccountData, which needs it for resources, the package manager and the clipboard.
 * setAccountData stores the item, fills the spinner and version text, then attaches listeners that
 * call the three callback properties the owner assigns. The version-label tap count lives on the
 * holder, so it carries over when the holder is rebound.
 */
package com.draveria.mobile.views.ui.navigation.account

import ai.pams.android.kotlin.Pam
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.utilities.ApplicationLanguageHelper
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.utilities.UIEvent.Companion.setClick

class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * mContext is lateinit, so a holder built with the constructor alone fails on its first
         * bind when a method reads the context.
         */
        fun create(context: Context, itemView: View): AccountViewHolder {
            val holder = AccountViewHolder(itemView)
            holder.mContext = context
            return holder
        }
    }

    private lateinit var mContext: Context
    lateinit var model: AccountListAdapter.MenuItem
    /**
     * Counts taps on the version label from 0 up to 6, then goes back to 0; setAccountData does
     * not reset it.
     */
    private var secretCount = 0
    /**
     * All three callbacks default to no-ops, so a row whose callback was never assigned ignores
     * the event.
     */
    var onClickItem: (model: AccountListAdapter.MenuItem) -> Unit = {}
    var onClickSpinner: (model: EnumUtils.Language) -> Unit = {}
    var onClickLogout: () -> Unit = {}

    var textMenu: TextView? = null
    var arrowMenu: ImageView? = null
    var dropDown: Spinner? = null
    var logout: Button? = null
    var textVersion: TextView? = null
    /**
     * Looks up the same id as logout, so both fields hold one view; only this field gets a
     * listener.
     */
    var buttonLogout: Button? = null

    init {
        textMenu = itemView.findViewById(R.id.account_menu_item_title)
        arrowMenu = itemView.findViewById(R.id.img_arrow)
        dropDown = itemView.findViewById(R.id.langAccountSpiner)
        logout = itemView.findViewById(R.id.footer_logout)
        textVersion = itemView.findViewById(R.id.footer_version_text)
        buttonLogout = itemView.findViewById(R.id.footer_logout)
    }

    fun setAccountData(data: AccountListAdapter.MenuItem) {
        // The click listeners read model when tapped, so after a rebind they report the new item.
        model = data
        initialSpinner()
        showAppVersion()

        val menuTitle = data.text
        textMenu?.text = menuTitle
        arrowMenu?.let {
            it.setClick {
                onClickItem(model)
            }
        }
        textMenu?.let {
            it.setClick {
                onClickItem(model)
            }
        }

        itemView.setOnClickListener {
            onClickItem(model)
        }

        // Hidden gesture: third tap shows and copies the Pam contact id, sixth tap restores the version
        textVersion?.setOnClickListener {
            // The increment comes before the test: taps 1 and 2 do nothing, tap 3 shows and copies
            // the id, or the fallback text when getContactID returns null, and taps 4 and 5 do
            // nothing.
            if(++secretCount == 3){
                textVersion?.text = Pam.getContactID() ?: "0-000-000-000"
                val clipboard: ClipboardManager =
                        mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("pam", Pam.getContactID() ?: "0-000-000-000")
                clipboard.setPrimaryClip(clip)
            }
            else if(secretCount == 6){
                showAppVersion()
                secretCount = 0
            }
        }

        buttonLogout?.setClick(1000) {
            onClickLogout()
        }
    }

    private fun initialSpinner(){
        val resColor = mContext.resources
        val lang = resColor.getStringArray(R.array.language)
        // lang and the adapter read the same array, so lang[position] is the label at that spinner
        // position.
        val adapter = ArrayAdapter.createFromResource(mContext, R.array.language, android.R.layout.simple_spinner_dropdown_item)
        dropDown?.adapter = adapter
        val currentLanguage = ApplicationLanguageHelper.getLanguage()
        // The indexes assume the array order TH, EN, JP, CN; any other language leaves the
        // selection unchanged.
        when(currentLanguage){
            EnumUtils.Language.TH -> dropDown?.setSelection(0)
            EnumUtils.Language.EN -> dropDown?.setSelection(1)
            EnumUtils.Language.JP -> dropDown?.setSelection(2)
            EnumUtils.Language.CN -> dropDown?.setSelection(3)
            else -> {}
        }
        dropDown?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            // Read after setSelection, so with EN current this starts at 1; the layout-time report
            // of position 1 is ignored, and a user pick of 0 sends TH.
            private var lastPosition = dropDown?.selectedItemPosition ?: AdapterView.INVALID_POSITION

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner reports its current selection when laid out; only a changed
                // position is a user choice.
                if (position == lastPosition) return
                lastPosition = position
                // Any label other than the four codes falls back to EN.
                val language = when{
                    lang[position] == "TH" -> EnumUtils.Language.TH
                    lang[position] == "EN" -> EnumUtils.Language.EN
                    lang[position] == "JP" -> EnumUtils.Language.JP
                    lang[position] == "CN" -> EnumUtils.Language.CN
                    else -> EnumUtils.Language.EN
                }
                onClickSpinner(language)
                // The action name comes from the enum name, for example click_select_JP.
                TrackAnalytics.getInstance()?.event("", "click_select_$language", "account")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun showAppVersion(){
        val versionCode: Int
        val longVersionCode: Long
        val manager = mContext.packageManager
        val info = manager?.getPackageInfo(mContext.packageName,0)

        // API 28 and up read longVersionCode, older releases the int versionCode; either way the
        // label reads "versionName (code)", and a null info gives " (0)".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            longVersionCode = info?.longVersionCode ?: 0
            textVersion?.text = "${info?.versionName ?: ""} ($longVersionCode)"
        } else {

            versionCode = info?.versionCode ?: 0

            textVersion?.text = "${info?.versionName ?: ""} ($versionCode)"
        }
    }
}
