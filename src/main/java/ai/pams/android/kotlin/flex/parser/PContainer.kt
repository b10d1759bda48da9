/*
 * A PView that keeps child nodes in insertion order. describe adds each child's text after its
 * own, and createView returns a bare View built from the parser's context.
 */
package ai.pams.android.kotlin.flex.parser

import android.view.View

class PContainer: PView() {
    var childs: MutableList<PView> = mutableListOf()

    fun appendChild(e: PView) {
        this.childs.add(e)
    }

    override fun describe(): String {
        return super.describe() + this.childs.fold("") { acc: String, pView: PView ->
            acc + pView.describe()
        }
    }

    override fun createView(parser: FlexParser): View {
        return View(parser.context)
    }
}
