/*
 * Checks one Int property through chained rules. Each rule reports a failure to the owning
 * Validator and returns itself for the next call. A null value skips min and max and is reported
 * only by require.
 */
package com.draveria.mobile.validator

class IntValidator<T> constructor(private val validator: Validator<T>, private val name: String, private val value: Int?) : BaseValidator(validator.context) {
    fun min(testValue: Int, stringResId: Int? = null): IntValidator<T> {
        val tmpValue = value ?: return this
        if (tmpValue < testValue) {
            // The bound is inclusive: with testValue 5, a value of 5 passes and 4 is reported.
            val errorMessage = errorMessage("$name must not less than $testValue", stringResId)
            validator.foundInvalid(name, errorMessage)
        }

        return this
    }

    fun max(testValue: Int, stringResId: Int? = null): IntValidator<T> {
        val tmpValue = value ?: return this
        if (tmpValue > testValue) {
            val errorMessage = errorMessage("$name must not more than $testValue", stringResId)
            validator.foundInvalid(name, errorMessage)
        }

        return this
    }

    fun require(stringResId: Int? = null): IntValidator<T> {
        if (value == null) {
            val errorMessage = errorMessage("$name is require.", stringResId)
            validator.foundInvalid(name, errorMessage)
        }

        return this
    }
}
