/*
 * A screen where the user picks one voucher for checkout, then applies or removes it through the
 * shopping cart view model. After the activity is created, the list adapter is set up first and
 * the view models second, because the list observer calls mAdapter, which is lateinit. Each page
 * from VoucherViewModel drops used and expired vouchers, is added to mVoucherListModel, and the
 * adapter is redrawn with the selected barcode ID. Tapping a row only changes
 * mVoucherModelSelected. The OK button sends the change, and a successful apply or remove passes
 * the current selection to onVoucherSelected.
 */
package com.draveria.mobile.views.checkout.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.draveria.mobile.R
import com.draveria.mobile.databinding.CheckOutFragmentChooseVoucherBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.CheckoutResultModel
import com.draveria.mobile.models.VoucherListModel
import com.draveria.mobile.models.VoucherResultModel
import com.draveria.mobile.viewmodel.ShoppingCartViewModel
import com.draveria.mobile.viewmodel.VoucherViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseFragment

class ChooseVoucherFragment : BaseFragment() {

  /**
   * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
   * throws.
   */
  private var _binding: CheckOutFragmentChooseVoucherBinding? = null
  private val binding get() = _binding!!
  private lateinit var mVoucherViewModel: VoucherViewModel
  private lateinit var mAdapter: ChooseVoucherListAdapter
  private var mVoucherListModel: VoucherListModel? = null
  private var mShoppingCartViewModel: ShoppingCartViewModel? = null
  /**
   * Barcode of the voucher that was selected when the screen opened. An empty value means there is
   * nothing to remove.
   */
  private var mBarcodeIDForRemove: String = ""
  private var mVoucherModelSelected: VoucherResultModel? = null

  /**
   * Set by the host. They default to doing nothing.
   */
  var onVoucherSelected: (model: VoucherResultModel?) -> Unit = {}
  var onCloseFragment: () -> Unit = {}

  private var mIsActive = false

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = CheckOutFragmentChooseVoucherBinding.inflate(layoutInflater, container,false)
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    hideTopBarMenu()

    binding.include.appTitle.text = this.resources.getString(R.string.checkout_voucher_title)
    binding.include.backButton.setOnClickListener {
      onCloseFragment()
    }

    // Three cases: with a selection, its barcode is applied. With no selection but a stored
    // removal barcode, that voucher is removed. With neither, the spinner is just hidden. In the
    // first two cases the result observers hide the spinner.
    binding.okButton.setOnClickListener {
      binding.loading.loadingCircular.visibility = View.VISIBLE
      if (mVoucherModelSelected == null) {
        if (mBarcodeIDForRemove.isNotEmpty()) {
          mShoppingCartViewModel?.removeVoucher(mBarcodeIDForRemove)
        } else {
          binding.loading.loadingCircular.visibility = View.GONE
        }
      } else {
        mShoppingCartViewModel?.applyVoucher(mVoucherModelSelected?.barcodeID)
      }
    }

    initListAdapter()
    initViewModel()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  private fun initListAdapter() {
    context?.let {
      mAdapter = ChooseVoucherListAdapter.createAdapter(it)
      // A tap only redraws the list with the new check mark. Nothing reaches the cart until OK is
      // pressed.
      mAdapter.setOnClickListItem { model: VoucherResultModel? ->
        mVoucherModelSelected = model

        mAdapter.updateData(mVoucherListModel, mVoucherModelSelected?.barcodeID)
      }
      mAdapter.onScrollToEnd = {
        loadMore()
      }

      binding.chooseVoucherRecyclerview.layoutManager = LinearLayoutManager(it)
      binding.chooseVoucherRecyclerview.adapter = mAdapter
    }
  }

