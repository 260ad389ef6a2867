/*
 * Serializable sync record for one device. needLatestSyncInfo and shouldSyncAll decide between
 * fetching only recent sync info and a full resync. toUpdateMap exports all five fields keyed by
 * property name.
 */
package org.welvitra.diary.core.entity

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.DateTimeDate
import org.joda.time.DateTime

@Serializable
data class Device(
        var id: String = "empty",
        var dateLastSync: Long = 0,
        var dateLastSyncAll: Long = 0,
        var objectBoxSchema: Int = 3,
        var scheduleToSyncAll: Boolean = false
) {

    // The id without its last " - " suffix
    val displayName: String
        get() {
            return if (id.contains(" - ")) id.substring(0, id.lastIndexOf(" - ")) else id
        }

    fun isValid(): Boolean {
        // The default id "empty" counts as invalid, the same as an empty string.
        return id.isNotEmpty() && id != "empty"
    }

    fun needLatestSyncInfo(): Boolean {
        if (!scheduleToSyncAll) {
            // The cutoff is now minus two weeks. A last sync ten days ago is after it, so the
            // result is true, while the default dateLastSync of 0 gives false.
            val time = DateTime().plusWeeks(-MAX_NUMBER_OF_WEEKS_SINCE_LAST_SYNC)
            return dateLastSync > time.millis
        }
        return false
    }

    fun shouldSyncAll(): Boolean {
        // A full sync is due if one was scheduled or if DateTimeDate judges either timestamp past
        // its limit: two weeks for dateLastSync, 13 days for dateLastSyncAll.
        return scheduleToSyncAll ||
                DateTimeDate(dateLastSync).isBeforeNoOfWeeks(MAX_NUMBER_OF_WEEKS_SINCE_LAST_SYNC) ||
                DateTimeDate(dateLastSyncAll).isBeforeNoOfDays(MAX_NUMBER_OF_DAYS_SINCE_LAST_SYNC_ALL)
    }

    fun toUpdateMap(): Map<String, Any> {
        return hashMapOf(
                "id" to id,
                "dateLastSync" to dateLastSync,
                "dateLastSyncAll" to dateLastSyncAll,
                "objectBoxSchema" to objectBoxSchema,
                "scheduleToSyncAll" to scheduleToSyncAll
        )
    }

    companion object {
        const val MAX_NUMBER_OF_WEEKS_SINCE_LAST_SYNC = 2
        const val MAX_NUMBER_OF_DAYS_SINCE_LAST_SYNC_ALL = 13
    }
}
