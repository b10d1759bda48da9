/*
 * Carries a validation outcome: a validity flag, an optional message and the names of failing
 * fields.
 */
package ai.pams.android.kotlin.consent.models

internal data class ValidationResult(
    val isValid: Boolean,
    val errorMessage: String?,
    val errorField: MutableList<String>?
)
