/*
 * Builds the add-to-cart option list for one product: a preview row, an image-option row if any
 * exist, one row per text option shown as text, a quantity row and one action button picked by the
 * action mode. setOptionData must be called first to fill the rows and pick defaults. Selection
 * callbacks from the view holders update the shared selection state, recompute the current SKU
 * through SkuFinder and redraw every row so that the preview, quantity and button reflect it. The
 * button passes the product, SKU and quantity to onAddToCart or onBuyNow.
 */
package com.draveria.mobile.views.productdetail.addToCart.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.models.OptionImage
import com.draveria.mobile.models.OptionText
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.models.ProductSkuModel
import com.draveria.mobile.views.productdetail.addToCart.enum_.ActionMode
import com.draveria.mobile.views.productdetail.addToCart.enum_.OptionRowType
import com.draveria.mobile.views.productdetail.addToCart.viewholder.AddToCartButtonViewHolder
import com.draveria.mobile.views.productdetail.addToCart.viewholder.BuyNowButtonViewHolder
import com.draveria.mobile.views.productdetail.addToCart.viewholder.ImageOptionViewHolder
import com.draveria.mobile.views.productdetail.addToCart.viewholder.OptionViewHolder
import com.draveria.mobile.views.productdetail.addToCart.viewholder.ProductPreviewViewHolder
import com.draveria.mobile.views.productdetail.addToCart.viewholder.QuantityOptionViewHolder
import com.draveria.mobile.views.productdetail.addToCart.viewholder.TextOptionViewHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductOptionAdapter(private val actionMode: ActionMode) : RecyclerView.Adapter<OptionViewHolder>() {
   /**
    * Pairs a row type with its payload: a ProductModel for the preview, a List<OptionImage> for
    * the image row, an OptionText for each text row, and null for the quantity and button rows.
    */
   data class OptionRowData(val type: OptionRowType,
                            val data: Any?)
   /**
    * Filled in setOptionData and read by position in getItemViewType and onBindViewHolder.
    */
   private var optionRows: MutableList<OptionRowData> = mutableListOf()
   private var productModel: ProductModel? = null
   private var currentImageOption: OptionImage? = null
   private var currentSKU: ProductSkuModel? = null
   /**
    * Option IDs of the children of the chosen image option; SkuFinder matches them together with
    * the text selections.
    */
   private var selectedImageOption: MutableList<String> = mutableListOf()
   /**
    * Keyed by text option ID, or "x" when the ID is null; the value is the chosen child's option
    * ID, or null until the user picks one.
    */
   private var selectedTextOption: MutableMap<String, String?> = mutableMapOf()
   /**
    * Child index picked for each text option, used to restore the highlight when a row is rebound;
    * rows with no entry bind with -1.
    */
   private var textOptionSelectedIndex: MutableMap<String, Int> = mutableMapOf()

   var quantity: Int = 1
   var onAddToCart: ((ProductModel, ProductSkuModel, Int) -> Unit)? = null
   var onBuyNow: ((ProductModel, ProductSkuModel, Int) -> Unit)? = null

   /**
    * -1 means no image option is selected.
    */
   private var imageOptionSelectedIndex: Int = -1

   fun setOptionData(productModel: ProductModel?) {
      this.productModel = productModel
      // Reads this.productModel, so it must run after the assignment above.
      setDefaultSKU()
      val imgOption = productModel?.optionImage ?: emptyList()
      val textOption = productModel?.optionText ?: emptyList()
      optionRows.add(OptionRowData(OptionRowType.ProductPreview, productModel))
      if (imgOption.isNotEmpty()) {
         optionRows.add(OptionRowData(OptionRowType.OptionImage, imgOption))
      }
      if (textOption.isNotEmpty()) {
         for (option in textOption) {
            if (option.displayType == "text") {
               // Seeding a null entry records that the option exists but has no choice yet;
               // options with a null ID all share the key "x".
               selectedTextOption[option.optionID ?: "x"] = null
               optionRows.add(OptionRowData(OptionRowType.OptionText, option))
            }
         }
      }

      optionRows.add(OptionRowData(OptionRowType.Quantity, null))
      if (actionMode == ActionMode.AddToCart) {
         optionRows.add(OptionRowData(OptionRowType.ActionButtonAddToCart, null))
      } else {
         optionRows.add(OptionRowData(OptionRowType.ActionButtonBuyNow, null))
      }
      // Runs after rows are built; it can replace the SKU picked by setDefaultSKU.
      setDefaultOption(productModel?.optionImage)
      notifyDataSetChanged()
   }

   private fun setDefaultSKU() {
      val skus = productModel?.skus ?: emptyList()
      if (skus.size == 1) { this.currentSKU = skus.first() } // auto set sku when only 1
   }

   private fun setDefaultOption(imageOption: List<OptionImage>?) {
      // Auto-selects only when there is exactly one image option; with two, the index stays -1 and
      // currentImageOption stays null.
      if (imageOption?.size == 1) {
         this.productModel?.optionImage?.get(0)?.let {
            this.currentImageOption = it
            this.imageOptionSelectedIndex = 0
            this.selectedImageOption = it.options?.mapNotNull { it.optionID }?.toMutableList() ?: mutableListOf()
         }
         updatePreviewSKU()
      }
   }

   override fun getItemViewType(position: Int): Int {
      // The enum's value is used as the view type; onCreateViewHolder maps it back with valueOf.
      return optionRows[position].type.value
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
      val optionRowType = OptionRowType.valueOf(viewType)
      return when (optionRowType) {
         OptionRowType.ProductPreview -> {
            ProductPreviewViewHolder.create(parent)
         }
         OptionRowType.OptionImage -> {
            ImageOptionViewHolder.create(parent)
         }
         OptionRowType.OptionText -> {
            TextOptionViewHolder.create(parent)
         }
         OptionRowType.Quantity -> {
            QuantityOptionViewHolder.create(parent)
         }
         OptionRowType.ActionButtonAddToCart -> {
            AddToCartButtonViewHolder.create(parent)
         }
         OptionRowType.ActionButtonBuyNow -> {
            BuyNowButtonViewHolder.create(parent)
         }
         else -> OptionViewHolder(View(parent.context))
      }
   }

   override fun getItemCount(): Int {
      return optionRows.size
   }

   private fun updatePreviewSKU() {
      this.currentSKU = SkuFinder.findProductSku(this.productModel, this.selectedImageOption, this.selectedTextOption)
   }

   override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
      val optionRowData = optionRows[position]
      if (holder is ProductPreviewViewHolder) {
         // When the product is null the payload is null, and the preview is left unbound.
         val targetData = optionRowData.data as? ProductModel ?: null
         if (targetData != null) { holder.previewProduct(targetData, this.currentSKU, this.currentImageOption) }
      } else if (holder is TextOptionViewHolder) {
         // Text rows are only created with an OptionText payload.
         val targetData = optionRowData.data as OptionText
         if (targetData.optionID != null) {
            val vl = this.textOptionSelectedIndex[targetData.optionID]
            holder.setData(targetData, vl ?: -1)
         } else {
            holder.setData(targetData)
         }
         // Reassigned on every bind so that a recycled holder reports to the option it now shows.
         holder.onSelectTextOption = { optionText, optionTextChild, childIndex ->
            this.textOptionSelectedIndex[optionText.optionID ?: "x"] = childIndex
            this.selectedTextOption[optionText.optionID ?: "x"] = optionTextChild.optionID
            this.updatePreviewSKU()
            CoroutineScope(Dispatchers.Main).launch {
               // A full redraw refreshes the preview, the quantity row and the button with the
               // newly resolved SKU.
               notifyDataSetChanged()
            }
         }
      } else if (holder is ImageOptionViewHolder) {
         val targetData = optionRowData.data as? List<OptionImage>
         holder.setData(targetData ?: emptyList(), this.imageOptionSelectedIndex)
         // Picking an image option replaces the whole image selection with that option's child
         // IDs.
         holder.onSelectImageOption = { m, index ->
            this.currentImageOption = m
            this.imageOptionSelectedIndex = index
            this.selectedImageOption = m.options?.mapNotNull { it.optionID }?.toMutableList() ?: mutableListOf()
            this.updatePreviewSKU()
            CoroutineScope(Dispatchers.Main).launch {
               notifyDataSetChanged()
            }
         }
      } else if (holder is QuantityOptionViewHolder) {
         // The current SKU is passed along with the quantity on every bind.
         holder.setQuantity(this.quantity, this.currentSKU)
         // The redraw makes the button row re-run its stock check against the new quantity.
         holder.onQuantityChanged = {
            this.quantity = it
            CoroutineScope(Dispatchers.Main).launch {
               notifyDataSetChanged()
            }
         }
      } else if (holder is AddToCartButtonViewHolder) {
         if (this.currentSKU != null) {
            // Example: quantity 3 with stock 2 disables the button; a null stock counts as 0, so
            // it disables for any quantity of 1 or more.
            holder.enable = this.quantity <= (this.currentSKU!!.stock ?: 0)
         } else {
            holder.enable = false
         }
         // Checks again at click time, so nothing is sent without both a product and a SKU.
         holder.onAddToCart = {
            if (this.productModel != null && this.currentSKU != null) {
               this.onAddToCart?.invoke(this.productModel!!, this.currentSKU!!, this.quantity)
            }
         }
      } else if (holder is BuyNowButtonViewHolder) {
         if (this.currentSKU != null) {
            // Same stock rule as the add-to-cart button.
            holder.enable = this.quantity <= (this.currentSKU!!.stock ?: 0)
         } else {
            holder.enable = false
         }
         holder.onBuyNow = {
            if (this.productModel != null && this.currentSKU != null) {
               this.onBuyNow?.invoke(this.productModel!!, this.currentSKU!!, this.quantity)
            }
         }
      }
   }
}
