/*
 * Builds the consent bar and dialog styling from a JSON object. Hex color strings become Android
 * color ints, and a percentage becomes a fraction. A null object gives null. Otherwise every bar
 * field is filled, with a built-in default standing in for each missing key.
 */
package ai.pams.android.kotlin.consent.models

import android.graphics.Color

import org.json.JSONObject

internal data class StyleConfiguration(
    val backgroundColor: Int,
    val textColor: Int,
    val barBackgroundOpacity: Double,
    val buttonBackgroundColor: Int,
    val buttonTextColor: Int,
    val dialogStyle: ConsentDialogStyleConfiguration?
) {
    companion object {
        /**
         * Missing keys fall back to the defaults passed to optString and optDouble. A color string
         * that is present but cannot be parsed makes Color.parseColor throw
         * IllegalArgumentException, and that exception is not caught here.
         */
        fun parse(json: JSONObject?): StyleConfiguration? {
            if (json == null) return null
            val bgColor = json.optString("bar_background_color", "#000000")
            val textColor = json.optString("bar_text_color", "#000000")
            // Opacity is given as a percentage; stored as a 0..1 fraction
            val barBgOpacity = json.optDouble("bar_background_opacity_percentage", 100.0) / 100.0

            val bBtnColor = json.optString("button_background_color", "#FFFFFF")
            val bBtnTextColor = json.optString("button_text_color", "#000000")
            val consentDetail = json.optJSONObject("consent_detail")
            // The dialog style is built only when a consent_detail object is present. Otherwise
            // dialogStyle stays null while the bar colors are still parsed and returned.
            val dialogStyle = consentDetail?.let {
                val icon = consentDetail.optString("popup_main_icon")
                val primaryColor = consentDetail.optString("primary_color", "#FFFFFF")
                val secondaryColor = consentDetail.optString("secondary_color", "#5C5C5C")
                val buttonTextColor = consentDetail.optString("button_text_color", "#000000")
                val textColor = consentDetail.optString("text_color", "#000000")
                ConsentDialogStyleConfiguration(
                    popupMainIcon = icon,
                    primaryColor = Color.parseColor(primaryColor),
                    secondaryColor = Color.parseColor(secondaryColor),
                    buttonTextColor = Color.parseColor(buttonTextColor),
                    textColor = Color.parseColor(textColor)
                )
            }
            return StyleConfiguration(
                backgroundColor = Color.parseColor(bgColor),
                textColor = Color.parseColor(textColor),
                barBackgroundOpacity = barBgOpacity,
                buttonBackgroundColor = Color.parseColor(bBtnColor),
                buttonTextColor = Color.parseColor(bBtnTextColor),
                dialogStyle = dialogStyle
            )
        }
    }
}
