/*
 * Render data that pairs an organizer's valid UI item with its record count.
 */
package presentation.communication.renderData

data class RDOrganizerStatistics(
    val organizer: RDUIItem.Valid,
    val recordsCount: RDStatisticsValue.ItemCount
)
