/*
 * Stores a calendar session's source as an integer code, where 0 means internal and 1 means
 * external, and converts it back; other codes throw. stringify renders the record as JSON.
 */
package serializable

import entity.support.dateScheduler.ScheduledItemSource
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class CalendarSessionSourceSerializable (
        val type: Int
){
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toCalendarSessionSource(): ScheduledItemSource {
        return when(type) {
            0 -> ScheduledItemSource.INTERNAL
            1 -> ScheduledItemSource.EXTERNAL
            else -> throw IllegalArgumentException()
        }
    }
}
