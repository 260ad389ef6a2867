/*
 * Serializable week that can be written as JSON and turned back into a DateTimeWeek anchored on
 * its Monday, using either a stored monday or a firstDay.
 */
package serializable

import component.DateTimeWeek
import entity.support.WeekDay
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class DateTimeWeekSerializable(val firstDay: DateTimeDateSerializable? = null, val monday: DateTimeDateSerializable? = null) {

    fun stringify() = JSON.stringify(serializer(), this)

    // Uses monday when present, otherwise derives the week's Monday from firstDay
    fun toDateTimeWeek(): DateTimeWeek {
        val mondayDate: DateTimeDate = (monday?.toDateTimeDate()) ?: run {
            // If monday and firstDay are both null, this !! throws a NullPointerException.
            val date = firstDay!!.toDateTimeDate()
            date.withDayOfWeek(WeekDay.Monday, date.dayOfWeek)
        }
        return DateTimeWeek(monday = mondayDate)
    }
}
