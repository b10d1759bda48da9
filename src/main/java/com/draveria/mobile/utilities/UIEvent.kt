/*
 * Wraps a view's click handling so each tap runs the handler and then disables the view for a
 * delay, stopping rapid repeat taps; the extension form only forwards to the first version.
 */
package com.draveria.mobile.utilities

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UIEvent {
    companion object {
        fun setClick(view: View, doubleClickDelay: Long = 500, handler: (view: View) -> Unit) {
            view.setOnClickListener {

                // Disabled before the handler runs, so a second tap during the handler or the
                // delay is ignored.
                it.isEnabled = false
                handler(view)

                CoroutineScope(Dispatchers.Default).launch {
                    delay(doubleClickDelay) // keep the clicked view disabled for doubleClickDelay milliseconds.
                    // View state must change on the main thread, so the re-enable hops back from
                    // the Default dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        it.isEnabled = true
                    }
                }

            }
        }

        /**
         * view.setClick { } form of setClick(view, doubleClickDelay, handler).
         */
        @JvmName("setClickOnView")
        fun View.setClick(doubleClickDelay: Long = 500, handler: (view: View) -> Unit) {
            setClick(this, doubleClickDelay, handler)
        }
    }
}
