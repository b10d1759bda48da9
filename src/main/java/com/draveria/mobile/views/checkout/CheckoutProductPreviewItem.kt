/*
 * Shows one checkout product as a list row: create inflates the cell layout, and setData fills the
 * image, title, joined option titles, unit price line and total line from a ProductModel that may
 * be null.
 */
package com.draveria.mobile.views.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.utilities.Helper

class CheckoutProductPreviewItem(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(context: Context, parent: ViewGroup): CheckoutProductPreviewItem {
            val view = LayoutInflater.from(context).inflate(R.layout.checkout_product_preview_cell, parent, false)
            return CheckoutProductPreviewItem(view)
        }
    }

    val productIamge : ImageView = itemView.findViewById(R.id.product_image)
    val productTitle : TextView = itemView.findViewById(R.id.product_title)
    val optionText : TextView = itemView.findViewById(R.id.option_text)
    val unitPriceText : TextView = itemView.findViewById(R.id.unit_price)
    val totalPriceText: TextView = itemView.findViewById(R.id.total_price)

    public fun setData(data: ProductModel?) {
        // setup UI
        Helper.loadPhoto(data?.sku?.image_url, productIamge)
        productTitle.setText(data?.title)
        val options = data?.sku?.options
        // Cleared first so that a recycled row does not keep the options of an earlier product
        // when the new product has none.
        optionText.text = ""
        if (null != options) {
            val titles = options.mapNotNull { it.title }
            if (titles.isNotEmpty()) {
                // Titles are joined with a comma and a space, so Red and XL become "Red, XL"; null
                // titles were already dropped by mapNotNull.
                optionText.text = titles.reduce { acc, s -> "$acc, $s" }
            }
        }

        val number: String = Helper.addCommaToPriceString(data?.unitPrice)
        // A missing or non-numeric quantity, such as "2.5", shows as 0.
        val quantity: Int = data?.quantity?.toIntOrNull() ?: 0
        // The currency comes from the first SKU price only.
        val currency: String? = data?.sku?.prices?.firstOrNull()?.currency
        val totalString: String? = Helper.addCommaToPriceString(data?.totalPrice)


        unitPriceText.text = "$number $currency X $quantity"
        totalPriceText.text = "$totalString $currency"
    }
}
