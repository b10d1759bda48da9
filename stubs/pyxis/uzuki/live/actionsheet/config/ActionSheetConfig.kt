// Stand-in for the pyxis ActionSheet library's ActionSheetConfig.
package pyxis.uzuki.live.actionsheet.config

import pyxis.uzuki.live.actionsheet.OnActionButtonClickListener

class ActionSheetConfig private constructor(
    val items: List<String>,
    val cancelableOnTouchOutside: Boolean,
    val cancelButton: String?,
    val listener: OnActionButtonClickListener?
) {
    class Builder {
        private val items = mutableListOf<String>()
        private var cancelableOnTouchOutside = true
        private var cancelButton: String? = null
        private var listener: OnActionButtonClickListener? = null

        fun addItem(items: Array<String>): Builder {
            this.items.addAll(items)
            return this
        }

        @JvmName("addItems")
        fun addItem(vararg items: String): Builder {
            this.items.addAll(items)
            return this
        }

        fun setCancelableOnTouchOutside(cancelable: Boolean): Builder {
            cancelableOnTouchOutside = cancelable
            return this
        }

        fun setCancelButton(title: String): Builder {
            cancelButton = title
            return this
        }

        fun setOnActionButtonClickListener(listener: OnActionButtonClickListener): Builder {
            this.listener = listener
            return this
        }

        fun build(): ActionSheetConfig =
            ActionSheetConfig(items.toList(), cancelableOnTouchOutside, cancelButton, listener)
    }
}
