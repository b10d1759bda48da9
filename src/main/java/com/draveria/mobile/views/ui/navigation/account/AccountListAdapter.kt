/*
 * Supplies a fixed account menu to a RecyclerView. The constructor fills menuList once from string
 * resources, and the RecyclerView then asks for counts, view types, holders and bindings. Each
 * entry's CellType number is its view type, which picks the layout in onCreateViewHolder. On every
 * bind, the holder's click, spinner and logout callbacks are routed to this adapter's own lambdas,
 * so callers set those lambdas to react to taps.
 */
package com.draveria.mobile.views.ui.navigation.account

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.utilities.EnumUtils

class AccountListAdapter(val mContext: Context) : RecyclerView.Adapter<AccountViewHolder>() {
    /**
     * Has no initializer; the init block assigns it and nothing reassigns it later, so the item
     * count and positions stay fixed for the adapter's life.
     */
    var menuList : List<MenuItem>
    // Gets the number of menu entries in the list
    override fun getItemCount(): Int {
        return menuList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the entry's CellType number. For example, the language entry at
        // position 7 gives 1, which onCreateViewHolder maps to the menu item layout.
        return menuList.get(position).type.typeNum
    }

    /**
     * All three default to no-ops, so taps do nothing until a caller assigns them.
     */
    var onClickItem: (MenuItem) -> Unit = {}
    var onClickSpinner: (EnumUtils.Language) -> Unit = {}
    var onClickLogout: () -> Unit = {}

    /**
     * Builds the account menu entries
     */
    init {
        // Eight titled entries followed by one footer, nine in all, shown in this order. Every
        // title is empty, and the last field of each entry is its cellName key.
        this.menuList = listOf(
            MenuItem(
                CellType.normal, mContext.resources.getString(R.string.account_my_profile), "", "myProfile"
            ),
            MenuItem(
                CellType.normal, mContext.resources.getString(R.string.account_order_title), "", "myOrder"
            ),
            MenuItem(
                CellType.normal, mContext.resources.getString(R.string.account_credit_card_title), "", "manageCreditCard"
            ),
            MenuItem(
                CellType.normal, mContext.resources.getString(R.string.account_address_title), "", "shippingAddress"
            ),
            MenuItem(
                CellType.normal, mContext.resources.getString(R.string.account_favourite_title), "", "favourite"
            ),
            MenuItem(
                CellType.normal, mContext.resources.getString(R.string.account_store_location_title), "", "storeLocation"
            ),
            MenuItem(
                CellType.normal, mContext.resources.getString(R.string.account_help_center_title), "", "helpCenter"
            ),
            MenuItem(
                CellType.dropdown, mContext.resources.getString(R.string.account_language_title), "", "language"
            ),
            MenuItem(
                CellType.footer, "", "", ""
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        if (viewType == CellType.normal.typeNum) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.account_menu_item, parent, false)
            return AccountViewHolder.create(mContext, view)
        } else if (viewType == CellType.dropdown.typeNum) {
            // Dropdown rows reuse the normal row layout; onBindViewHolder hides the arrow
            // afterwards.
            val view = LayoutInflater.from(mContext).inflate(R.layout.account_menu_item, parent, false)
            return AccountViewHolder.create(mContext, view)
        } else if (viewType == CellType.footer.typeNum) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.account_footer_item, parent, false)
            return AccountViewHolder.create(mContext, view)
        }
        
        // Any other type, such as toggleSwitch (2), matches no branch and gets a bare empty View.
        return AccountViewHolder.create(mContext, View(parent.context))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val item = menuList[position]
        /*
        * Binds the menu entry to the holder's views
        */
        holder.setAccountData(item)
        // Holders are recycled across positions, so each bind reassigns these forwarders to route
        // the holder's events to the adapter's current lambdas.
        holder.onClickItem = {
            onClickItem(it)
        }
        holder.onClickSpinner = {
            onClickSpinner(it)
        }
        holder.onClickLogout = {
            onClickLogout()
        }
        // Normal and dropdown rows share one layout, so each hides the part it lacks. Footer rows
        // skip this because they inflate their own layout.
        if (item.type == CellType.normal) {
            holder.itemView.findViewById<Spinner>(R.id.langAccountSpiner).visibility = View.GONE
        } else if (item.type == CellType.dropdown) {
            holder.itemView.findViewById<ImageView>(R.id.img_arrow).visibility = View.GONE
        }
    }

    /**
     * typeNum is the value passed to the RecyclerView as the view type.
     */
    enum class CellType(val typeNum: Int) {
        normal(0), dropdown(1), toggleSwitch(2), footer(3)
    }

    /*
    * A container object for holding our data
    */
    data class MenuItem(
        val type: CellType,
        val text: String,
        val title: String,
        val cellName: String
    )

    companion object {
        fun createAdapter(context: Context): AccountListAdapter {
            return AccountListAdapter(context)
        }
    }
}
