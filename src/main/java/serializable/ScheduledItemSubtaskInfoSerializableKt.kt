/*
 * Gives each subtask kind an integer tag and turns domain subtask info into the flat serializable
 * record, the reverse of toScheduledItemSubtaskInfo. Both directions use one tag table: 0 for
 * SubtaskNode, 1 for CompletableItem, 2 for HabitCompletion. An instance's tag comes from its
 * runtime class.
 */
@file:JvmName("ScheduledItemSubtaskInfoSerializableKt")

package serializable

import entity.support.ScheduledItemSubtaskInfo
import entity.support.ScheduledItemSubtaskInfo.CompletableItem
import entity.support.ScheduledItemSubtaskInfo.HabitCompletion
import entity.support.ScheduledItemSubtaskInfo.SubtaskNode
import kotlin.reflect.KClass

val ScheduledItemSubtaskInfo.intValue: Int
    get() = this::class.intValue

// Integer tag stored in the serialized form for each subtask kind
val <T : ScheduledItemSubtaskInfo> KClass<T>.intValue: Int
    get() = when (this) {
        // Classes are compared exactly, so any class other than these three, including a subclass
        // of one of them, reaches the throwing else.
        SubtaskNode::class -> 0
        CompletableItem::class -> 1
        HabitCompletion::class -> 2
        else -> throw IllegalArgumentException()
    }

fun ScheduledItemSubtaskInfo.toSerializable(): ScheduledItemSubtaskInfoSerializable {
    // The compiler accepts this when without else only because ScheduledItemSubtaskInfo is sealed.
    // A CompletableItem stores its item's id as the record id.
    return when (this) {
        is SubtaskNode -> ScheduledItemSubtaskInfoSerializable(type = SubtaskNode::class.intValue, id = id)
        is HabitCompletion -> ScheduledItemSubtaskInfoSerializable(
            type = HabitCompletion::class.intValue,
            id = id,
            habit = habit,
            completions = completions,
            actions = actions.map { it.toSerializable() }
        )
        is CompletableItem -> ScheduledItemSubtaskInfoSerializable(type = CompletableItem::class.intValue, id = item.id, item = item.toSerializable())
    }
}
