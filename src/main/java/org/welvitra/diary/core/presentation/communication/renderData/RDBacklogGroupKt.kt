/*
 * Converts a domain BacklogGroup into its RDBacklogGroup counterpart by matching on its subtype.
 * The group's key is converted with toRD or toRDUIItem, and every item is converted with
 * toRDUIScheduledItem.
 */
@file:JvmName("RDBacklogGroupKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.BacklogGroup

/**
 * ByJourney becomes ByThread. A null key gives both a null key and a null swatch, because the
 * swatch is read from that key.
 */
fun BacklogGroup.toRD(): RDBacklogGroup = when (this) {
    is BacklogGroup.ByTarget -> RDBacklogGroup.ByTarget(
        target = target?.toRD(),
        items = items.map { it.toRDUIScheduledItem() }
    )

    is BacklogGroup.ByBlock -> RDBacklogGroup.ByBlock(
        block = block?.toRDUIItem(),
        swatch = block?.swatch?.toRD(),
        items = items.map { it.toRDUIScheduledItem() }
    )

    is BacklogGroup.ByArea -> RDBacklogGroup.ByArea(
        area = area?.toRDUIItem(),
        swatch = area?.swatch?.toRD(),
        items = items.map { it.toRDUIScheduledItem() }
    )

    is BacklogGroup.ByJourney -> RDBacklogGroup.ByThread(
        thread = journey?.toRDUIItem(),
        swatch = journey?.swatch?.toRD(),
        items = items.map { it.toRDUIScheduledItem() }
    )
}
