/*
 * Render data for grouped backlog items. Each subclass pairs an optional grouping key (target,
 * block, area or thread) with the scheduled items in that group. The block, area and thread
 * variants also carry an optional swatch.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * items is declared open so each data class can override it as a constructor property, which puts
 * it into that class's equals, hashCode and copy.
 */
sealed class RDBacklogGroup(
    open val items: List<RDUIScheduledItem>
) {
    data class ByTarget(
        val target: RDSchedulingTarget?,
        override val items: List<RDUIScheduledItem>
    ) : RDBacklogGroup(items)

    data class ByBlock(
        val block: RDUIItem.Valid?,
        val swatch: RDSwatch?,
        override val items: List<RDUIScheduledItem>
    ) : RDBacklogGroup(items)

    data class ByArea(
        val area: RDUIItem.Valid?,
        val swatch: RDSwatch?,
        override val items: List<RDUIScheduledItem>
    ) : RDBacklogGroup(items)

    data class ByThread(
        val thread: RDUIItem.Valid?,
        val swatch: RDSwatch?,
        override val items: List<RDUIScheduledItem>
    ) : RDBacklogGroup(items)
}
