/*
 * Runs chained checks on one String property. Each failed check adds the property name and a
 * message to the owning Validator and returns itself, so several rules on one field can each add
 * their own entry. Every check but require returns early on a null value, so require is what
 * reports a missing field.
 */
package com.draveria.mobile.validator

class StringValidator<T> constructor(
    private val validator: Validator<T>,
    private val name: String,
    private val value: String?
) : BaseValidator(validator.context) {
    fun minLength(testValue: Int, stringResId: Int? = null): StringValidator<T> {
        val tmpValue = value ?: return this
        // Length is counted after trimming: with testValue 3, the value "  ab " counts as 2 and is
        // reported.
        if (tmpValue.trim().length < testValue) {
            val errorMessage = errorMessage("$name must more than $testValue characters.", stringResId)
            validator.foundInvalid(name, errorMessage)
        }

        return this
    }

    fun match(testValue: String?, stringResId: Int? = null): StringValidator<T> {
        val tmpValue = value ?: return this
        // A null comparison value skips the check instead of failing it.
        testValue ?: return this

        // Compared exactly, with no trimming or case folding.
        if (tmpValue != testValue) {
            val errorMessage = errorMessage("Password do not match.", stringResId)
            validator.foundInvalid(name, errorMessage)
        }

        return this
    }

    fun maxLength(testValue: Int, stringResId: Int? = null): StringValidator<T> {
        val tmpValue = value ?: return this
        if (tmpValue.trim().length > testValue) {
            val errorMessage = errorMessage("$name must less than $testValue characters.", stringResId)
            validator.foundInvalid(name, errorMessage)
        }

        return this
    }

    fun require(stringResId: Int? = null): StringValidator<T> {
        // A value made only of whitespace counts as missing, the same as null.
        if (value == null || value.trim().isEmpty()) {
            val errorMessage = errorMessage("$name is require.", stringResId)
            validator.foundInvalid(name, errorMessage)
        }

        return this
    }

    fun regex(pattern: String, stringResId: Int? = null): StringValidator<T> {
        // The pattern is compiled before the null check, so a malformed pattern throws even when
        // value is null; matches needs the whole string to fit.
        val regexPattern = pattern.toRegex()
        val testValue = value ?: return this
        if (!regexPattern.matches(testValue)) {
            val errorMessage = errorMessage("$name invalid format.", stringResId)
            validator.foundInvalid(name, errorMessage)
        }

        return this
    }

    fun onSpecialCharacters(stringResId: Int? = null): StringValidator<T> {
        // Fails when any listed punctuation character appears anywhere in the value, because
        // containsMatchIn looks for a partial match.
        val regexPattern = """[!@#$%^&*(),.?":{}|<>]""".toRegex()
        val testValue = value ?: return this
        if (regexPattern.containsMatchIn(testValue)) {
            val errorMessage = errorMessage("$name invalid mobile number.", stringResId)
            validator.foundInvalid(name, errorMessage)
        }

        return this
    }

    fun mobile(stringResId: Int? = null): StringValidator<T> {
        // Accepts exactly ten digits starting with 0, such as 0812345678; spaces, dashes or a
        // leading + fail.
        val regexPattern = "^[0][0-9]{9}$".toRegex()
        val testValue = value ?: return this
        if (!regexPattern.matches(testValue)) {
            val errorMessage = errorMessage("$name invalid mobile number.", stringResId)
            validator.foundInvalid(name, errorMessage)
        }

        return this
    }

    fun email(stringResId: Int? = null): StringValidator<T> {
        val regexPattern = """\S+@\S+\.\S+""".toRegex()
        val testValue = value ?: return this
        if (!regexPattern.matches(testValue)) {
            val errorMessage = errorMessage("$name invalid email format.", stringResId)
            validator.foundInvalid(name, errorMessage)
        }

        return this
    }

    fun noWhiteSpace(stringResId: Int? = null): StringValidator<T> {
        val testValue = value ?: return this
        // True when at least one character is whitespace; the untrimmed value is scanned, so
        // leading and trailing spaces count.
        val isNotFoundWhiteSpace = testValue.any { it.isWhitespace() }

        if (isNotFoundWhiteSpace) {
            val errorMessage = errorMessage("$name must not contain white space.", stringResId)
            validator.foundInvalid(name, errorMessage)
        }

        return this
    }
}
