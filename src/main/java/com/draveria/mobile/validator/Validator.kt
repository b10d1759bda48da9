/*
 * Collects rule failures for one model object. field() reads a property's current value into a
 * typed checker, whose rules report back through foundInvalid, and validate() summarizes what was
 * collected. Nothing here clears the list, so entries pile up across repeated calls.
 */
package com.draveria.mobile.validator

import android.content.Context
import kotlin.reflect.KProperty1

class Validator<T>(private val model: T, val context: Context) {
    private val invalidList: MutableList<Invalidate> = ArrayList()

    fun rule(validateFunction: (Validator<T>) -> Unit): Validator<T> {
        validateFunction(this)

        return this
    }

    /**
     * JvmName keeps the two field overloads apart, since both erase to the same JVM signature.
     */
    @JvmName("intField")
    fun field(prop: KProperty1<T, Int?>): IntValidator<T> {
        // The value is read once here, so later changes to the model are not seen by this checker.
        return IntValidator(this, prop.name, prop.get(model))
    }

    fun field(prop: KProperty1<T, String?>): StringValidator<T> {
        return StringValidator(this, prop.name, prop.get(model))
    }

    fun validate(): ValidationResult {
        if (invalidList.size > 0) {
            return ValidationResult(false, invalidList)
        }

        return ValidationResult(true, null)
    }

    fun foundInvalid(name: String, reason: String) {
        invalidList.add(Invalidate(name, reason))
    }
}
