package serializable

import entity.support.ScheduledItemSubtask
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlinx.serialization.Serializable

/**
 * One flat shape serves every subtask variant. The type field picks the variant, and the other
 * fields default to null so each variant fills only what it uses.
 */
@Serializable
data class ScheduledItemSubtaskSerializable(
        val type: Int,
        val id: String,
        val item: CompletableItemSerializable? = null,
        val state: CompletableItemStateSerializable? = null,
        val completionState: HabitRecordSlotStateSerializable? = null,
        val dueDate: DateTimeDateSerializable? = null,
        val habit: String? = null,
        val completions: Double? = null,
        val actions: List<CompletionActionSerializable>? = null,
) {
    fun stringify(): String = stringify(JSON, serializer(), this)

    /**
     * If a variant's required field is missing, its !! throws NullPointerException. An
     * unrecognised type throws IllegalArgumentException.
     */
    fun toScheduledItemSubtask(): ScheduledItemSubtask {
        return when (type) {
            ScheduledItemSubtask.SubtaskNode.Once::class.intValue -> ScheduledItemSubtask.SubtaskNode.Once(id)
            ScheduledItemSubtask.SubtaskNode.Repeatable::class.intValue -> ScheduledItemSubtask.SubtaskNode.Repeatable(id, state!!.toCompletableItemState())
            // This variant is built without id.
            ScheduledItemSubtask.CompletableItem::class.intValue -> ScheduledItemSubtask.CompletableItem(item!!.toCompletableItem(), dueDate?.toDateTimeDate())
            // Missing actions become an empty list, but completions stays null.
            ScheduledItemSubtask.HabitCompletion::class.intValue -> ScheduledItemSubtask.HabitCompletion(id, habit!!, completions, completionState!!.toHabitRecordSlotState(), actions?.map { it.toCompletionAction() } ?: emptyList())
            ScheduledItemSubtask.SubtaskNode.HabitSubtask::class.intValue -> ScheduledItemSubtask.SubtaskNode.HabitSubtask(id, habit!!, state!!.toCompletableItemState())
            else -> throw IllegalArgumentException("SubtaskSerializable toSubtask with type $type")
        }
    }
}
