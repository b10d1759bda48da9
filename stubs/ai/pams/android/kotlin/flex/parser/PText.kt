// Stand-in for the PAM SDK's PText (the SDK is not served): a flex "text" element.
package ai.pams.android.kotlin.flex.parser

class PText : PView()
