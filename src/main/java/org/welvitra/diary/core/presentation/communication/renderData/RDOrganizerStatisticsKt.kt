/*
 * Builds organizer statistics render data; the record count's toRD result is cast to ItemCount, so
 * any other statistics kind throws.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.OrganizerStatistics
import entity.support.toUIItem

fun OrganizerStatistics.toRD(): RDOrganizerStatistics {
    return RDOrganizerStatistics(
            organizer = organizer.toUIItem().toRDUIItemValid(),
            recordsCount = recordsCount.toRD() as RDStatisticsValue.ItemCount
    )
}
