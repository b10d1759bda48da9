// Stand-in for the PAM SDK's PImage (the SDK is not served): a flex "image" element.
package ai.pams.android.kotlin.flex.parser

class PImage : PView()
