/*
 * Serializable render-data form of a goal's repeat period: weekly with a start day, monthly, or
 * yearly.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDGoalRepeat {

    @Serializable
    data class Weekly(val weekStart: RDWeekDay): RDGoalRepeat()

    @Serializable
    object Monthly: RDGoalRepeat()

    @Serializable
    object Yearly: RDGoalRepeat()

}
