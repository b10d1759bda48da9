/*
 * Shows a fragment that only inflates the promotion layout, with no binding, data or click
 * handling; newInstance just calls the constructor.
 */
package com.draveria.mobile.views.ui.navigation.productCategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draveria.mobile.R
import com.draveria.mobile.views.common.BaseFragment

class ProductCategoryFragment : BaseFragment() {

    companion object {

        fun newInstance(): ProductCategoryFragment {
            return ProductCategoryFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.activity_promotion, container, false)

        return view
    }

}
