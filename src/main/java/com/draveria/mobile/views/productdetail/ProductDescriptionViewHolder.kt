/*
 * Holder that renders a product's HTML description as styled text in a TextView.
 */
package com.draveria.mobile.views.productdetail

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.draveria.mobile.R
import com.draveria.mobile.models.ProductModel

class ProductDescriptionViewHolder(itemView : View) : EmptyViewHolder(itemView) {

    val productDescriptionText = itemView.findViewById<TextView>(R.id.productDescriptionText)

    override fun setData(product: ProductModel?) {
        // A null product or description renders as empty text.
        var description = ""
        if (product?.description != null) description = product?.description!!

        // API 24 and above use the framework call with the compact flag. Older versions go through
        // HtmlCompat in legacy mode, because that flag argument is not available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            productDescriptionText.text = Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
        }else{
            productDescriptionText.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
