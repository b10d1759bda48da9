/*
 * Holds one failed rule: the property's name and its message.
 */
package com.draveria.mobile.validator

data class Invalidate(val name: String, val hint: String)
