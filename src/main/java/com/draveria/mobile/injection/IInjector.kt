/*
 * Contract for objects that hand out the app context and the two repositories built on it.
 */
package com.draveria.mobile.injection

import android.content.Context

import com.draveria.mobile.repositories.APIRepository
import com.draveria.mobile.repositories.LocalRepository

interface IInjector {
    val context: Context
    val aPIRepository: APIRepository
    val localRepository: LocalRepository
}
