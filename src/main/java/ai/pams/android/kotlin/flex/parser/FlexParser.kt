/*
 * Turns flex markup into a tree of PView nodes. parse scans the text one character at a time. A
 * name followed by '(' creates an element, '=' ends an attribute name, a pair of quotes encloses
 * its value, and ')' closes the element. Text sizes are read from the textSize map while parsing,
 * so setTextSize must be called before parse to take effect. createView stores the container size
 * and then asks the root node to build its view.
 */
package ai.pams.android.kotlin.flex.parser

import android.content.Context
import android.view.View

class FlexParser(val context: Context) {
    var textSize: MutableMap<String, Int> = mutableMapOf(
        "body" to 14,
        "title" to 18
    )

    var containerWidth: Int? = null
    var containerHeight: Int? = null

    fun setTextSize(sizeName: TextSize, size: Int) {
        textSize[sizeName.name] = size
    }

    fun getTextSize(sizeName: TextSize): Int {
        // Size names missing from the map fall back to 6.
        return this.textSize[sizeName.name] ?: 6
    }

    /**
     * Parses a flex markup string into a tree whose root is the "root" element.
     */
    fun parse(flex: String): PContainer? {
        // This also removes spaces inside quoted values, so text="Hello world" is stored as
        // "Helloworld".
        val str = removingWhitespaces(flex)
        var root: PContainer? = null
        var element: PView? = null
        var current = ""
        var attribute = ""
        var inQuotes = false

        for (c in str) {
            if (c == '(') {
                element = createElement(current)
                if (current == "root") {
                    root = element as? PContainer
                } else {
                    // Nesting is not kept: each element after root becomes a direct child of root.
                    // Elements that come before root are created but never attached.
                    root?.appendChild(element)
                }
                current = ""
            } else if (c == '=') {
                attribute = current
                current = ""
            } else if (c == '"') {
                if (!inQuotes) {
                    inQuotes = true
                } else {
                    if (element is PText && attribute == "size") {
                        // With the default map, size="title" is stored as "18". Unknown names are
                        // treated as body, which gives "14".
                        val textSize = TextSize.values().find{ v -> v.name == current } ?: TextSize.body
                        current = this.getTextSize(textSize).toString()
                    }
                    element?.props?.put(attribute, current)
                    inQuotes = false
                    current = ""
                }
            } else if(c == ')') {
                // Until the next '(' there is no element, so any attribute parsed after ')' is
                // dropped.
                element = null
                current = ""
            } else {
                current += c
            }
        }

        return root
    }

    fun createElement(type: String): PView {
        return when (type) {
            "root" -> PContainer()
            "text" -> PText()
            "image" -> PImage()
            else -> PView()
        }
    }

    fun createView(pView: PContainer?, width: Int? = null, height: Int? = null): View? {
        // Kept in fields so that nodes can read them from the parser while building views. Omitted
        // arguments reset them to null.
        containerWidth = width
        containerHeight = height
        return pView?.createView(this)
    }

    private fun removingWhitespaces(str: String): String {
        return str.replace(" ", "").replace("\n", "")
    }
}
