/*
 * Shows the details of one promotion. It reads the promotion id from the launching intent and asks
 * PromotionViewModel to load it. It then observes the view model's LiveData result. Each result
 * hides the loading spinner and either goes to onDataError or fills the image, title, expiry line
 * and HTML description.
 */
package com.draveria.mobile.views.ui.navigation.promotion

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.draveria.mobile.R
import com.draveria.mobile.databinding.ActivityPromotiondetailBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.PromotionResultModel
import com.draveria.mobile.utilities.DateUtils
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.viewmodel.PromotionViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity

class PromotionDetailActivity : BaseActivity() {

    companion object {
        /**
         * This is the intent extra key for the promotion id, so callers must put the id under this
         * same key.
         */
        var PROMOTION_ID = "id"
    }

    private lateinit var binding: ActivityPromotiondetailBinding

    private var mPromotioneModel: PromotionResultModel? = null
    private var mID: String = ""

    private lateinit var mPromotionViewModel: PromotionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPromotiondetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // SCREEN_ORIENTATION_LOCKED keeps whatever rotation the screen has when the activity
        // opens.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)

        binding.include.appTitle.text = "Promotion"

        binding.include.backButton.setOnClickListener {
            finish()
        }

        val factory = ViewModelFactory(Injector.getInjector(this))
        mPromotionViewModel = ViewModelProvider(this, factory)[PromotionViewModel::class.java]

        // The observer is tied to this activity's lifecycle and is registered before the load
        // starts, so the loaded result reaches it.
        mPromotionViewModel.promotionResultModel.observe(this) {
            binding.loading.loadingCircular.visibility = View.GONE
            // A result counts as an error only when responseError carries a non-null errorCode; a
            // responseError without a code is treated as success.
            if (it.responseError?.errorCode != null) onDataError(it.responseError!!)
            else onDataSuccess(it)
        }

        // Get current promotion id.
        mID = intent.getStringExtra(PROMOTION_ID) ?: ""
        // When the extra is missing, mID stays an empty string and that empty id is still passed
        // to the load.
        mPromotionViewModel.loadPromotionByID(mID)
    }

    private fun onDataSuccess(model: PromotionResultModel) {

        // Update view
        updateView(model)
    }

    private fun updateView(model: PromotionResultModel) {
        // A null coverImage shows the placeholder drawable instead of leaving the image empty.
        model.coverImage?.let {
            Helper.loadPhoto(it, binding.promotionImageview)
        } ?: run {
            binding.promotionImageview.setImageResource(R.drawable.placeholder)
        }

        model.title?.let { binding.titleTextview.text = it }

        // The expiry line is set only when the date string parses, so a null or unparsable date
        // leaves the text view unchanged.
        model.publishEndDate?.let {
            val endDate = DateUtils.convertGMT0StringToLocalDateTime(it)
            endDate?.let { date ->
                binding.expireTextview.text = "Expire Date : ${DateUtils.toDateStringForUI(date)}"
            }
        }


        // The description is parsed as HTML in legacy mode, and a null description becomes an
        // empty string.
        binding.detailTextview.text =
            HtmlCompat.fromHtml(model.description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // LinkMovementMethod lets the user tap the links in the parsed HTML.
        binding.detailTextview.movementMethod = LinkMovementMethod.getInstance()
    }

}
