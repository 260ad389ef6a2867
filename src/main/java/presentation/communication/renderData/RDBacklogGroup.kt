/*
 * Sealed render-data hierarchy for backlog groups: each of four variants holds its scheduled items
 * and a nullable grouping key, and the block, area and journey variants also carry a swatch.
 */
package presentation.communication.renderData

// ---------- Backlog groups (RD) ----------

sealed class RDBacklogGroup(open val items: List<RDUIScheduledItem>) {
    data class ByTarget(val target: RDSchedulingTarget?, override val items: List<RDUIScheduledItem>)
        : RDBacklogGroup(items)

    data class ByBlock(
        val block: RDUIItem.Valid?, val swatch: RDSwatch?,
        override val items: List<RDUIScheduledItem>
    ) : RDBacklogGroup(items)

    data class ByArea(
        val area: RDUIItem.Valid?, val swatch: RDSwatch?,
        override val items: List<RDUIScheduledItem>
    ) : RDBacklogGroup(items)

    data class ByJourney(
        val journey: RDUIItem.Valid?, val swatch: RDSwatch?,
        override val items: List<RDUIScheduledItem>
    ) : RDBacklogGroup(items)
}
