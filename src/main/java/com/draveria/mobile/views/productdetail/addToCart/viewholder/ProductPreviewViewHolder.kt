/*
 * Fills the product summary row: picture, title, current and earlier price, stock warning, first
 * promotion and star rating. previewProduct is the only method that writes to the views, and each
 * call overwrites the texts and visibilities its branches reach. Whether a SKU is given decides
 * where the prices and the stock warning come from.
 */
package com.draveria.mobile.views.productdetail.addToCart.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.draveria.mobile.R
import com.draveria.mobile.models.OptionImage
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.models.ProductSkuModel
import com.draveria.mobile.utilities.Helper

open class ProductPreviewViewHolder(itemView: View): OptionViewHolder(itemView) {
    /**
     * The views are looked up once, when the holder is built; previewProduct only writes to them.
     */
    val imageView=itemView.findViewById<ImageView>(R.id.productImage)
    val productNameLabel=itemView.findViewById<TextView>(R.id.productNameLabel)
    val priceText=itemView.findViewById<TextView>(R.id.priceText)
    val beforePticeContainer=itemView.findViewById<ViewGroup>(R.id.beforePticeContainer)
    val beforePrice=itemView.findViewById<TextView>(R.id.beforePrice)
    val stockText=itemView.findViewById<TextView>(R.id.stock_text)

    val starRate=itemView.findViewById<ImageView>(R.id.add_to_card_star_rate)
    val numberRating=itemView.findViewById<TextView>(R.id.number_rating)
    val reviewTotal=itemView.findViewById<TextView>(R.id.review_total_add_to_cart)

    val promotionContainer=itemView.findViewById<View>(R.id.promotion_container)
    val promotionText=itemView.findViewById<TextView>(R.id.promotion_text)


    fun previewProduct(product: ProductModel, previewSKU: ProductSkuModel?, currentImageOption: OptionImage?) {
        // The picture comes from the selected image option's URL, or else the first gallery image,
        // or else an empty string. A null URL at either level also becomes an empty string.
        if (currentImageOption!=null) {
            Helper.loadPhoto(
                currentImageOption.imageURL ?: "",
                this.imageView
            )
        }else{
            if ((product.galleries?.size ?: 0) > 0) {
                Helper.loadPhoto(
                    product.galleries?.get(0)?.image_url ?: "",
                    this.imageView
                )
            } else {
                Helper.loadPhoto("", this.imageView)
            }
        }
        productNameLabel.text = product.title

        // A null promotions list counts as empty. INVISIBLE keeps the banner's space in the
        // layout.
        if ((previewSKU?.promotions ?: listOf()).isNotEmpty()){
            promotionText.text=previewSKU?.promotions?.get(0)?.title
            promotionContainer.visibility=View.VISIBLE
        }else{
            promotionContainer.visibility=View.INVISIBLE
        }

        // With no SKU, the stock warning is cleared and both prices come from the product.
        if (previewSKU == null) {
            stockText.text=""
            // A non-empty price_promotion becomes the main price, and the regular price moves to
            // the before-price line.
            if (product.price_promotion != null && product.price_promotion != "") {
                priceText.text = product.price_promotion
                beforePrice.text = product.price
                beforePticeContainer.visibility = View.VISIBLE
            }else{
                priceText.text = product.price
                beforePticeContainer.visibility = View.INVISIBLE
            }
        } else {
            // A null stock counts as 0, so it shows the warning. For example, stock 5 shows it and
            // stock 6 clears it.
            if ((previewSKU.stock ?: 0) <= 5) {
                stockText.text = imageView.context.getString(R.string.limited_quantities)
            }else{
                stockText.text = ""
            }
            // The promotional price still comes from the product, while the before price and the
            // plain price come from the SKU.
            if (product.price_promotion != null && product.price_promotion != "") {
                priceText.text = product.price_promotion
                beforePrice.text = previewSKU.price
                beforePticeContainer.visibility = View.VISIBLE
            } else {
                priceText.text = previewSKU.price
                beforePticeContainer.visibility = View.INVISIBLE
            }
        }
        // These two texts are set before the rating check, so they are filled even when those
        // views are hidden below.
        numberRating.text="${product.rating}/5"
        reviewTotal.text="(${product.reviewTotal} Reviews)"
        // A null rating skips this block, which leaves the star image and the three views as they
        // were.
        product.rating?.let {
            // A rating of exactly 0 hides the star image, the number and the review count.
            if (it==0F){
                starRate?.visibility=View.INVISIBLE
                numberRating?.visibility=View.INVISIBLE
                reviewTotal?.visibility=View.INVISIBLE
            }else{
                // Half-star buckets with the lower bound included, for example 3.7 shows
                // star_rate_3_5 and 4.5 shows star_rate_4_5. A rating below 1 uses the half-star
                // image, and a rating of 5 or above uses the 5-star image.
                if (it < 1.0f) {
                    starRate?.setImageResource(R.drawable.star_rate_0_5)
                } else if (it >= 1.0f && it < 1.5f) {
                    starRate?.setImageResource(R.drawable.star_rate_1)
                } else if (it >= 1.5f && it < 2.0f) {
                    starRate?.setImageResource(R.drawable.star_rate_1_5)
                } else if (it >= 2.0f && it < 2.5f) {
                    starRate?.setImageResource(R.drawable.star_rate_2)
                } else if (it >= 2.5f && it < 3.0f) {
                    starRate?.setImageResource(R.drawable.star_rate_2_5)
                } else if (it >= 3.0f && it < 3.5f) {
                    starRate?.setImageResource(R.drawable.star_rate_3)
                } else if (it >= 3.5f && it < 4.0f) {
                    starRate?.setImageResource(R.drawable.star_rate_3_5)
                } else if (it >= 4.0f && it < 4.5f) {
                    starRate?.setImageResource(R.drawable.star_rate_4)
                } else if (it >= 4.5f && it < 5.0f) {
                    starRate?.setImageResource(R.drawable.star_rate_4_5)
                } else {
                    starRate?.setImageResource(R.drawable.star_rate_5)
                }
            }
        }

    }

    companion object {
        /**
         * Inflates atc_product_preview against the parent without attaching it, so RecyclerView
         * adds the view itself.
         */
        fun create(parent: ViewGroup): OptionViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.atc_product_preview, parent, false)
            return ProductPreviewViewHolder(view)
        }

    }
}
