/*
 * Pairs a model with an optional response error, null by default.
 */
package com.draveria.mobile.viewmodel.base

import com.draveria.mobile.models.ResponseErrorModel

data class BindObject <T>(val model : T, val error : ResponseErrorModel? = null)
