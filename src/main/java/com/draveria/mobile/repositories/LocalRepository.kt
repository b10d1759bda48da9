/*
 * Stores login tokens and the authentication mode through a secure preference DAO, and keeps the
 * mode in step with every token write. Saving a Line token or an access/refresh pair sets
 * LOGGED_IN, and removing either sets LOGGED_OUT. The mode is also cached in a companion field
 * shared by all instances, so storage is read at most once per process unless saveAuthenMode runs
 * first. An empty string stands for an absent value throughout.
 */
package com.draveria.mobile.repositories

import com.draveria.mobile.dao.ISecureUserPreference
import com.draveria.mobile.models.TokenModel
import com.draveria.mobile.utilities.EnumUtils

class LocalRepository(
    private val dao: ISecureUserPreference
) {

    // Line Token
    fun getLineToken(): TokenModel? {
        val token = dao.getStringValue(LINE_TOKEN_KEY, "")
        // An empty stored value means no token; Line tokens carry no expiry, so the second field
        // is always blank here.
        return if (token == "") { null } else { TokenModel(token, "")}
    }

    fun saveLineToken(token: String) {
        dao.saveStringValue(LINE_TOKEN_KEY, token)
        saveAuthenMode(EnumUtils.UserAuthMode.LOGGED_IN)
    }

    fun removeLineToken() {
        dao.removeValue(LINE_TOKEN_KEY)
        saveAuthenMode(EnumUtils.UserAuthMode.LOGGED_OUT)
    }

    // Access Token
    fun getAccessToken(): TokenModel? {
        val tokenStr = dao.getStringValue(ACCESS_TOKEN_KEY, "")
        val tokenExpire = dao.getStringValue(ACCESS_TOKEN_EXPIRE_KEY, "")
        // Returns null only when both parts are empty; if only one is stored, the TokenModel holds
        // an empty string for the other.
        return if (tokenStr == "" && tokenExpire == "") { null } else { TokenModel(tokenStr, tokenExpire)}
    }

    fun getRefreshToken(): TokenModel? {
        val tokenStr = dao.getStringValue(REFRESH_TOKEN_KEY, "")
        val tokenExpire = dao.getStringValue(REFRESH_TOKEN_EXPIRE_KEY, "")
        return if (tokenStr == "" && tokenExpire == "") { null } else { TokenModel(tokenStr, tokenExpire)}
    }

    fun saveAccessToken(token: TokenModel, refreshToken: TokenModel) {
        dao.saveStringValue(ACCESS_TOKEN_KEY, token.tokenString)
        dao.saveStringValue(ACCESS_TOKEN_EXPIRE_KEY, token.expire)
        dao.saveStringValue(REFRESH_TOKEN_KEY, refreshToken.tokenString)
        dao.saveStringValue(REFRESH_TOKEN_EXPIRE_KEY, refreshToken.expire)
        saveAuthenMode(EnumUtils.UserAuthMode.LOGGED_IN)
    }

    fun removeAccessToken() {
        dao.removeValue(ACCESS_TOKEN_KEY)
        dao.removeValue(ACCESS_TOKEN_EXPIRE_KEY)
        dao.removeValue(REFRESH_TOKEN_KEY)
        dao.removeValue(REFRESH_TOKEN_EXPIRE_KEY)
        saveAuthenMode(EnumUtils.UserAuthMode.LOGGED_OUT)
    }

    // Save Authentication Mode
    fun saveAuthenMode(mode: EnumUtils.UserAuthMode) {
        cacheAuthenMode = mode
        dao.saveStringValue(AUTHEN_MODE, mode.name)
    }

    fun getAuthenMode(): EnumUtils.UserAuthMode {
        // A value cached by saveAuthenMode or an earlier read skips the DAO lookup entirely.
        if (cacheAuthenMode != null) { return cacheAuthenMode!! }

        // A missing key falls back to LOGGED_OUT, but valueOf throws IllegalArgumentException if
        // the stored string is not an enum constant name.
        val mode = EnumUtils.UserAuthMode.valueOf(
                        dao.getStringValue(AUTHEN_MODE, EnumUtils.UserAuthMode.LOGGED_OUT.name))
        cacheAuthenMode = mode
        return mode ?: EnumUtils.UserAuthMode.LOGGED_OUT
    }

    // Local Constant
    companion object {
        @Volatile
        private var instance: LocalRepository? = null

        private var cacheAuthenMode: EnumUtils.UserAuthMode? = null

        private const val LINE_TOKEN_KEY = "lineToken"
        private const val ACCESS_TOKEN_KEY = "accessToken"
        private const val ACCESS_TOKEN_EXPIRE_KEY = "accessTokenExpireDate"
        private const val REFRESH_TOKEN_KEY = "refreshToken"
        private const val REFRESH_TOKEN_EXPIRE_KEY = "refreshTokenExpireDate"
        private const val AUTHEN_MODE = "authmode"

        fun getInstance(dao: ISecureUserPreference): LocalRepository {
            return instance ?: synchronized(this) {
                // Later calls get this first instance back and ignore their dao argument.
                instance ?: LocalRepository(dao).also { instance = it }
            }
        }
    }
}
