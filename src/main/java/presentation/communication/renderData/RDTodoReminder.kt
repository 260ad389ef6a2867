package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, each sealed subtype also needs its own annotation to be encoded
 * polymorphically.
 */
@Serializable
sealed class RDTodoReminder{
    @Serializable
    object OneTime: RDTodoReminder()

    @Serializable
    data class MinutesBefore(
        val minutes: Int
    ): RDTodoReminder()

    @Serializable
    data class HoursBefore(
        val hours: Int
    ): RDTodoReminder()

    @Serializable
    data class DaysBefore(
        val days: Int
    ) : RDTodoReminder()

}
