/*
 * Holds a habit slot in a serializable form where every field has a default, so missing fields
 * still decode. It can turn itself into JSON text or back into a HabitSlot.
 */
package serializable

import entity.support.habit.HabitSlot
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.repository.IdGenerator

@Serializable
data class HabitSlotSerializable(
        val reminder: TaskReminderSerializable? = null,
        val id: String = "",
        val title: String? = null,
        val subtaskBinding: HabitSlotSubtaskBindingSerializable = HabitSlotSubtaskBindingSerializable(),
        val actions: List<CompletionActionSerializable> = listOf()
) {
    /**
     * Encodes this instance through the shared JSON component, using the serializer generated for
     * this class.
     */
    fun stringify() = JSON.stringify(serializer(), this)

    /**
     * An empty id is replaced by a fresh IdGenerator id. An empty id is also the default when no
     * id was stored. Nested values convert through their own methods, and a null reminder stays
     * null.
     */
    fun toHabitSlot() = HabitSlot(
            id = if (id.isEmpty()) IdGenerator.newId() else id,
            title = title,
            reminder = reminder?.toTaskReminder(),
            subtaskBinding = subtaskBinding.toHabitSlotSubtaskBinding(),
            actions = actions.map { it.toCompletionAction() }
    )

}
