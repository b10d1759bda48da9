// Stand-in for the pyxis ActionSheet library's click listener.
package pyxis.uzuki.live.actionsheet

/** Told which button was chosen; the cancel button comes with position -1. */
fun interface OnActionButtonClickListener {
    fun onClick(sheet: ActionSheet, button: ActionButton, position: Int)
}
