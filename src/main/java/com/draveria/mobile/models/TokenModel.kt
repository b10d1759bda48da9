/*
 * Pairs a token with its expiry text, which DateUtils parses into expireDate on every read.
 */
package com.draveria.mobile.models

import com.draveria.mobile.utilities.DateUtils

import org.threeten.bp.LocalDateTime

data class TokenModel(val tokenString: String,val expire: String){
    val expireDate:LocalDateTime
        get() = DateUtils.convertGMT0StringToLocalDateTime(expire)
}
