/*
 * Carries a day-completion goal and its effective-from date, converting the domain snapshot field
 * by field into render data.
 */
package presentation.communication.renderData

import entity.support.snapshot.DayGoalSnapshot
import kotlinx.serialization.Serializable

@Serializable
data class RDDayGoalSnapshot(
    val effectiveFrom: RDDateTimeDate,
    val goal: RDDayCompletionsGoal
)

fun DayGoalSnapshot.toRD(): RDDayGoalSnapshot =
    RDDayGoalSnapshot(effectiveFrom = this.effectiveFrom.toRD(), goal = this.goal.toRD())
