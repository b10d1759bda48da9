/*
 * Uploads a photo on an IO coroutine with the stored access token, then publishes the bound
 * result, tagged with the caller's request code, on the main thread.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData

import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.UploadPhotoModel
import com.draveria.mobile.viewmodel.base.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadPhotoViewModel(private val injector: IInjector) : BaseViewModel() {

    private val scope = CoroutineScope(Dispatchers.IO)

    private val localRepo = injector.localRepository
    private val apiRepo = injector.aPIRepository

    override fun onCleared() {
        super.onCleared()
        // Cancels any upload coroutines launched by uploadPhoto once the view model is cleared.
        scope.cancel()
    }

    private val photo by lazy { MutableLiveData<UploadPhotoModel>() }

    fun getUploadedPhoto() = photo

    fun uploadPhoto(path: String, requestCode: Int = 0) = scope.launch {
        // If no access token is stored, an empty string is sent in its place; the API response is
        // bound into an UploadPhotoModel.
        val model = bind(UploadPhotoModel::class.java, apiRepo.uploadPhoto(path,
                localRepo.getAccessToken()?.tokenString ?: "")).apply {
            this.requestCode = requestCode
        }
        // LiveData values must be set on the main thread, hence the switch back from IO.
        withContext(Dispatchers.Main) {
            photo.value = model
        }
    }
}
