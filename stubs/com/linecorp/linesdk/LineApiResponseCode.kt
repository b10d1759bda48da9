// Stand-in for the LINE SDK's LineApiResponseCode.
package com.linecorp.linesdk

enum class LineApiResponseCode {
    SUCCESS,
    CANCEL,
    /** No result came back (for example a null result intent). */
    INTERNAL_ERROR
}
