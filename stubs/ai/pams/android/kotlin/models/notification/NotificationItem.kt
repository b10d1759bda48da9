// Stand-in for the PAM SDK's NotificationItem (the SDK is not served): one push of the inbox.
package ai.pams.android.kotlin.models.notification

import org.threeten.bp.LocalDateTime

data class NotificationItem(
    val deliverId: String?,
    val title: String?,
    val description: String?,
    val date: LocalDateTime?,
    val url: String?,
    val thumbnailUrl: String?,
    val pixel: String?,
    val flex: String?,
    val isOpen: Boolean?,
)
