package serializable

import entity.support.getOrEmpty
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Only type, id and title are always required; every other field defaults to null, so an encoded
 * entry may omit whatever its subtype does not use.
 */
@Serializable
data class ScheduledItemSubtaskSnapshotSerializable(
    val type: Int,
    val id: String,
    val title: String,
    val item: CompletableItemSerializable? = null,
    val parentPath: List<SimpleEntitySnapshotSerializable>? = null,
    val state: CompletableItemStateSerializable? = null,
    val completionState: HabitRecordSlotStateSerializable? = null,
    val dueDate: DateTimeDateSerializable? = null,
    val note: RichContentSerializable? = null,
    val comment: RichContentSerializable? = null,
    val order: Double? = null,
    val habit: SimpleEntitySnapshotSerializable? = null,
    val completions: Double? = null,
    val actions: List<CompletionActionSerializable>? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Each branch demands the fields its subtype needs and throws NullPointerException through !!
     * when one is missing; absent optional fields fall back: order to 0.0, comment to empty
     * content, actions to an empty list.
     */
    fun toScheduledItemSubtaskSnapshot(): ScheduledItemSubtaskSnapshot {
        // type holds the int value of the snapshot subclass it was built from
        return when (type) {
            // This subtype reads only item and dueDate; id and title are still required to decode
            // but are dropped here.
            getIntValue(ScheduledItemSubtaskSnapshot.CompletableItem::class) -> {
                ScheduledItemSubtaskSnapshot.CompletableItem(
                    item = item!!.toCompletableItem(),
                    dueDate = dueDate?.toDateTimeDate()
                )
            }
            // The note is required here, unlike comment, which may be absent.
            getIntValue(ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once::class) -> {
                return ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once(
                    id = id,
                    title = title,
                    parentPath = parentPath!!.map { it.toSimpleEntitySnapshot() },
                    state = state!!.toCompletableItemState(),
                    dueDate = dueDate?.toDateTimeDate(),
                    note = note!!.toRichContent(),
                    comment = comment?.toRichContent().getOrEmpty(),
                    order = order ?: 0.0
                )
            }
            getIntValue(ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable::class) -> {
                return ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable(
                    id = id,
                    title = title,
                    parentPath = parentPath!!.map { it.toSimpleEntitySnapshot() },
                    state = state!!.toCompletableItemState(),
                    dueDate = dueDate?.toDateTimeDate(),
                    note = note!!.toRichContent(),
                    comment = comment?.toRichContent().getOrEmpty(),
                    order = order ?: 0.0
                )
            }
            getIntValue(ScheduledItemSubtaskSnapshot.SubtaskNode.Section::class) -> {
                ScheduledItemSubtaskSnapshot.SubtaskNode.Section(
                    id = id,
                    title = title,
                    parentPath = parentPath!!.map { it.toSimpleEntitySnapshot() },
                    order = order ?: 0.0
                )
            }
            // This subtype reads its state from completionState rather than state, and completions
            // stays null when absent.
            getIntValue(ScheduledItemSubtaskSnapshot.HabitCompletion::class) -> {
                ScheduledItemSubtaskSnapshot.HabitCompletion(
                    id = id,
                    habit = habit!!.toSimpleEntitySnapshot(),
                    completions = completions,
                    state = completionState!!.toHabitRecordSlotState(),
                    actions = actions?.map { it.toCompletionAction() } ?: emptyList()
                )
            }
            // This subtype needs the same fields as the other subtasks plus a habit.
            getIntValue(ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask::class) -> {
                ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask(
                    id = id,
                    title = title,
                    parentPath = parentPath!!.map { it.toSimpleEntitySnapshot() },
                    state = state!!.toCompletableItemState(),
                    dueDate = dueDate?.toDateTimeDate(),
                    note = note!!.toRichContent(),
                    comment = comment?.toRichContent().getOrEmpty(),
                    order = order ?: 0.0,
                    habit = habit!!.toSimpleEntitySnapshot()
                )
            }
            else -> {
                // Any type value matching none of the subtypes above fails instead of falling back
                // to a default.
                throw IllegalArgumentException("CalendarSessionSubtaskSnapshotSerializable toCalendarSessionSubtaskSnapshot with type $type")
            }
        }
    }
}
