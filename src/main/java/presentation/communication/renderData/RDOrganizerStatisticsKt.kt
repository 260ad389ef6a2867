/*
 * Converts OrganizerStatistics into render data, turning the organizer into a valid UI item via
 * toUIItem and then toRDUIItemValid.
 */
@file:JvmName("RDOrganizerStatisticsKt")

package presentation.communication.renderData

import business.data.statistics.OrganizerStatistics
import entity.support.toUIItem

fun OrganizerStatistics.toRD() = RDOrganizerStatistics(
    organizer = organizer.toUIItem().toRDUIItemValid(),
    recordsCount = recordsCount.toRD() as RDStatisticsValue.ItemCount
)
