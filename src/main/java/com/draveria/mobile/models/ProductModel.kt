package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

/**
 * Product Model
 *
 * Product object
 */
data class ProductModel(
    @SerializedName("total_price")
    val totalPrice: String? = null,

    @SerializedName("quantity")
    val quantity: String? = null,

    @SerializedName("unit_price")
    val unitPrice: String? = null,

    @SerializedName("brand")
    val brand: Brand? = null,

    @SerializedName("categories")
    val categories: Categories? = null,

    @SerializedName("created_date")
    val created_date: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("galleries")
    val galleries: List<ProductGalleryModel>? = null,

    @SerializedName("image_url")
    val imageURL: String? = null,

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("price_promotion")
    val price_promotion: String? = null,

    @SerializedName("product_id")
    val product_id: String? = null,

    @SerializedName("publish_end_date")
    val publish_end_date: String? = null,

    @SerializedName("publish_start_date")
    val publish_start_date: String? = null,

    @SerializedName("shipping")
    val shipping: String? = null,

    @SerializedName("skus")
    val skus: List<ProductSkuModel>? = null,

    @SerializedName("tags")
    val tags: List<ProductTagModel>? = null,

    @SerializedName("thumbnail_url")
    val thumbnail_url: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("option_images")
    val optionImage: List<OptionImage>? = null,

    @SerializedName("options")
    val optionText: List<OptionText>? = null,

    @SerializedName("sku")
    val sku: ProductSkuModel? = null,

    @SerializedName("promotions")
    val promotions: List<ProductPromotion>? = null,

    @SerializedName("is_promotion")
    val isPromotions: Boolean? = null,

    @SerializedName("rating")
    val rating: Float? = null,

    @SerializedName("rating_total_reviewers")
    val reviewTotal: Int? = null,

    @SerializedName("rating_total_score")
    val reviewTotalScore: Int? = null,

    var isFavorite: Boolean? = false

) : BaseModel()
