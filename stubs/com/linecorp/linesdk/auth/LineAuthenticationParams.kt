// Stand-in for the LINE SDK's LineAuthenticationParams.
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.Scope

class LineAuthenticationParams private constructor(val scopes: List<Scope>) {
    /**
     * Only scopes can be set in this stub, while the LINE SDK's builder also takes a nonce and a
     * bot prompt.
     */
    class Builder {
        private var scopes: List<Scope> = emptyList()

        fun scopes(scopes: List<Scope>): Builder {
            this.scopes = scopes
            return this
        }

        fun build(): LineAuthenticationParams = LineAuthenticationParams(scopes)
    }
}