  private fun initViewModel() {
    context?.let {
      val factory = ViewModelFactory(Injector.getInjector(it))
      mVoucherViewModel = ViewModelProvider(this, factory).get(VoucherViewModel::class.java)
      // A result with a non-null errorCode goes to onDataError. Any other result is treated as a
      // page of vouchers.
      mVoucherViewModel.voucherListModel.observe(viewLifecycleOwner, { model: VoucherListModel ->
        binding.loading.loadingCircular.visibility = View.GONE
        if (model.responseError?.errorCode != null) {
          onDataError(model.responseError!!)
        } else {
          onDataSuccess(model)
        }
      })
      binding.loading.loadingCircular.visibility = View.VISIBLE
      // An empty cursor asks for the first page.
      mVoucherViewModel.myVoucherList("", "online")

      mShoppingCartViewModel = ShoppingCartViewModel.getInstance()
      mShoppingCartViewModel?.applyVoucherResultModel?.observe(viewLifecycleOwner, { model ->
          binding.loading.loadingCircular.visibility = View.GONE
          if (model.responseError?.errorCode != null) {
            onDataError(model.responseError!!)
          } else {
            onApplyVoucherSuccess(model)
          }
      })
      // A successful remove takes the same path as an apply. Remove only runs with no selection,
      // so onVoucherSelected then receives null.
      mShoppingCartViewModel?.removeVoucherResultModel?.observe(viewLifecycleOwner, { model ->
          binding.loading.loadingCircular.visibility = View.GONE
          if (model.responseError?.errorCode != null) {
            onDataError(model.responseError!!)
          } else {
            onApplyVoucherSuccess(model)
          }
      })
    }
  }

  override fun onStart() {
    super.onStart()
    mIsActive = true
  }

  override fun onPause() {
    super.onPause()
    mIsActive = false
  }

  private fun onDataSuccess(models: VoucherListModel) {
    // The first page becomes the list and later pages are appended to it. filterAvailableVoucher
    // changes the model it is given and returns that same model.
    if (mVoucherListModel == null) mVoucherListModel = filterAvailableVoucher(models)
    else mVoucherListModel?.append(filterAvailableVoucher(models))
    mAdapter.updateData(mVoucherListModel, mVoucherModelSelected?.barcodeID)
  }

  // Keeps only vouchers that are neither used nor expired
  private fun filterAvailableVoucher(models: VoucherListModel?) : VoucherListModel? {
    // Example: a page with statuses used, expired and active keeps only the active voucher. If
    // nothing is left, vouchers becomes null rather than an empty list.
    val filteredVoucher = models?.vouchers?.filter { it.status != "used" && it.status != "expired" }
    if (filteredVoucher.isNullOrEmpty()) models?.vouchers = null
    else models?.vouchers = filteredVoucher.toMutableList()
    return models
  }

  private fun loadMore() {
    // A null or empty next cursor means there are no more pages, so reaching the end of the list
    // does nothing.
    val nextVoucher = mVoucherListModel?.next ?: ""
    if (nextVoucher == "") return
    binding.loading.loadingCircular.visibility = View.VISIBLE
    mVoucherViewModel.myVoucherList(mVoucherListModel?.next ?: "", "online")
  }


  fun reload() {
    // Clearing the list makes the next result replace it instead of being appended.
    mVoucherListModel = null
    binding.loading.loadingCircular.visibility = View.VISIBLE
    mVoucherViewModel.myVoucherList("", "online")
  }

  fun updateSelectedModel(model: VoucherResultModel?) {
    mVoucherModelSelected = model
    // Resets the removal target too, so OK removes this voucher if the user later clears the
    // selection.
    mBarcodeIDForRemove = model?.barcodeID ?: ""
  }

  private fun onApplyVoucherSuccess(model: CheckoutResultModel) {
    onVoucherSelected(mVoucherModelSelected)
  }

  companion object {
    fun newInstance(selectedModel: VoucherResultModel?): ChooseVoucherFragment {
      return ChooseVoucherFragment().apply {
        // Set before the fragment is attached, so the first list draw already shows this voucher
        // checked.
        mVoucherModelSelected = selectedModel
        mBarcodeIDForRemove = selectedModel?.barcodeID ?: ""
      }
    }
  }
}
