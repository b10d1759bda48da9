/*
 * Shows the user's favourite products in a two-column grid where each item can be opened,
 * unfavourited or favourited again. onActivityCreated sets up the header, pull-to-refresh and
 * loading spinner, then builds the adapter and starts observing ProductViewModel.favouriteList,
 * which each loadFavouriteList call refills. Each list that arrives is marked as favourite, handed
 * to the adapter and cached in products. Toggles from the adapter call the view model and patch
 * that cached list in place. isThisFragmentShowing is set in onResume and cleared in onStop, and
 * it gates removal of the fragment when a "navigateMenuPressed" event arrives.
 */
package com.draveria.mobile.views.ui.navigation.favoriteProducts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.draveria.mobile.R
import com.draveria.mobile.databinding.ActivityFavouriteBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.viewmodel.LiveEventViewModel
import com.draveria.mobile.viewmodel.ProductViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseFragment
import com.draveria.mobile.views.ui.navigation.NavigationActivity
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.views.productdetail.ProductDetailActivity

class FavoriteProductsFragment : BaseFragment() {

    var _binding : ActivityFavouriteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var mLocalRepo : LocalRepository? = null

    /**
     * Last list delivered by the favouriteList observer, null until the first delivery;
     * onFavouriteChange changes its items in place.
     */
    var products : List<ProductModel> ? = null
    /**
     * True only between onResume and onStop.
     */
    private var isThisFragmentShowing = false

    private var mProductViewModel: ProductViewModel? = null
    private var mAdapter : FavouriteListAdapter? = null


    companion object {
        fun newInstance() =
            FavoriteProductsFragment().apply {

            }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = ActivityFavouriteBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view from being held by the fragment.
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.include.appTitle.text = "My Favorite"
        // Back re-checks the account menu entry, then removes this fragment at once via commitNow.
        binding.include.backButton.setOnClickListener{
            NavigationActivity.current?.setNavigateMenuStateChecked( R.id.nav_account)
            NavigationActivity.current?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitNow()
        }

        binding.favouriteRefresh.setOnRefreshListener {
            loadData()
        }

        // Stays visible until the observer's first delivery hides it.
        binding.loading.loadingCircular.visibility =  View.VISIBLE

        // The adapter is built first so it already exists when the observer delivers the first
        // list.
        initRecycleView()
        initLiveData()
    }



    private fun initRecycleView(){
        mAdapter = FavouriteListAdapter()

        binding.favouriteRecyclerview.adapter = mAdapter
        context?.let{
            // Set only when a context is attached. The detail screen opens only for items with an
            // id, but the analytics event is sent either way, with empty strings for a missing id
            // or title.
            mAdapter?.onClickProductItem = { product ->
                if(product.product_id != null) {
                    it.startActivity(ProductDetailActivity.createIntent(it, product.product_id!!))
                }

                var params: MutableMap<String, Any> =
                        mutableMapOf(
                                "page" to "favourite",
                                "product_id" to (product.product_id ?: ""),
                                "product_name" to (product.title  ?: "")
                        )
                TrackAnalytics.getInstance()?.event("" ,"click_product_item" , "favourite", params )

            }
        }
        // Calls addFavourite or removeFavourite for items that have an id, then copies the flag
        // onto every cached entry with the same product_id (null ids match each other) and rebinds
        // the whole list.
        mAdapter?.onFavouriteChange = {product, isSelected ->

            if (isSelected) {
                if (product.product_id != null) {
                    mProductViewModel?.addFavourite(product.product_id!!)
                }
            } else {
                if (product.product_id != null) {
                    mProductViewModel?.removeFavourite(product.product_id!!)
                }
            }

            var inputdata = products
            inputdata?.forEach {
                if (it.product_id == product.product_id) {
                    it.isFavorite = isSelected
                }
            }

            mAdapter?.setData(products)
        }

        val linearLayoutManager = GridLayoutManager(requireContext(), 2)

        // Every position takes one of the two columns, so each row holds two items.
        linearLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (position) {
                    else -> 1
                }
            }
        }

        binding.favouriteRecyclerview.layoutManager = linearLayoutManager
    }




    override fun onResume() {
        super.onResume()
        isThisFragmentShowing = true
    }

    override fun onStop() {
        super.onStop()
        isThisFragmentShowing = false
    }

    private fun initLiveData(){
        mLocalRepo = Injector.getInjector(requireContext()).localRepository
        mProductViewModel = ViewModelProvider(this, ViewModelFactory(Injector.getInjector(requireContext()))).get(ProductViewModel::class.java)

        // Bound to viewLifecycleOwner, so deliveries stop once the view is destroyed.
        mProductViewModel?.favouriteList?.observe(viewLifecycleOwner){ productList ->
            endRefreshing()
            binding.loading.loadingCircular.visibility = View.GONE
            // An error is reported through onDataError, but the code goes on, so any items in the
            // same response are still shown.
            if(productList.responseError?.errorCode != null){
                onDataError(productList.responseError!!)
            }


            // Everything in this list is a favourite, so the flag the heart icon reads is forced
            // on.
            productList.items?.forEach { product ->
                product.isFavorite = true
            }



            mAdapter?.setData(productList.items)
            products = productList.items
        }
        mProductViewModel?.loadFavouriteList()
        setLiveDataEvent()
    }

    private fun setLiveDataEvent(){
        LiveEventViewModel.instance?.onCustomEvent?.observe(viewLifecycleOwner){
            if(it.eventName == "navigateMenuPressed"){
                // Removes the fragment only while it is resumed; a stopped instance ignores the
                // event.
                if(isThisFragmentShowing){
                    NavigationActivity.current?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitNow()
                }
            }
        }
    }

    private fun endRefreshing(){
        binding.favouriteRefresh.isRefreshing = false
    }


    private fun loadData(){
        // The refresh indicator is cleared by endRefreshing in the observer when the reloaded list
        // arrives.
        mProductViewModel?.loadFavouriteList()
    }


 }
