// Stand-in for the pyxis ActionSheet library's ActionSheet (not served by Maven Central).
package pyxis.uzuki.live.actionsheet

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.FragmentManager
import pyxis.uzuki.live.actionsheet.config.ActionSheetConfig

/**
 * Lists the configured items in a dialog and reports the chosen one to the config's listener;
 * the cancel button, when set, is reported too. The sheet closes after any choice.
 */
class ActionSheet private constructor(private val dialog: AlertDialog) {

    fun dismiss() {
        dialog.dismiss()
    }

    companion object {
        /** Shows the sheet as a plain dialog; [fragmentManager] is not needed for that. */
        @JvmStatic
        fun show(context: Context, fragmentManager: FragmentManager, config: ActionSheetConfig) {
            var sheet: ActionSheet? = null
            val builder = AlertDialog.Builder(context)
                .setItems(config.items.toTypedArray()) { _, which ->
                    config.listener?.onClick(sheet!!, ActionButton(config.items[which]), which)
                }
            config.cancelButton?.let { title ->
                builder.setNegativeButton(title) { _, _ ->
                    config.listener?.onClick(sheet!!, ActionButton(title), -1)
                }
            }
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(config.cancelableOnTouchOutside)
            sheet = ActionSheet(dialog)
            dialog.show()
        }
    }
}
