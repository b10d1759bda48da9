/*
 * Base for response models, carrying an error field that every subclass inherits.
 */
package com.draveria.mobile.models

open class BaseModel {
    var responseError: ResponseErrorModel? = null

    /** Another name for responseError. */
    var error: ResponseErrorModel?
        get() = responseError
        set(value) { responseError = value }
}
