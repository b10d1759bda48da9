/*
 * Holds identifiers, a rating, text and image strings for a product review. It checks the review
 * through a Validator built from this object and a Context.
 */
package com.draveria.mobile.models

import android.content.Context
import com.draveria.mobile.R
import com.draveria.mobile.validator.ValidationResult
import com.draveria.mobile.validator.Validator

data class ReviewProductRequestModel(
        var orderID: String? = null,
        var productID: String? = null,
        var skuID: String? = null,
        var reviewRate: Int? = null,
        var reviewText: String? = null,
        var imgReview: List<String>

) {

    /**
     * Only reviewText gets a rule, with R.string.review_product_text_require passed to require;
     * this method leaves the IDs, rate and images unchecked.
     */
    fun validate(context: Context): ValidationResult {
        return Validator(this, context).rule {
            it.field(ReviewProductRequestModel::reviewText)
                    .require(R.string.review_product_text_require)
        }.validate()
    }

}
