/*
 * Shows a category browser made of two lists: a vertical list of parent categories and a
 * three-column grid of the selected parent's sub-categories. loadData asks the injected
 * ProductViewModel for the category list, and the observer registered in initLiveData hands each
 * successful result to the parent adapter. Choosing a parent rebuilds the grid's
 * SectionModelManager from that category's tree. Choosing a grid item is logged and published on
 * LiveEventViewModel under CLICK_CATEGORY_EVENT, tagged with the request code given at creation.
 */
package com.draveria.mobile.views.ui.navigation.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.FragmentSearchCategoryBinding
import com.draveria.mobile.models.CategoryListModel
import com.draveria.mobile.models.CategoryModel
import com.draveria.mobile.utilities.SectionModel
import com.draveria.mobile.utilities.SectionModelManager
import com.draveria.mobile.viewmodel.EventData
import com.draveria.mobile.viewmodel.LiveEventViewModel
import com.draveria.mobile.viewmodel.ProductViewModel
import com.draveria.mobile.views.common.BaseFragment
import com.draveria.mobile.views.ui.navigation.home.CategoryChildAdapter

class CategorySearchFragment: BaseFragment() {
    companion object {
        const val CATEGORY_EVENT_DATA : String = "categoryEventData"
        const val CLICK_CATEGORY_EVENT = "clickCategoryEvent"

        /**
         * With a null view model nothing is ever requested or observed, so both lists stay empty.
         * The request code is copied into every click event this fragment sends.
         */
        fun newInstance(requestCode: Int = 0, productViewModel: ProductViewModel?): CategorySearchFragment {
            val fragment = CategorySearchFragment()
            fragment.mRequestCode = requestCode
            fragment.mProductViewModel = productViewModel
            return fragment
        }
    }

    private var _binding: FragmentSearchCategoryBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private var mParentAdapter: CategoryParentAdapter? = null
    private var mChildAdapter: CategoryChildAdapter? = null
    private var mProductViewModel: ProductViewModel? = null
    private var mRequestCode: Int = 0
    /**
     * Counts category-list results delivered since the last loadData, error results included.
     */
    private var mLoadFinishedCount = 0
    private var mFragmentActive = false
    private var mCategoryListModel: CategoryListModel? = null
    /**
     * Replaced by the parent click handler and read by the grid's span lookup for every position.
     * It is null until a parent is clicked.
     */
    private var mChildListviewSectionManager: SectionModelManager? = null
    private var activeCategory : CategoryModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchCategoryBinding.inflate(layoutInflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both adapters must exist before the observer is registered, because the observer pushes
        // results into mParentAdapter. Loading comes last so that its result finds everything in
        // place.
        initParentRecycleView()
        initChildRecycleView()
        initLiveData()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        mFragmentActive = true
    }

    private fun initParentRecycleView() {
        context?.let {
            mParentAdapter =
                CategoryParentAdapter.createAdapter(it, activeCategory)
            // The field mChildListviewSectionManager is assigned before the child adapter rebinds,
            // so the span lookup already reads the new sections during that layout pass.
            mParentAdapter?.onClickItem = { category ->
                activeCategory = category

                val event = TrackAnalytics.getInstance()
                event?.event(
                    "",
                    "click_category_parent_item",
                    "category"
                )
                mChildListviewSectionManager = buildCategoryChildSectionModel(category)
                mChildListviewSectionManager?.let {
                    mChildAdapter?.updateSectionModelManager(it)
                }
            }
            binding.categoryParentRecyclerview.adapter = mParentAdapter
            val layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            binding.categoryParentRecyclerview.layoutManager = layoutManager
        }
    }

