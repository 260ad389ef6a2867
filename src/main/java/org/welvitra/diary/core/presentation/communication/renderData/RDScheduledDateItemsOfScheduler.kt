/*
 * Holds one scheduler's items for a date range, split into undated items and per-date lists.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDScheduledDateItemsOfScheduler(
    val range: RDDateRange,
    val unknownDateItems: List<RDUIScheduledDateItem>,
    val items: Map<RDDateTimeDate, List<RDUIScheduledDateItem>>
)
