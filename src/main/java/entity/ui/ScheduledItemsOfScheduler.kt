/*
 * Bundles a date range with its scheduled items grouped per date, plus a separate list of undated
 * items.
 */
package entity.ui

import entity.support.ui.UIScheduledItem
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate

data class ScheduledItemsOfScheduler(
        val range: DateRange,
        val unknownDateItems: List<UIScheduledItem>,
        val items: Map<DateTimeDate, List<UIScheduledItem>>
)
