/*
 * Sets the login status LiveData back to false for observers.
 */
package com.draveria.mobile.viewmodel

fun AuthViewModel.clearLoginStatus() {
    mLoginStatus.value = false
}
