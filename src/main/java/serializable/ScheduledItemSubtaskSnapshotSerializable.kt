/*
 * Converts between the ScheduledItemSubtaskSnapshot subtypes and one flat kotlinx.serialization
 * record, in both directions. Encoding branches on the runtime subtype, stores an integer code
 * from KClass.getIntValue and fills only the fields that subtype has, leaving the rest null.
 * Decoding reads that code back through the same mapping and rebuilds the matching subtype from
 * the fields it expects. Both directions depend on that one code table, so a code must never be
 * reused or renumbered.
 */
package serializable

import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import kotlin.reflect.KClass
import entity.support.orEmpty
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * The when must cover every snapshot subtype, because each branch picks both the type code and
 * which optional record fields get written.
 */
fun ScheduledItemSubtaskSnapshot.toSerializable() : ScheduledItemSubtaskSnapshotSerializable {
    return when (this) {
        is ScheduledItemSubtaskSnapshot.CompletableItem -> {
            // The record requires id and title for every type, so they are written here too. The
            // decoding branch for this code rebuilds the item only from item and dueDate.
            ScheduledItemSubtaskSnapshotSerializable(
                type = ScheduledItemSubtaskSnapshot.CompletableItem::class.getIntValue(),
                item = item.toSerializable(),
                id = id,
                title = title,
                dueDate = dueDate?.toSerializable()
            )
        }
        is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once -> {
            // Once, Repeatable and HabitSubtask write the same field set, and HabitSubtask also
            // adds habit. Note and comment are always written for these three, and the decoder
            // relies on note being present.
            ScheduledItemSubtaskSnapshotSerializable(
                    type = ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once::class.getIntValue(),
                    id = id,
                    title = title,
                    parentPath = parentPath.map { it.toSerializable() },
                    state = state.toSerializable(),
                    dueDate = dueDate?.toSerializable(),
                    note = note.toSerializable(),
                    comment = comment.toSerializable(),
                    order = order
            )
        }
        is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable -> {
            ScheduledItemSubtaskSnapshotSerializable(
                    type = ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable::class.getIntValue(),
                    id = id,
                    title = title,
                    parentPath = parentPath.map { it.toSerializable() },
                    state = state.toSerializable(),
                    dueDate = dueDate?.toSerializable(),
                    note = note.toSerializable(),
                    comment = comment.toSerializable(),
                    order = order
            )
        }
        is ScheduledItemSubtaskSnapshot.SubtaskNode.Section -> {
            // A section carries no state, due date, note or comment, only id, title, its place in
            // the tree and its order.
            ScheduledItemSubtaskSnapshotSerializable(
                    type = ScheduledItemSubtaskSnapshot.SubtaskNode.Section::class.getIntValue(),
                    id = id,
                    title = title,
                    parentPath = parentPath.map { it.toSerializable() },
                    order = order
            )
        }
        is ScheduledItemSubtaskSnapshot.HabitCompletion -> {
            // Habit state goes into completionState, and no parentPath or order is written for habit
            // completions.
            ScheduledItemSubtaskSnapshotSerializable(
                    type = ScheduledItemSubtaskSnapshot.HabitCompletion::class.getIntValue(),
                    id = id,
                    title = title,
                    habit = habit.toSerializable(),
                    completionState = state.toSerializable(),
                    completions = completions,
                    actions = actions.map { it.toSerializable() }
            )
        }
        is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask -> {
            // This is the only subtask kind that writes habit alongside the usual subtask fields.
            ScheduledItemSubtaskSnapshotSerializable(
                    type = ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask::class.getIntValue(),
                    id = id,
                    title = title,
                    parentPath = parentPath.map { it.toSerializable() },
                    state = state.toSerializable(),
                    dueDate = dueDate?.toSerializable(),
                    note = note.toSerializable(),
                    comment = comment.toSerializable(),
                    order = order,
                    habit = habit.toSerializable()
            )
        }
    }
}

/**
 * Uses the exact runtime class, so an instance of Section yields 3. A class that is not listed in
 * the table throws.
 */
fun ScheduledItemSubtaskSnapshot.getIntValue(): Int {
    return javaClass.kotlin.getIntValue()
}

