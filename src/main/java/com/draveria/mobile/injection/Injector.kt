/*
 * Supplies the app's repositories built on the real secure preference and API caller classes, and
 * offers factory methods for either this injector or the fake one. Both kinds share IInjector, so
 * callers can be given either one.
 */
package com.draveria.mobile.injection

import android.content.Context

import com.draveria.mobile.dao.ECommerceApiCaller
import com.draveria.mobile.dao.SecureUserPreference
import com.draveria.mobile.repositories.APIRepository
import com.draveria.mobile.repositories.LocalRepository

class Injector(context: Context) : IInjector {

    override val context: Context

    companion object {
        /**
         * Each call builds a new injector, and nothing is cached here.
         */
        fun getInjector(context: Context): Injector {
            return Injector(context)
        }

        fun getFakeInjector(context: Context): FakeInjector {
            return FakeInjector(context)
        }
    }

    init {
        this.context = context
    }

    /**
     * New dependencies are created on every read and handed to getInstance, which decides whether
     * an existing repository is returned.
     */
    override val aPIRepository: APIRepository
        get() = APIRepository.getInstance(secureUserPref, eCommerceAPICaller)

    override val localRepository: LocalRepository
        get() = LocalRepository.getInstance(secureUserPref)

    /**
     * Every access constructs a new SecureUserPreference for the stored context.
     */
    private val secureUserPref: SecureUserPreference
        get() = SecureUserPreference(context)

    private val eCommerceAPICaller: ECommerceApiCaller
        get() = ECommerceApiCaller()
}
