/*
 * A bottom sheet shown to users who are not signed in: it inflates the unauthorized layout, opens
 * the sheet at the full screen height, and its login button restarts the app at LanguageActivity
 * in a fresh task.
 */
package com.draveria.mobile.views.ui.navigation.unauthorization.dialog

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.draveria.mobile.R
import com.draveria.mobile.databinding.FragmentUnauthBinding
import com.draveria.mobile.views.language.LanguageActivity

class UnAuthoizationDialog : BottomSheetDialogFragment() {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentUnauthBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentUnauthBinding.inflate(layoutInflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's container view exists only once the dialog is showing, so the peek height is
        // set in the show listener rather than here.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // Setting the peek height to the whole display height makes the sheet open fully
                // instead of stopping at its default collapsed height.
                BottomSheetBehavior
                    .from(bottomSheet)
                    .peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // The listener is set again on each resume, and each new one replaces the last.
        binding.loginButton.setOnClickListener {
            val intent = Intent(context, LanguageActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
            // LanguageActivity becomes the only screen and Back cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }

    }
}
