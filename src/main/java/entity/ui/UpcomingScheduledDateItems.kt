/*
 * Bundles a date range with scheduled items split into undated ones and dated ones.
 */
package entity.ui

import entity.support.ui.UIScheduledDateItem

import org.welvitra.diary.core.component.DateRange

data class UpcomingScheduledDateItems(
    val range: DateRange,
    val unknownDateItems: List<UIScheduledDateItem>,
    val items: List<UIScheduledDateItem>
)
