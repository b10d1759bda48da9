package com.draveria.mobile.utilities

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/**
 * Draws Code 128 barcodes (member card numbers, voucher codes) with ZXing.
 */
object Barcode {
    /**
     * Puts a barcode of text into imageView. width and height are the bitmap size in pixels;
     * ZXing widens it when the code needs more room.
     */
    fun generateBarcode(text: String, imageView: ImageView, width: Int = 600, height: Int = 150) {
        val matrix = MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, width, height)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
        imageView.setImageBitmap(bitmap)
    }
}