// Type code written to the serialized form
fun <T : ScheduledItemSubtaskSnapshot> KClass<T>.getIntValue(): Int {
    // Matches by KClass equality, not by an is-check, so only the six listed classes have codes.
    // Anything else throws IllegalArgumentException with no message.
    return when (this) {
        // These numbers end up in the serialized data, and the decoder maps them back through this
        // same table. Changing one would make records that were already encoded decode as another
        // subtype or fail.
        ScheduledItemSubtaskSnapshot.CompletableItem::class -> 0
        ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once::class -> 1
        ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable::class -> 2
        ScheduledItemSubtaskSnapshot.SubtaskNode.Section::class -> 3
        ScheduledItemSubtaskSnapshot.HabitCompletion::class -> 4
        ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask::class -> 5
        else -> throw IllegalArgumentException()
    }
}

/**
 * Every field beyond type, id and title defaults to null. When decoding, kotlinx.serialization
 * fills a missing key with that default, so one class can hold any subtype.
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
    /**
     * Encodes with this class's generated serializer through the project's JSON component. The
     * result is the text form that the decoding path reads back.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Fields the chosen subtype needs are read with !!, so a record missing one of them throws
     * NullPointerException. Missing optional parts get fallbacks: comment becomes empty through
     * orEmpty, order becomes 0.0, actions becomes an empty list, and dueDate stays null.
     */
    fun toScheduledItemSubtaskSnapshot(): ScheduledItemSubtaskSnapshot {
        // type holds the int value of the snapshot subclass it was built from
        return when (type) {
            // Each branch label recomputes its code from the same table used when encoding. For
            // example, type 2 selects Repeatable.
            ScheduledItemSubtaskSnapshot.CompletableItem::class.getIntValue() -> {
                ScheduledItemSubtaskSnapshot.CompletableItem(
                    item = item!!.toCompletableItem(),
                    dueDate = dueDate?.toDateTimeDate()
                )
            }
            ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once::class.getIntValue() -> {
                return ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once(
                    id = id,
                    title = title,
                    parentPath = parentPath!!.map { it.toSimpleEntitySnapshot() },
                    state = state!!.toCompletableItemState(),
                    dueDate = dueDate?.toDateTimeDate(),
                    note = note!!.toRichContent(),
                    comment = comment?.toRichContent().orEmpty,
                    order = order ?: 0.0
                )
            }
            ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable::class.getIntValue() -> {
                return ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable(
                    id = id,
                    title = title,
                    parentPath = parentPath!!.map { it.toSimpleEntitySnapshot() },
                    state = state!!.toCompletableItemState(),
                    dueDate = dueDate?.toDateTimeDate(),
                    note = note!!.toRichContent(),
                    comment = comment?.toRichContent().orEmpty,
                    order = order ?: 0.0
                )
            }
            ScheduledItemSubtaskSnapshot.SubtaskNode.Section::class.getIntValue() -> {
                ScheduledItemSubtaskSnapshot.SubtaskNode.Section(
                    id = id,
                    title = title,
                    parentPath = parentPath!!.map { it.toSimpleEntitySnapshot() },
                    order = order ?: 0.0
                )
            }
            // The title is not passed back for a habit completion, and completions is passed
            // through as is, even when it is null. A missing completionState or habit throws.
            ScheduledItemSubtaskSnapshot.HabitCompletion::class.getIntValue() -> {
                ScheduledItemSubtaskSnapshot.HabitCompletion(
                    id = id,
                    habit = habit!!.toSimpleEntitySnapshot(),
                    completions = completions,
                    state = completionState!!.toHabitRecordSlotState(),
                    actions = actions?.map { it.toCompletionAction() } ?: emptyList()
                )
            }
            // The habit is required here as well as the usual subtask fields, so a record of type
            // 5 without habit throws.
            ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask::class.getIntValue() -> {
                ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask(
                    id = id,
                    title = title,
                    parentPath = parentPath!!.map { it.toSimpleEntitySnapshot() },
                    state = state!!.toCompletableItemState(),
                    dueDate = dueDate?.toDateTimeDate(),
                    note = note!!.toRichContent(),
                    comment = comment?.toRichContent().orEmpty,
                    order = order ?: 0.0,
                    habit = habit!!.toSimpleEntitySnapshot()
                )
            }
            else -> {
                // Any code outside 0 to 5, such as 6 or −1, ends up here, and the message includes
                // the unknown type value.
                throw IllegalArgumentException("CalendarSessionSubtaskSnapshotSerializable toCalendarSessionSubtaskSnapshot with type $type")
            }
        }
    }
}
