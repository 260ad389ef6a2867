package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed, so kotlinx.serialization records a type discriminator naming the stored variant.
 */
@Serializable
sealed class RDDayCompletionsGoal {
    @Serializable
    data object None : RDDayCompletionsGoal()

    @Serializable
    data class Constant(
        val goal: Int,
    ) : RDDayCompletionsGoal()

    @Serializable
    data class ByDayOfWeek(
        val perDay: List<RDWeekDayGoal>,
    ) : RDDayCompletionsGoal()
}
