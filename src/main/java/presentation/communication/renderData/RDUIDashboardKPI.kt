/*
 * Describes, as a serializable sealed hierarchy, which KPI a dashboard renders: one tied to an
 * objective item (its KPI info or its subtasks) or a standalone KPI with an optional past range.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIDashboardKPI {
    @Serializable
    sealed class FromObjective: RDUIDashboardKPI() {
        abstract val objective: RDUIItem

        @Serializable
        data class KPIInfo(
            override val objective: RDUIItem,
            val kpiId: String,
            val info: RDUIKPIInfo?,
        ) : FromObjective()

        @Serializable
        data class Subtasks(
            override val objective: RDUIItem,
        ) : FromObjective()
    }

    /**
     * The null default makes range optional when kotlinx.serialization decodes a Standalone.
     */
    @Serializable
    data class Standalone(
        val info: RDUIKPIInfo,
        val range: RDDynamicRange.Past? = null,
    ): RDUIDashboardKPI()
}
