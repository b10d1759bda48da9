// Stand-in for the PAM SDK's PView (the SDK is not served): a flex element and its attributes.
package ai.pams.android.kotlin.flex.parser

import android.view.View

open class PView {
    var props: MutableMap<String, String> = mutableMapOf()

    open fun describe(): String {
        return "${javaClass.simpleName}$props"
    }

    open fun createView(parser: FlexParser): View {
        return View(parser.context)
    }
}
