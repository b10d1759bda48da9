// Stand-in for the LINE SDK's Scope (com.linecorp.linesdk is not served by Maven Central).
package com.linecorp.linesdk

/** A permission the app asks for at LINE sign-in, by its scope code. */
class Scope private constructor(val code: String) {
    companion object {
        @JvmField
        val PROFILE = Scope("profile")
    }
}
