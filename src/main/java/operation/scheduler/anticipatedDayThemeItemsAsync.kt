/*
 * Returns the anticipated day-theme items grouped by date, or an empty map when the range ends
 * before today.
 */
package operation.scheduler

import entity.ScheduledItem
import org.welvitra.diary.core.component.DateTimeDate

suspend fun GetScheduledItemsOfRange.anticipatedDayThemeItemsAsync(): Map<DateTimeDate, List<ScheduledItem.DayTheme>> {
    if (range.to.isBeforeToday) return mapOf()
    return anticipatedDayThemeItems()
}
