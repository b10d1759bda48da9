/*
 * Shows the promotion list page by page, driven by the view model's LiveData. The first page is
 * requested with an empty cursor. Each result stores its next cursor and goes to the adapter,
 * which appends it. When the adapter binds its last row it calls loadMore, which requests the
 * stored cursor. Pull-to-refresh and re-attaching clear the adapter and request the first page
 * again.
 */
package com.draveria.mobile.views.ui.navigation.promotion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.draveria.mobile.R
import com.draveria.mobile.databinding.ActivityPromotionBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.PromotionListModel
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.viewmodel.PromotionViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseFragment

class PromotionFragment : BaseFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView; the binding getter throws if used outside
     * that window.
     */
    private var _binding: ActivityPromotionBinding? = null
    private val binding get() = _binding!!
    private var mPromotionList: PromotionListModel? = null
    private var mAdapter: PromotionListAdapter? = null
    private var mPromotionViewModel: PromotionViewModel? = null
    private var mLocalRepo: LocalRepository? = null

    private var mIsActivityCreated = false
    private var mIsReloadAfterCreated = false

    /**
     * Cursor for the next page; an empty value means there is no further page, while an empty
     * argument to loadPromotionList means the first page.
     */
    private var mNextPage = ""
    /**
     * Set by loadMore and cleared on every result, error or success, so only one next-page request
     * is pending at a time.
     */
    private var mIsLoadingMore = false

    companion object {
        fun newInstance(): PromotionFragment = PromotionFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = ActivityPromotionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the view is gone and any binding access throws, so the observer below is tied
        // to viewLifecycleOwner.
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // header
        binding.include.appTitle
            .text = resources.getString(R.string.promotion_title)
        val backButton = binding.include.backButton
        backButton.visibility = View.INVISIBLE
        // Must run before the observer is registered so that mAdapter exists when the first result
        // arrives.
        initRecycleView()

        // pull to refresh
        binding.promotionRefresh.setOnRefreshListener {
            reload()
        }
        context?.let {
            mLocalRepo = Injector.getInjector(it).localRepository

            val viewModelFactory = ViewModelFactory(Injector.getInjector(it))
            mPromotionViewModel = ViewModelProvider(this, viewModelFactory)
                .get(PromotionViewModel::class.java)
            // Every emission hides the loading circle and the refresh indicator before the result
            // is routed.
            mPromotionViewModel?.promotionListModel?.observe(viewLifecycleOwner, {
                mIsLoadingMore = false
                binding.loading.loadingCircular.visibility = View.GONE
                binding.promotionRefresh.isRefreshing = false
                // Only a non-null errorCode counts as an error; a responseError without a code is
                // handled as success.
                if (it.responseError?.errorCode != null) {
                    onDataError(it.responseError!!)
                } else {
                    onDataSuccess(it)
                }
            })
            mPromotionViewModel?.loadPromotionList("")
        }

    }

    /**
     * On a new instance the view model is still null here, so nothing loads until
     * onActivityCreated; on a later attach the list is cleared and the first page is reloaded.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // reset data
        mAdapter?.clearData()
        // reload promotion
        mPromotionViewModel?.loadPromotionList("")
    }

    /**
     * Does nothing if the fragment has no context; otherwise it wires the adapter callbacks to
     * this fragment.
     */
    private fun initRecycleView() {
        context?.let {
            // adapter
            mAdapter = PromotionListAdapter.createAdapter(it)
            // set onclick view event
            mAdapter?.onClickListItem = { item ->
                val intent = Intent(activity, PromotionDetailActivity::class.java)
                intent.putExtra("id", item.id)
                activity?.let { it1 ->
                    it.startActivity(intent)
                }
            }
            // on scroll to end load next data
            mAdapter?.onScrollToEnd = {
                loadMore()
            }
            // Called from onActivityCreated, after onCreateView has set the binding.
            binding.promotionRecyclerview.layoutManager = LinearLayoutManager(activity)
            binding.promotionRecyclerview.adapter = mAdapter
            // handle show empty view
            mAdapter?.onShowEmptyView = { showEmptyView ->
                if (showEmptyView) {
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    binding.emptyView.visibility = View.GONE
                }
            }
        }
    }

    // when fetch promotion success
    private fun onDataSuccess(model:PromotionListModel) {
        // A missing next cursor becomes empty, which makes loadMore stop at this page.
        mNextPage = model.next ?: ""
        // update adapter
        mAdapter?.updateData(model)
    }

    fun showEmptyList() {

    }

    fun reloadPromotionList() {
        // reset data
        mAdapter?.clearData()
        mPromotionViewModel?.loadPromotionList("")
    }

    fun reload() {
        // Clearing first makes the adapter take the next result as a fresh list instead of
        // appending it.
        mAdapter?.clearData()
        // The loading circle is shown only while mPromotionList is null.
        if (mPromotionList == null) {
            binding.loading.loadingCircular.visibility = View.VISIBLE
        }
        // reload promotion
        mPromotionViewModel?.loadPromotionList("")
    }

    // load next page
    private fun loadMore() {
        // No next page, or the next page is still being loaded.
        if (mNextPage == "" || mIsLoadingMore) {
            // For example, after a last page with no next cursor, reaching the end of the list
            // requests nothing.
            return
        }
        mIsLoadingMore = true

        binding.loading.loadingCircular.visibility = View.VISIBLE
        mPromotionViewModel?.loadPromotionList(mNextPage)
    }
}
