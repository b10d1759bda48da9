// Stand-in for the LINE SDK's LineCredential and LineAccessToken.
package com.linecorp.linesdk

class LineCredential(val accessToken: LineAccessToken)

class LineAccessToken(val tokenString: String)
