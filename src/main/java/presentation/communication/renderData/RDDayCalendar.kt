package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * The nested RDDayBlockPlan types must also be serializable for this class to compile.
 */
@Serializable
data class RDDayCalendar(
    val allDay: RDDayBlockPlan.AllDay,
    val blocks: List<RDDayBlockPlan.Block>,
    val allDayIndex: Int,
)
