package com.draveria.mobile.utilities

import org.threeten.bp.DateTimeException
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/**
 * The server sends and takes dates as GMT+0 text such as "2020-08-08 12:16:25 +0000"; the UI shows
 * them in the device's time zone.
 */
object DateUtils {
    private val SERVER_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val UI_DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    /**
     * Returned for a missing or unreadable date, so such a date counts as long past.
     */
    private val UNKNOWN_DATE: LocalDateTime = LocalDateTime.of(1970, 1, 1, 0, 0)

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" (any offset text after it is ignored, the time being GMT+0), an
     * ISO "yyyy-MM-ddTHH:mm:ss..." or a bare "yyyy-MM-dd", and converts it to local time.
     */
    fun convertGMT0StringToLocalDateTime(dateString: String?): LocalDateTime {
        val text = dateString?.trim()?.replace('T', ' ') ?: return UNKNOWN_DATE
        return try {
            val gmt0 = if (text.length >= 19) {
                LocalDateTime.parse(text.substring(0, 19), SERVER_FORMAT)
            } else {
                LocalDate.parse(text.take(10)).atStartOfDay()
            }
            gmt0.atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        } catch (e: DateTimeException) {
            UNKNOWN_DATE
        }
    }

    /**
     * Local midnight of date as GMT+0 server text; convertGMT0StringToLocalDateTime gives the same
     * day back.
     */
    fun localDateToServerFormat(date: LocalDate): String {
        val gmt0 = date.atStartOfDay(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
        return gmt0.toLocalDateTime().format(SERVER_FORMAT) + " +0000"
    }

    fun toDateStringForUI(date: LocalDate): String = date.format(UI_DATE_FORMAT)

    fun toDateStringForUI(dateTime: LocalDateTime): String = dateTime.format(UI_DATE_FORMAT)

    fun now(): LocalDateTime = LocalDateTime.now()

    /**
     * Formats a duration in milliseconds, e.g. 900000 with "mm:ss" gives "15:00".
     */
    fun timeStampToTimeString(timestamp: Long, pattern: String): String {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneOffset.UTC)
            .format(DateTimeFormatter.ofPattern(pattern))
    }
}
