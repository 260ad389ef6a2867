/*
 * Converts ScheduledItemSubtask variants to and from one flat serializable record that holds an
 * integer type code plus whichever optional fields that variant uses. toSerializable fills the
 * fields for each variant, and toScheduledItemSubtask switches on the code to rebuild the variant.
 * Both directions take their codes from the KClass getIntValue table, so they stay in step only
 * while that table does. Fields a variant doesn't use stay null.
 */
package serializable

import entity.support.ScheduledItemSubtask
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlinx.serialization.Serializable
import kotlin.reflect.KClass

/**
 * One class holds every variant's fields, and which ones are set depends on type; for example, a
 * HabitCompletion record sets habit, completionState, completions and actions.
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
    /**
     * Encodes this record with the shared JSON instance and the generated serializer.
     */
    fun stringify(): String = stringify(JSON, serializer(), this)

    fun toScheduledItemSubtask(): ScheduledItemSubtask {
        // Each branch compares type with a code from getIntValue, so code 2 yields Repeatable. A
        // !! throws NullPointerException when a field that code needs is null, and an unknown code
        // throws IllegalArgumentException.
        return when (type) {
            ScheduledItemSubtask.SubtaskNode.Once::class.getIntValue() -> ScheduledItemSubtask.SubtaskNode.Once(id)
            ScheduledItemSubtask.SubtaskNode.Repeatable::class.getIntValue() -> ScheduledItemSubtask.SubtaskNode.Repeatable(id, state!!.toCompletableItemState())
            // id is not read here, because the CompletableItem gets its id from the nested item;
            // dueDate may stay null.
            ScheduledItemSubtask.CompletableItem::class.getIntValue() -> ScheduledItemSubtask.CompletableItem(item!!.toCompletableItem(), dueDate?.toDateTimeDate())
            // A null actions list becomes an empty one, so null and empty both decode to the same
            // value.
            ScheduledItemSubtask.HabitCompletion::class.getIntValue() -> ScheduledItemSubtask.HabitCompletion(id, habit!!, completions, completionState!!.toHabitRecordSlotState(), actions?.map { it.toCompletionAction() } ?: emptyList())
            ScheduledItemSubtask.SubtaskNode.HabitSubtask::class.getIntValue() -> ScheduledItemSubtask.SubtaskNode.HabitSubtask(id, habit!!, state!!.toCompletableItemState())
            else -> throw IllegalArgumentException("SubtaskSerializable toSubtask with type $type")
        }
    }
}

fun ScheduledItemSubtask.toSerializable(): ScheduledItemSubtaskSerializable {
    // This when is an expression with no else branch, so it compiles only if these five cases
    // cover every ScheduledItemSubtask subtype.
    return when (this) {
        is ScheduledItemSubtask.SubtaskNode.Once -> {
            ScheduledItemSubtaskSerializable(
                type = ScheduledItemSubtask.SubtaskNode.Once::class.getIntValue(),
                id = id
            )
        }
        is ScheduledItemSubtask.SubtaskNode.Repeatable -> {
            ScheduledItemSubtaskSerializable(
                type = ScheduledItemSubtask.SubtaskNode.Repeatable::class.getIntValue(),
                id = id,
                state = state.toSerializable()
            )
        }
        is ScheduledItemSubtask.CompletableItem -> {
            // id is copied from item.id so the record's id is filled even though decoding takes it
            // from item.
            ScheduledItemSubtaskSerializable(
                type = ScheduledItemSubtask.CompletableItem::class.getIntValue(),
                id = item.id,
                item = item.toSerializable(),
                dueDate = dueDate?.toSerializable()
            )
        }
        is ScheduledItemSubtask.HabitCompletion -> {
            // Habit state goes into completionState, not state.
            ScheduledItemSubtaskSerializable(
                type = ScheduledItemSubtask.HabitCompletion::class.getIntValue(),
                id = id,
                habit = habit,
                completionState = state.toSerializable(),
                completions = completions,
                actions = actions.map { it.toSerializable() }
            )
        }
        is ScheduledItemSubtask.SubtaskNode.HabitSubtask -> {
            ScheduledItemSubtaskSerializable(
                type = ScheduledItemSubtask.SubtaskNode.HabitSubtask::class.getIntValue(),
                id = id,
                habit = habit,
                state = state.toSerializable()
            )
        }
    }
}

fun ScheduledItemSubtask.getIntValue(): Int {
    // Looks up the code by this instance's runtime class, so it matches what toSerializable writes
    // for the same variant.
    return javaClass.kotlin.getIntValue()
}

// Type code written to the serialized form
fun <T : ScheduledItemSubtask> KClass<T>.getIntValue(): Int {
    // These numbers are the stored format, so changing or reusing one would make saved data decode
    // as another variant. Any class not listed throws IllegalArgumentException with no message.
    return when (this) {
        ScheduledItemSubtask.SubtaskNode.Once::class -> 0
        ScheduledItemSubtask.CompletableItem::class -> 1
        ScheduledItemSubtask.SubtaskNode.Repeatable::class -> 2
        ScheduledItemSubtask.HabitCompletion::class -> 3
        ScheduledItemSubtask.SubtaskNode.HabitSubtask::class -> 4
        else -> throw IllegalArgumentException()
    }
}