    private fun initChildRecycleView() {
        context?.let {
            mChildAdapter = CategoryChildAdapter.createAdapter(it)
            mChildAdapter?.onClickCategoryItem = { category ->

                val event = TrackAnalytics.getInstance()
                event?.event(
                    "",
                    "click_category",
                    "category",
                    mutableMapOf(
                        "category_name" to "${category?.title ?: ""}"
                    )
                )
                var params: Map<String, Any> = emptyMap()
                category?.let {
                    // A null category sends an empty map, so receivers of CLICK_CATEGORY_EVENT
                    // must allow CATEGORY_EVENT_DATA to be absent.
                    params = mapOf(CATEGORY_EVENT_DATA to it)
                }

                LiveEventViewModel.getInstance()?.sendEvent(
                    EventData(
                        CLICK_CATEGORY_EVENT,
                        mRequestCode,
                        params
                    )
                )
            }

            binding.categoryChildRecyclerview.adapter = mChildAdapter
            val layoutManager = GridLayoutManager(context, 3)
            // Header positions take the full row of 3 columns and every other position takes one
            // column. Before any parent is chosen the manager is null, so every position gets one
            // column.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    var sectionPosition =
                        mChildListviewSectionManager?.convertPositionToSectionPosotion(position)
                    if (sectionPosition?.isHeader == true) {
                        return 3
                    } else {
                        return 1
                    }
                }
            }
            binding.categoryChildRecyclerview.layoutManager = layoutManager
        }
    }

    private fun initLiveData() {
        context?.let {
            // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed
            // and registered again on the next onActivityCreated.
            mProductViewModel?.categoryList?.observe(viewLifecycleOwner) {
                endRefreshing()
                // A response carrying any errorCode is treated as a failure and is not stored. The
                // load has already been counted by endRefreshing in either case.
                if (it.responseError?.errorCode != null) {
                    onDataError(it.responseError!!)
                } else {
                    mCategoryListModel = it
                    mParentAdapter?.updateModel(it)
                }
            }
        }
    }

    /**
     * Makes one section per category: the selected one first, then each direct child. For example,
     * parent A with children B (children b1, b2) and C (no children) gives the names [A, B, C] and
     * a flat list [A, B, C]. Section A wraps that whole list with count 1, section B gets [B, b1,
     * b2] with size 3, and section C gets [C] with size 1. A null category still yields one
     * section, named by an empty alias, that wraps a blank CategoryModel.
     */
    private fun buildCategoryChildSectionModel(category: CategoryModel?): SectionModelManager {
        val categoryListModel = CategoryListModel(items = mutableListOf())
        val sectionNameList = mutableListOf<String>()
        categoryListModel.items?.add(category ?: CategoryModel())
        sectionNameList.add(category?.alias ?: "")
        category?.child?.forEach {
            sectionNameList.add(it.alias ?: "")
            categoryListModel.items?.add(it)
        }

        val sectionModelManager = SectionModelManager(sectionNameList)
        sectionNameList.forEachIndexed { index, sectionName ->
            val sectionModel = if (index == 0)
                SectionModel(categoryListModel, 1, true)
            else {
                val itemList = categoryListModel.items?.get(index)?.child
                var newCategoryListModel = CategoryListModel(items = mutableListOf())
                newCategoryListModel.items?.add(
                    categoryListModel.items?.get(index) ?: CategoryModel()
                )
                itemList?.forEach {
                    newCategoryListModel.items?.add(it)
                }
                SectionModel(
                    newCategoryListModel,
                    newCategoryListModel.items?.size ?: 0, true
                )
            }

            sectionModelManager.mappingSectionModelWithName(sectionName, sectionModel)
        }
        return sectionModelManager
    }

    /**
     * Resets the finished-load counter before requesting a fresh category list. The result arrives
     * through the observer, not as a return value.
     */
    fun loadData() {
        mLoadFinishedCount = 0
        mProductViewModel?.loadCategoryList()
    }

    private fun endRefreshing() {
        mLoadFinishedCount += 1
    }

    private fun getOneItemForCollectionSection(modelCount: Int?): Int {
        return if ((modelCount ?: 0) > 0) 1 else 0
    }

}
