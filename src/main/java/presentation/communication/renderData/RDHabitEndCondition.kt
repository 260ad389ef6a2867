/*
 * Closed, serializable set of habit end conditions for render data, where a variant carries a
 * count or a date only if its condition needs one.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDHabitEndCondition {
    @Serializable data object Manual : RDHabitEndCondition()
    @Serializable data class BySuccessDays(val count: Int) : RDHabitEndCondition()
    /**
     * Unlike BySuccessDays, this count is a Double and can hold fractional values.
     */
    @Serializable data class ByCompletions(val count: Double) : RDHabitEndCondition()
    @Serializable data class ByDate(val date: RDDateTimeDate) : RDHabitEndCondition()
    @Serializable data object AllKPIsReached : RDHabitEndCondition()
}
