/*
 * Converts a scheduler's item listing into render data, mapping the range, the items with no known
 * date, and each date's item list through their own conversions.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.ScheduledItemsOfScheduler

data class RDScheduledItemsOfScheduler(
    val range: RDDateRange,
    val unknownDateItems:  List<RDUIScheduledItem>,
    val items: Map<RDDateTimeDate, List<RDUIScheduledItem>>
)

fun ScheduledItemsOfScheduler.toRD(): RDScheduledItemsOfScheduler {
    val rangeRD = range.toRD()
    val unknownDateItemsRD = unknownDateItems.map { it.toRDUIScheduledItem() }
    /**
     * Keys and values are mapped in separate passes; if two dates convert to equal keys, mapKeys
     * keeps the later entry.
     */
    val itemsRD = items.mapKeys { it.key.toRD() }.mapValues { it.value.map { it.toRDUIScheduledItem() } }
    return RDScheduledItemsOfScheduler(rangeRD, unknownDateItemsRD, itemsRD)
}
