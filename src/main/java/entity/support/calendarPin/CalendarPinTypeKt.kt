/*
 * Chooses how the id of a new calendar pin is built from its type.
 */
package entity.support.calendarPin

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.repository.IdGenerator
import utils.appendWithDate

fun CalendarPinType.newId(
    repeat: String?,
    date: DateTimeDate
): String {
    // Custom pins always get a generated id. Other types derive the id from repeat and the date
    // when repeat is non-null, and otherwise fall back to a generated id.
    return when (this) {
        CalendarPinType.Persisted.Custom -> IdGenerator.newId()
        else -> repeat?.appendWithDate(date) ?: IdGenerator.newId()
    }
}
