/*
 * Converts the range, the undated items and the per-date groups separately; mapKeys runs before
 * mapValues, so two domain dates that convert to equal render dates would collapse into a single
 * entry.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.ScheduledDateItemsOfScheduler

fun ScheduledDateItemsOfScheduler.toRD(): RDScheduledDateItemsOfScheduler {
    return RDScheduledDateItemsOfScheduler(
        this.range.toRD(),
        this.unknownDateItems.map { it.toRDUIScheduledDateItem() },
        this.items.mapKeys { it.key.toRD() }.mapValues { it.value.map { scheduledDateItem -> scheduledDateItem.toRDUIScheduledDateItem() } }
    )
}
