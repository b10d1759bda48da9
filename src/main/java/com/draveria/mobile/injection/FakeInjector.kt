/*
 * Supplies the same repositories as the real injector but backs them with fake preference and API
 * caller objects, through the IInjector contract.
 */
package com.draveria.mobile.injection

import android.content.Context

import com.draveria.mobile.dao.FakeECommerceApiCaller
import com.draveria.mobile.dao.FakeSecureUserPreference
import com.draveria.mobile.repositories.APIRepository
import com.draveria.mobile.repositories.LocalRepository

class FakeInjector(context: Context) : IInjector {
    override val context: Context

    init {
        this.context = context
    }

    /**
     * Each read builds new fake dependencies and passes them to getInstance, so what is reused
     * depends on that method.
     */
    override val aPIRepository: APIRepository
        get() = APIRepository.getInstance(secureUserPref, eCommerceAPICaller)

    override val localRepository: LocalRepository
        get() = LocalRepository.getInstance(secureUserPref)

    /**
     * A getter, not a stored field, so every access makes a new instance and this class holds no
     * state besides the context.
     */
    private val secureUserPref: FakeSecureUserPreference
        get() = FakeSecureUserPreference(context)

    private val eCommerceAPICaller: FakeECommerceApiCaller
        get() = FakeECommerceApiCaller()
}
