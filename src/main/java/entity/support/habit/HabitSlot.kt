/*
 * A habit slot pairs an optional reminder with a subtask binding and completion actions. The
 * companion reads the legacy string form, where a slot is either a reminder time or NO_REMINDER,
 * and toString writes it back. That form keeps only the time, so the id, title, binding and
 * actions are lost, and parse creates fresh ids.
 */
package entity.support.habit

import entity.TaskReminder
import org.welvitra.diary.core.data.repository.IdGenerator
import serializable.toSerializable
import support.LocalTime
import value.CompletionAction

data class HabitSlot(
    val id: String,
    val title: String?,
    /** Legacy string-encoded slots are parsed into a [TaskReminder.ExactTime];
     *  [NO_REMINDER] parses to the absent case. */
    val reminder: TaskReminder?,
    val subtaskBinding: HabitSlotSubtaskBinding,
    val actions: List<CompletionAction>
) {

    init {
        // A slot whose subtask is chosen at completion may carry no actions, and constructing one
        // with both throws IllegalArgumentException.
        require(
            subtaskBinding !is HabitSlotSubtaskBinding.PickAtCompletion || actions.isEmpty()
        ) { "PickAtCompletion slots cannot have actions" }
    }

    override fun toString(): String {
        // Legacy string encoding: the reminder's local time, or NO_REMINDER when there is none.
        return reminder?.toSerializable()?.time?.toLocalTime()?.asString() ?: NO_REMINDER
    }

    companion object {
        const val NO_REMINDER = "noReminder"
        const val SLOTS_SEPARATOR = "/**/"
        const val FALLBACK_ID_PREFIX = "slot_"

        fun parse(string: String): HabitSlot {
            // Any string other than NO_REMINDER goes to LocalTime.parse as a time of day, giving
            // an exact-time reminder on the same day, with daysBefore 0.
            return if (string == NO_REMINDER) HabitSlot(
                IdGenerator.newId(),
                title = null, reminder = null,
                subtaskBinding = HabitSlotSubtaskBinding.None, actions = emptyList(),
            )
            else HabitSlot(
                IdGenerator.newId(),
                title = null,
                reminder = TaskReminder.ExactTime(
                    id = IdGenerator.newId(),
                    daysBefore = 0,
                    time = LocalTime.parse(string),
                ),
                subtaskBinding = HabitSlotSubtaskBinding.None, actions = emptyList(),
            )
        }

        /** No reminder, no subtask binding, no actions — basic placeholder. */
        fun placeholder(): HabitSlot = HabitSlot(
            id = IdGenerator.newId(),
            title = null,
            reminder = null,
            subtaskBinding = HabitSlotSubtaskBinding.None,
            actions = emptyList(),
        )
    }
}
