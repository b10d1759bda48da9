/*
 * Pairs a raw response body with its HTTP status code, either of which may be null.
 */
package com.draveria.mobile.http

data class APIResult(val resultString: String?, val httpStatus: Int?)
