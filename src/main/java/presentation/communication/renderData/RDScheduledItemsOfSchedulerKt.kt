/*
 * Converts a scheduler's item collection into render data by converting its range, its undated
 * items, and each date key and item list, item by item.
 */
package presentation.communication.renderData

import entity.ui.ScheduledItemsOfScheduler

fun ScheduledItemsOfScheduler.toRD(): RDScheduledItemsOfScheduler {
    val range = this.range.toRD()
    val rdUnknownDateItems = this.unknownDateItems.map { i -> i.toRDUIScheduledItem() }
    // Keys convert first, so if two dates give equal render keys, mapKeys keeps only the last
    // list.
    val rdItems = this.items
        .mapKeys { it.key.toRD() }
        .mapValues { it.value.map { i -> i.toRDUIScheduledItem() } }

    return RDScheduledItemsOfScheduler(
        range = range,
        unknownDateItems = rdUnknownDateItems,
        items = rdItems
    )
}
