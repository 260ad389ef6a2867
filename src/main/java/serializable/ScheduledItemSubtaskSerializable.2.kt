package serializable

import entity.support.ScheduledItemSubtask
import kotlin.reflect.KClass

/**
 * Without an else branch this must cover every subtype, so a new subtype fails to compile here;
 * its code must also be added to getIntValue below, which only fails at run time.
 */
fun ScheduledItemSubtask.toSerializable(): ScheduledItemSubtaskSerializable {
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
            // The wrapped item's id is written as this entry's id.
            ScheduledItemSubtaskSerializable(
                type = ScheduledItemSubtask.CompletableItem::class.getIntValue(),
                id = item.id,
                item = item.toSerializable(),
                dueDate = dueDate?.toSerializable()
            )
        }
        is ScheduledItemSubtask.HabitCompletion -> {
            // Habit state goes into habitState, not state.
            ScheduledItemSubtaskSerializable(
                type = ScheduledItemSubtask.HabitCompletion::class.getIntValue(),
                id = id,
                habit = habit,
                habitState = state.toSerializable(),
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
    return javaClass.kotlin.getIntValue()
}

// Type code written to the serialized form
fun <T : ScheduledItemSubtask> KClass<T>.getIntValue(): Int {
    // Matches the exact class, not subclasses. Codes are written out, so existing numbers must not
    // change or be reused.
    return when (this) {
        ScheduledItemSubtask.SubtaskNode.Once::class -> 0
        ScheduledItemSubtask.CompletableItem::class -> 1
        ScheduledItemSubtask.SubtaskNode.Repeatable::class -> 2
        ScheduledItemSubtask.HabitCompletion::class -> 3
        ScheduledItemSubtask.SubtaskNode.HabitSubtask::class -> 4
        else -> throw IllegalArgumentException()
    }
}
