/*
 * Reports whether validation passed; the list is null on a pass and non-empty on a failure.
 */
package com.draveria.mobile.validator

data class ValidationResult(val pass: Boolean, val invalidList: List<Invalidate>?)
