// Stand-in for the pyxis ActionSheet library's button model (not served by Maven Central).
package pyxis.uzuki.live.actionsheet

/** One choice of an action sheet, or its cancel button. */
class ActionButton(val title: String)
