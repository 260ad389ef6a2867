package entity

import entity.support.Item
import entity.support.calendarPin.CalendarItemState
import org.welvitra.diary.core.component.DateTimeDate

/**
 * An item pinned to a date, of the generation before DayItem (stored as "calendarPins"):
 * data/storingEntity/CalendarPin.kt reads and writes it.
 */
data class CalendarPin(
    override val id: String,
    override val metaData: EntityMetaData,
    val title: String,
    val item: Item<Entity>,
    val date: DateTimeDate,
    val state: CalendarItemState
) : Entity
