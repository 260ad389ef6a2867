/*
 * Pairs an Organizer with an item count of its records.
 */
package business.data.statistics

import entity.Organizer

data class OrganizerStatistics(
        val organizer: Organizer,
        val recordsCount: StatisticsValue.ItemCount
)
