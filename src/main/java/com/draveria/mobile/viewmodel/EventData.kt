/*
 * Carries a named event, a request code and an optional key-value payload.
 */
package com.draveria.mobile.viewmodel

data class EventData(val eventName: String, val requestCode: Int, val payload: Map<String, Any>? = null) {

}
