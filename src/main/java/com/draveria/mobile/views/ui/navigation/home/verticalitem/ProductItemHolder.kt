/*
 * Shows one product card in a vertical RecyclerView list and sends taps on it back to the screen
 * that owns the list. A holder is meant to be built through create(), which stores the context and
 * gets the activity-scoped ProductViewModel that the favourite button calls. setData() then fills
 * in the card and stores the model that every click handler reads. Add-to-cart taps open either
 * the add-to-cart dialog or the unauthorised dialog, depending on the login mode held in the local
 * repository. Favourite taps flip the model's flag, call the view model, log an analytics event
 * and report the change through onFavouriteChange.
 */
package com.draveria.mobile.views.ui.navigation.home.verticalitem

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent.Companion.setClick
import com.draveria.mobile.viewmodel.ProductViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.productdetail.addToCart.AddToCartDialog
import com.draveria.mobile.views.productdetail.addToCart.enum_.ActionMode
import com.draveria.mobile.views.ui.navigation.unauthorization.dialog.UnAuthoizationDialog

/**
 * Holds one product card; its click handlers all read the model field, so setData must have run
 * with non-null data before any tap.
 */
class ProductItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * This is lateinit: a tap before setData has stored a product throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: ProductModel
    private var mLocalRepo: LocalRepository? = null
    // Interactor
    var onClickProductItem: (ProductModel) -> Unit = {}
    /**
     * The owner sets these callbacks; the empty defaults make unset callbacks do nothing.
     */
    var onClickAddToCart: (ProductModel) -> Unit = {}
    /**
     * Receives the model and its new favourite state (true for added, false for removed) after the
     * local toggle.
     */
    var onFavouriteChange: (ProductModel, Boolean) -> Unit = { _, _ -> }

    // View outlet
    private var mProductImageview: ImageView? = null
    private var mFavoriteBtn: Button? = null
    private var mTitleTextView: TextView? = null
    private var mPriceTextView: TextView? = null
    private var mAddToCartBtn: Button? = null
    private var promotionPriceContainer: View? = null
    private var beforePromotionTextView: TextView? = null
    private var promotionTitleTextView: TextView? = null
    private var promotionContainer : View? = null
    private var starRate : ImageView? = null
    /**
     * Assigned only by create(), which initLiveData needs before it runs.
     */
    private lateinit var mContext: Context
    /**
     * Stays null unless initLiveData has run; the favourite handler then skips the add and remove
     * calls.
     */
    private var mProductViewModel: ProductViewModel? = null

    init {
        // Bind view
        mProductImageview = itemView.findViewById(R.id.product_imageview)
        mFavoriteBtn = itemView.findViewById(R.id.favorite_btn)
        mTitleTextView = itemView.findViewById(R.id.title_textview)
        mPriceTextView = itemView.findViewById(R.id.price_textview)
        mAddToCartBtn = itemView.findViewById(R.id.add_to_cart_btn)
        promotionPriceContainer = itemView.findViewById(R.id.promotion_price_container)
        beforePromotionTextView = itemView.findViewById(R.id.before_promotion_textView)
        promotionTitleTextView = itemView.findViewById(R.id.promotion_title_textView)
        promotionContainer = itemView.findViewById(R.id.promotion_container)
        starRate = itemView.findViewById(R.id.product_item_star_rate)

        // Handle tap
        mAddToCartBtn!!.setClick {
            onClickAddToCart(model)
        }

        itemView.setClick {
            onClickProductItem(model)
        }


        // Handle add to cart
        mAddToCartBtn?.setOnClickListener{ view ->
            var localRepo = Injector.getInjector(itemView.context).localRepository

            if(localRepo.getAuthenMode() == EnumUtils.UserAuthMode.LOGGED_IN){
                var dialog = AddToCartDialog(model, ActionMode.AddToCart)

                //Validate context is AppCompatActivity
                var activity: AppCompatActivity? = null
                val activityContext = itemView.context
                // If the view's context is not an AppCompatActivity, activity stays null and no
                // dialog is shown.
                if (activityContext is AppCompatActivity) activity = activityContext
                activity?.let {
                    // Both branches use the same fragment tag.
                    dialog.show(it.supportFragmentManager, "loginDialog")
                }
            }else{
                //Unauthozation dialog
                var dialog = UnAuthoizationDialog()

                //Validate context is AppCompatActivity
                var activity: AppCompatActivity? = null
                val activityContext = itemView.context
                if (activityContext is AppCompatActivity) activity = activityContext
                activity?.let {
                    dialog.show(it.supportFragmentManager, "loginDialog")
                }
            }
        }

        // Handle favourite state
        val itemContext = itemView.context
        // Favourite visibility is decided once, when the holder is built; setData does not change
        // it, so a recycled holder keeps the visibility from its construction.
        val localRepo = Injector.getInjector(itemContext).localRepository
        if(localRepo.getAuthenMode() == EnumUtils.UserAuthMode.LOGGED_IN){
            mFavoriteBtn?.visibility = View.VISIBLE

        }else{
            mFavoriteBtn?.visibility = View.GONE
        }
    }

    companion object {
        fun create(context: Context, itemView: View): ProductItemHolder {
            val productHolder = ProductItemHolder(itemView)
            productHolder.mContext = context
            // Must run after mContext is set, because initLiveData reads it.
            productHolder.initLiveData()
            return productHolder
        }
    }

    private fun initLiveData(){
        // Local hub
        mLocalRepo = Injector.getInjector(mContext).localRepository

        val injector = Injector.getInjector(mContext) as IInjector
        val viewModelFactory = ViewModelFactory(injector)

        // Casting the context to BaseActivity makes the view model activity-scoped, so all holders
        // in that activity share one ProductViewModel instance.
        mProductViewModel = ViewModelProvider(mContext as BaseActivity, viewModelFactory).get(
            ProductViewModel::class.java)
    }

    /**
     * A null product skips all binding, including the star rating, but the favourite listener is
     * still set and reads the previously stored model.
     */
    fun setData(data: ProductModel?) {
        data?.let {
            // Set model
            model = it

            //Set image
            val arrImages = it.galleries
            // When the gallery is null or empty, no photo is loaded and the image view keeps its
            // earlier content.
            if (arrImages?.isNotEmpty() == true) {
                Helper.loadPhoto(arrImages?.first()?.image_url ?: "", mProductImageview!!)
            }

            //Set title
            mTitleTextView?.text = it.title

            //Set price
            if (it.price_promotion != null && it.price_promotion != ""){
                promotionPriceContainer?.visibility = View.VISIBLE
                beforePromotionTextView?.text = it.price
                mPriceTextView?.text = it.price_promotion
            }else {
                promotionPriceContainer?.visibility = View.GONE
                mPriceTextView?.text = it.price
            }


            //Set favorite btn
            if(it.isFavorite == true){
                mFavoriteBtn?.setBackgroundResource(R.drawable.like_active)
            }else{
                mFavoriteBtn?.setBackgroundResource(R.drawable.like_disable)
            }

            //Set promotion into this product
            if(it.isPromotions == true){
                promotionContainer?.visibility = View.VISIBLE
                // Only the first promotion's title is shown, even if there are several.
                promotionTitleTextView?.text = it.promotions?.first()?.title
            }else{
                promotionContainer?.visibility = View.GONE
            }
        }

        //Set action favorite button
        mFavoriteBtn?.setOnClickListener{
            // Null is treated as false, so a first tap on a product with no flag goes down the add
            // path and sets isFavorite to true.
            var isCurrentFav = model.isFavorite ?: false
            if (isCurrentFav == false){
                model.isFavorite = !isCurrentFav
                it.setBackgroundResource(R.drawable.like_active)
                // The shadowed it here is the product id; with a null id no server call is made,
                // but the icon, tracking and callback still run.
                model.product_id?.let {
                    mProductViewModel?.addFavourite(it)
                }
                //Tracking add to favourite
                val tracking_data: MutableMap<String, String> = mutableMapOf(
                    "favourite" to "add_favourite",
                    "product_id" to (model.product_id ?: ""),
                    "product_title" to (model.title ?: ""),
                    "product_option" to (model.sku?.sku_id ?: "")
                )
                // The same event is logged for add and remove; the "favourite" entry in the map
                // tells them apart.
                TrackAnalytics.getInstance()?.event("", "favourite","favourite", tracking_data)

                onFavouriteChange(model, true)
            }else{
                model.isFavorite = !isCurrentFav
                it.setBackgroundResource(R.drawable.like_disable)
                model.product_id?.let {
                    mProductViewModel?.removeFavourite(it)
                }
                //Tracking remove favourite
                val tracking_data: MutableMap<String, String> = mutableMapOf(
                    "favourite" to "remove_favourite",
                    "product_id" to (model.product_id ?: ""),
                    "product_title" to (model.title ?: ""),
                    "product_option" to (model.sku?.sku_id ?: "")
                )
                TrackAnalytics.getInstance()?.event("", "favourite","favourite", tracking_data)


                // The callback runs after the model and icon have already been changed locally.
                onFavouriteChange(model, false)
            }
        }

        //Setup star rate
        data?.rating?.let {
            // Ratings map to half-star images by rounding down to the nearest 0.5. For example,
            // 3.7 falls in [3.5, 4.0) and shows star_rate_3_5. Values below 0.5, including
            // negatives, show star_rate_0. Values of 5 or more, and NaN (every comparison with NaN
            // is false), reach the final else and show star_rate_5.
            val floatRateVal = it.toFloat()
            if (floatRateVal < 0.5f){
                starRate?.setImageResource(R.drawable.star_rate_0)
            }else if(floatRateVal >= 0.5f && floatRateVal < 1.0f){
                starRate?.setImageResource(R.drawable.star_rate_0_5)
            }else if(floatRateVal >= 1.0f && floatRateVal < 1.5f){
                starRate?.setImageResource(R.drawable.star_rate_1)
            }else if(floatRateVal >= 1.5f && floatRateVal < 2.0f){
                starRate?.setImageResource(R.drawable.star_rate_1_5)
            }else if(floatRateVal >= 2.0f && floatRateVal < 2.5f){
                starRate?.setImageResource(R.drawable.star_rate_2)
            }else if(floatRateVal >= 2.5f && floatRateVal < 3.0f){
                starRate?.setImageResource(R.drawable.star_rate_2_5)
            }else if(floatRateVal >= 3.0f && floatRateVal < 3.5f){
                starRate?.setImageResource(R.drawable.star_rate_3)
            }else if(floatRateVal >= 3.5f && floatRateVal < 4.0f){
                starRate?.setImageResource(R.drawable.star_rate_3_5)
            }else if(floatRateVal >= 4.0f && floatRateVal < 4.5f){
                starRate?.setImageResource(R.drawable.star_rate_4)
            }else if(floatRateVal >= 4.5f && floatRateVal < 5.0f){
                starRate?.setImageResource(R.drawable.star_rate_4_5)
            }else{
                starRate?.setImageResource(R.drawable.star_rate_5)
            }
        }
    }
}
