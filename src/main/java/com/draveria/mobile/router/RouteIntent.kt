package com.draveria.mobile.router

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

interface RouteIntent {
    val path: String
    fun run(activity: AppCompatActivity, uri: Uri, param: Map<String, String>?)
}
