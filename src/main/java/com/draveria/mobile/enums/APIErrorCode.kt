/*
 * Keeps the error code strings, and two HTTP status numbers, as compile-time constants so callers
 * compare against named values instead of literals.
 */
package com.draveria.mobile.enums

class APIErrorCode {
    companion object {
        const val ERROR_CODE_ERROR = "ERROR"
        const val ERROR_CODE_BAD_RESPONSE = "BAD_RESPONSE"
        const val ERROR_CODE_INVALID_PARAMS = "INVALID_PARAMS"
        const val ERROR_CODE_CONNECTION_ERROR = "CONNECTION_ERROR"
        const val ERROR_CODE_NOT_FOUND = "NOT_FOUND"
        const val ERROR_CODE_UNAUTHORIZED = "UNAUTHORIZED"
        const val ERROR_CODE_EMPTY_RESPONSE = "EMPTY_RESPONSE"
        const val ERROR_CODE_TIMEOUT = "TIMEOUT"
        /**
         * 500 is the standard HTTP Internal Server Error status and 408, below, the Request
         * Timeout status.
         */
        const val STATUS_CODE_ERROR = 500
        const val TIMEOUT_HTTP_STATUS_CODE = 408
        const val ERROR_CODE_ALERT = "ALERT"
        const val ERROR_CODE_PROCESSING = "PROCESSING"
        const val ERROR_CODE_FAIL = "FAIL"
    }
}
