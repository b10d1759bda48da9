// Stand-in for the PAM SDK's TextSize (the SDK is not served): the size names of flex text.
package ai.pams.android.kotlin.flex.parser

enum class TextSize {
    body,
    title
}
