/*
 * Holds an English and a Thai string and returns the preferred one, falling back to the other,
 * then to an empty string.
 */
package ai.pams.android.kotlin.consent.models

internal data class Text(
    val en: String?,
    val th: String?
) {
    fun get(prefer: LocaleText): String {
        when(prefer){
            LocaleText.En -> if(this.en != null) return this.en else return this.th ?: ""
            LocaleText.Th -> if(this.th != null) return this.th else return this.en ?: ""
            else -> return ""
        }
    }
}
