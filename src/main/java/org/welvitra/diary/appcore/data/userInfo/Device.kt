/*
 * ObjectBox entity holding one device's sync timestamps in epoch milliseconds and a flag that
 * forces a full sync. It decides between a quick incremental sync and a full one. longId is the
 * database key, and id is a separate string identifier.
 */
package org.welvitra.diary.appcore.data.userInfo

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.appcore.component.DateTimeDate
import org.joda.time.DateTime

@Entity
data class Device(
        @Id var longId: Long = 0,
        var id: String = "",
        var dateLastSync: Long = 0L,
        var dateLastSyncAll: Long = 0L,
        var objectBoxSchema: Int = 1,
        var scheduleToSyncAll: Boolean = false
) {

    // The display name is the part of the id before the last " - "
    val displayName: String get() = if (id.contains(" - ")) id.substring(0, id.lastIndexOf(" - ")) else id

    /**
     * True only when no full sync is flagged and the last sync is newer than two weeks ago. For
     * example, a default dateLastSync of 0 gives false.
     */
    fun needLatestSyncInfo(): Boolean = !scheduleToSyncAll && dateLastSync > DateTime().plusWeeks(-2).millis
    /**
     * Flag first, then DateTimeDate checks: a last sync over two weeks old or a last full sync
     * over thirteen days old.
     */
    fun shouldSyncAll(): Boolean = scheduleToSyncAll
            || DateTimeDate(dateLastSync).isBeforeNoOfWeeks(2)
            || DateTimeDate(dateLastSyncAll).isBeforeNoOfDays(13)
}
