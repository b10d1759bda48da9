/*
 * Shows the screen for users who are not signed in and sends them to the language screen to begin
 * login. The view binding lives from onCreateView to onDestroyView. onStart runs within that span,
 * logs the screen view and wires the login button.
 */
package com.draveria.mobile.views.ui.navigation.unauthorization

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.FragmentUnauthBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.views.common.BaseFragment
import com.draveria.mobile.views.language.LanguageActivity

class UnAuthorizationFragment : BaseFragment() {

    private var _binding: FragmentUnauthBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentUnauthBinding.inflate(layoutInflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, which the fragment can outlive.
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        TrackAnalytics.getInstance()?.screen(this.javaClass.simpleName)

        UIEvent.setClick(binding.loginButton, 500) {

            TrackAnalytics.getInstance()?.event("", "click_go_to_login", "unauthorization")

            // The auth mode is saved as LOGGED_OUT only while a context is attached.
            context?.let {
                Injector.getInjector(it).localRepository.saveAuthenMode(EnumUtils.UserAuthMode.LOGGED_OUT)
            }

            val intent = Intent(context, LanguageActivity::class.java)
            // Together the two flags start LanguageActivity as the root of a fresh task and remove
            // the current activities, so Back cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }
}
