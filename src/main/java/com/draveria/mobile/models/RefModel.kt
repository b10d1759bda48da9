/*
 * Wraps the single "ref" JSON field for Gson mapping.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class RefModel(@SerializedName(value = "ref")val ref : String)
