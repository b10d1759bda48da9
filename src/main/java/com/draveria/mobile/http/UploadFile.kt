/*
 * Describes a file to upload by path, display name and form field, and turns it into a request
 * body typed as PNG.
 */
package com.draveria.mobile.http

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadFile(val filePath: String, val fileName: String, val fileField: String) {
    companion object {
        val MEDIA_TYPE_PNG = "image/png".toMediaType()
    }

    /**
     * The body reads from the path given, and its type is image/png whatever the file actually
     * contains.
     */
    fun toRequestBody(): RequestBody {
        return File(filePath).asRequestBody(MEDIA_TYPE_PNG)
    }
}
