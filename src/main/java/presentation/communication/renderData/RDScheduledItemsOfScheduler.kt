/*
 * Holds scheduler items for rendering: a date range, undated items and items grouped by date.
 */
package presentation.communication.renderData

data class RDScheduledItemsOfScheduler(
    val range: RDDateRange,
    val unknownDateItems: List<RDUIScheduledItem>,
    val items: Map<RDDateTimeDate, List<RDUIScheduledItem>>,
)
