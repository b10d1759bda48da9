/*
 * Static helpers for formatting prices and HTML text, loading images into ImageViews through
 * Picasso with default drawables, showing alert and confirm dialogs, reacting to server error
 * codes, and preparing profile photos. Everything sits in the companion object and no state is
 * shared between calls. The photo helpers can be chained: cropImageCenter makes a 400 by 400
 * square, saveImageToExternalStorage writes it as a PNG in the cache directory and returns a Uri
 * built from the file path, and loadPhotoFromFile reads that path back through uri.path.
 */
package com.draveria.mobile.utilities

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.justinnguyenme.base64image.Base64Image
import com.draveria.mobile.R
import com.draveria.mobile.databinding.ConfirmDialogBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.views.language.LanguageActivity
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.util.UUID
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class Helper {
    companion object {

        fun addCommaToPriceString(price: String?): String {
            // Null or non-numeric input formats as 0. The pattern groups thousands and keeps at
            // most four decimals, so "1234567.891" gives "1,234,567.891" and "2.50" gives "2.5".
            // Separators come from the default locale.
            val balance = price?.toDoubleOrNull() ?: 0
            val formatter = DecimalFormat("#,###.####")
            val result = formatter.format(balance)
            return result
        }

        fun loadProfilePhoto(url: String, imageView: ImageView) {
            // Cancelling first stops an earlier request for this reused view from finishing later
            // and overwriting the new image or the default avatar.
            Picasso.get().cancelRequest(imageView)
            if (url == "") {
                imageView.setImageResource(R.drawable.default_avatar)
                return
            }

            Picasso.get()
                .load(replaceHttpWithHttps(url))
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(imageView)
        }

        fun loadPhoto(url: String?, imageView: ImageView, cornerRadius: Int = 0) {
            Picasso.get().cancelRequest(imageView)
            // Elvis binds tighter than ==, so both a null and an empty url show the default image
            // without a network request.
            if (url ?: "" == "") {
                imageView.setImageResource(R.drawable.default_image)
                return
            }

            // A radius of zero or less loads the image unrounded. A larger radius rounds all four
            // corners by that many pixels, with no margin.
            if (cornerRadius <= 0) {
                Picasso.get()
                    .load(replaceHttpWithHttps(url ?: ""))
                    .fit()
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(imageView)
            } else
                Picasso.get()
                    .load(replaceHttpWithHttps(url ?: ""))
                    .fit()
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .transform(
                        RoundedCornersTransformation(
                            cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                    .into(imageView)
        }

        fun loadPhotoFromFile(uri: Uri, imageView: ImageView) {
            // A null path becomes an empty path. The image is scaled down to fit within 400 by
            // 400, keeping its aspect ratio, and the avatar is shown while loading and on error.
            val photoFile = File(uri.path ?: "")
            Picasso.get().cancelRequest(imageView)
            Picasso.get().load(photoFile)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .resize(400, 400)
                .centerInside()
                .into(imageView)
        }

        fun replaceHttpWithHttps(url: String): String {
            val httpHeader = "http://"
            var result = ""
            if (url.startsWith(httpHeader, true)) {
                val startIndex = httpHeader.length
                val newProtoPart = "https://"
                result = newProtoPart + url.substring(startIndex, url.length)
            } else {
                result = url
            }
            return result
        }

        fun alert(context: Context, title: String?, message: String?, callback: () -> Unit) {
            val builder = AlertDialog.Builder(context)
            // The dialog cannot be cancelled, so it closes only through OK, which runs the
            // callback before dismissing.
            builder.setCancelable(false)
            builder.setTitle(title ?: "")
            builder.setMessage(message ?: "")
            builder.setPositiveButton("OK") { dialog, which ->
                callback()
                dialog.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        }


        fun confirmDialog(
            context: Context,
            title: String?,
            message: String?,
            okButtonTitle: String? = null,
            callback: (Boolean) -> Unit
        ) {
            val dialog = Dialog(context)
            // The context must be an AppCompatActivity or this cast throws. The dialog width is
            // 90% of the window's decor view, and it is applied after show().
            val width = (context as AppCompatActivity).window.decorView.width * 0.9
            val binding =
                ConfirmDialogBinding.inflate(context.layoutInflater)
            dialog.setContentView(binding.root)
            dialog.window?.setBackgroundDrawable(context.getDrawable(R.drawable.white_rounded_bg))
            binding.confirmBtn.setOnClickListener {
                callback(true)
                dialog.dismiss()
            }
            binding.cancelBtn.setOnClickListener {
                callback(false)
                dialog.dismiss()
            }
            // Back press and outside touches report false, like Cancel. The buttons close the
            // dialog with dismiss(), which does not fire this listener, so each path reports once.
            dialog.setOnCancelListener {
                callback(false)
            }
            if (okButtonTitle != null)
                binding.confirmBtn.text = okButtonTitle
            binding.titleTextviewDialog.text = title
            binding.descriptionTextviewDialog.text = message
            dialog.show()
            dialog.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Logs the user out on UNAUTHORIZED, shows the message for the other known error codes
        fun handleErrorCode(context: Context, errormodel: ResponseErrorModel?) {
            // A null model or any other code does nothing, and UNAUTHORIZED also does nothing when
            // the context is not an activity.
            when (errormodel?.errorCode) {
                "UNAUTHORIZED" -> {
                    if (context is AppCompatActivity) {
                        val injector = Injector.getInjector(context)
                        // The logged-out mode is saved before LanguageActivity starts.
                        // finishAffinity then closes this activity and those below it in the task,
                        // so Back cannot return to logged-in screens.
                        injector.localRepository.saveAuthenMode(EnumUtils.UserAuthMode.LOGGED_OUT)
                        val intent = Intent(context, LanguageActivity::class.java)
                        context.startActivity(intent)
                        context.finishAffinity()
                    }
                }
                "ALERT", "FAIL", "CONNECTION_ERROR" -> {
                    alert(context, "", errormodel?.errorMessage) { }
                }
            }
        }

        private fun makeRequestCameraPermission(context: Context) {
            if (context !is AppCompatActivity) return
            val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
            context.requestPermissions(permissions, 20)
        }

        fun cropImageCenter(bitmap: Bitmap?): Bitmap? {
            if (bitmap == null) return null
            // Wide or square bitmaps lose equal strips on the left and right, and tall ones lose
            // them at the top and bottom. For example, 1000x600 crops a 600 square starting at x =
            // 500 - 300 = 200, which is then scaled to 400x400 without filtering.
            val cropped: Bitmap = if (bitmap.width >= bitmap.height) {
                Bitmap.createBitmap(
                    bitmap,
                    bitmap.width / 2 - bitmap.height / 2,
                    0,
                    bitmap.height,
                    bitmap.height
                )
            } else {
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    bitmap.height / 2 - bitmap.width / 2,
                    bitmap.width,
                    bitmap.width
                )
            }
            val scaled = Bitmap.createScaledBitmap(cropped, 400, 400, false)
            return scaled
        }

        fun saveImageToExternalStorage(context: Context, bitmap: Bitmap): Uri? {
            // The random UUID name means each call creates a new file in the app's cache
            // directory. PNG is lossless, so the quality value 100 has no effect. An IOException
            // yields null.
            val file: File = File(context.cacheDir, "profile_" + UUID.randomUUID() + ".png")
            try {
                val stream: OutputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            // The Uri holds the bare absolute path with no file scheme, which is the form
            // loadPhotoFromFile expects.
            return Uri.parse(file.absolutePath)
        }

        fun bitmapToString(bitmap: Bitmap, callback: (result: String) -> Unit) {
            // The encoded text is delivered only through the callback, and this function itself
            // returns Unit.
            return Base64Image.getInstance().encode(bitmap) { result -> callback(result) }
        }

        fun removeHTML(text: String?): String? {
            // This removes anything between angle brackets, so "<b>Hi</b>" becomes "Hi". Entities
            // such as &amp; remain. Null passes through.
            return text?.replace("\\<[^>]*>".toRegex(), "");
        }

        fun setHTMLTextToTextView(textView: TextView, text: String) {
            // The flag-taking Html.fromHtml exists from API 24 (N). Older devices use HtmlCompat
            // in legacy mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            } else {
                textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }

        fun loadPhotoFromResource(resId: Int, imageView: ImageView, cornerRadius: Int = 0) {
            Picasso.get().cancelRequest(imageView)
            // Without rounding, no placeholder is set and only the error drawable applies. With
            // rounding, the default image also shows while loading.
            if (cornerRadius <= 0) {
                Picasso.get()
                    .load(resId)
                    .fit()
                    .error(R.drawable.default_image)
                    .into(imageView)
            } else
                Picasso.get()
                    .load(resId)
                    .fit()
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .transform(
                        RoundedCornersTransformation(
                            cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                    .into(imageView)
        }
    }

}
