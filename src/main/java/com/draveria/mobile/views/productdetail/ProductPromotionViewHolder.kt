/*
 * Shows the first promotion of a SKU in a product-detail row: its title, its short description
 * rendered as HTML, and an image taken from the option images that list one of the SKU's options,
 * or a bundled default. setPromotionData stores the SKU so that the row click set up in init can
 * pass it to onClickProductPromotion. setData is empty, so this row is filled only through
 * setPromotionData.
 */
package com.draveria.mobile.views.productdetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.draveria.mobile.R
import com.draveria.mobile.models.OptionImage
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.models.ProductSkuModel
import com.draveria.mobile.utilities.Helper

class ProductPromotionViewHolder(itemView: View): EmptyViewHolder(itemView) {
    val promotionTitleTextview: TextView = itemView.findViewById(R.id.promotion_title_textview)
    val promotionDescriptionTextview: TextView = itemView.findViewById(R.id.promotion_description_textview)
    val productImage: ImageView = itemView.findViewById(R.id.product_image)
    private var optionWithImage:List<OptionImage>? = null
    private var skuWithPromotion: ProductSkuModel? = null
    /**
     * The click listener reads this property at tap time, so it can be assigned after init; it
     * receives null if no SKU has been stored yet.
     */
    var onClickProductPromotion: (ProductSkuModel?) -> Unit = {}

    init {
        itemView.setOnClickListener {
            onClickProductPromotion.invoke(skuWithPromotion)
        }
    }

    override fun setData(product: ProductModel?) {}

    fun setPromotionData(skuWithPromotion: ProductSkuModel?, optionWithImage:List<OptionImage>?){
        this.skuWithPromotion = skuWithPromotion
        // A null SKU or a null promotions list counts as zero; then only the stored SKU changes
        // and the views keep what they showed before.
        val promotionSize = skuWithPromotion?.promotions?.size ?: 0
        if (promotionSize > 0){
            // Only the first promotion is displayed, even when the SKU carries several.
            val promotion = skuWithPromotion?.promotions?.get(0)
            promotionTitleTextview.text = promotion?.title ?: ""
            Helper.setHTMLTextToTextView(promotionDescriptionTextview, promotion?.shortDescription ?: "")

            val productImageUri = findImageForPromotion(skuWithPromotion, optionWithImage)
            if (productImageUri != null){
                productImageUri?.let { Helper.loadPhoto(productImageUri, productImage) }
            }else{
                //set default image
                productImage.setImageResource(R.mipmap.promotion_bullet)
            }
        }
    }

    /**
     * Tries the SKU's options in order, skipping any with a null option_id, and returns the first
     * URL found; with options A and B where only B is listed by an image, B's image is returned.
     */
    private fun findImageForPromotion(sku: ProductSkuModel?, optionImages:List<OptionImage>?) :String? {
        val option = sku?.options ?: emptyList()
        return option.map {
            val id = it.option_id ?: return@map null
            findImageForPromotion(id, optionImages)
        }.filterNotNull()?.getOrNull(0)
    }

    /**
     * Stops checking images after the first match, so the earliest image listing the option wins;
     * a matching image with a null URL leaves the result null, so the scan goes on to later
     * images.
     */
    private fun findImageForPromotion(forOptionID: String, optionImage:List<OptionImage>?) : String? {
        var resultImage :String? = null
        (optionImage?: emptyList()).forEachIndexed {  index, image ->
            if(resultImage == null) {
                image.options?.forEach {
                    val id = it.optionID
                    if (id == forOptionID) {
                        resultImage = image?.imageURL
                    }
                }
            }
        }
        return resultImage
    }
}
