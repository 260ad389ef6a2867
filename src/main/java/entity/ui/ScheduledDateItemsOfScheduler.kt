/*
 * Immutable value grouping a DateRange with a separate item list and a map of items keyed by
 * DateTimeDate.
 */
package entity.ui

import entity.support.ui.UIScheduledDateItem
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate

data class ScheduledDateItemsOfScheduler(
    val range: DateRange,
    val unknownDateItems: List<UIScheduledDateItem>,
    val items: Map<DateTimeDate, List<UIScheduledDateItem>>
)
