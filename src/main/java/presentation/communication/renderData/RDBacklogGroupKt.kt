/*
 * Converts each domain BacklogGroup variant into its same-named RDBacklogGroup variant: the key
 * becomes a UI item, the swatch is read from that key, and every item is mapped.
 */
@file:JvmName("RDBacklogGroupKt")

package presentation.communication.renderData

import entity.support.dateScheduler.BacklogGroup

fun BacklogGroup.toRD(): RDBacklogGroup = when (this) {
    is BacklogGroup.ByTarget -> RDBacklogGroup.ByTarget(
        this.target?.toRD(),
        this.items.map { it.toRDUIScheduledItem() }
    )

    is BacklogGroup.ByBlock -> RDBacklogGroup.ByBlock(
        block = this.block?.toRDUIItem(),
        swatch = this.block?.swatch?.toRD(),
        items = this.items.map { it.toRDUIScheduledItem() }
    )

    is BacklogGroup.ByArea -> RDBacklogGroup.ByArea(
        area = this.area?.toRDUIItem(),
        swatch = this.area?.swatch?.toRD(),
        items = this.items.map { it.toRDUIScheduledItem() }
    )

    is BacklogGroup.ByJourney -> RDBacklogGroup.ByJourney(
        journey = this.journey?.toRDUIItem(),
        swatch = this.journey?.swatch?.toRD(),
        items = this.items.map { it.toRDUIScheduledItem() }
    )
}
