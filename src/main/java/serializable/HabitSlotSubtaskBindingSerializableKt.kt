/*
 * Turns domain bindings into their serializable form and defines the integer codes: None is 0,
 * Linked is 1 and PickAtCompletion is 2. Decoding reads the same KClass table, so stored codes
 * depend on these values staying fixed.
 */
package serializable

import entity.support.habit.HabitSlotSubtaskBinding
import entity.support.habit.HabitSlotSubtaskBinding.Linked
import entity.support.habit.HabitSlotSubtaskBinding.None
import entity.support.habit.HabitSlotSubtaskBinding.PickAtCompletion
import kotlin.reflect.KClass

fun HabitSlotSubtaskBinding.toSerializable(): HabitSlotSubtaskBindingSerializable {
    // This when has no else branch and covers all three variants, setting only the id field each
    // variant carries.
    return when (this) {
        is None -> HabitSlotSubtaskBindingSerializable(None::class.intValue)
        is Linked -> HabitSlotSubtaskBindingSerializable(type = Linked::class.intValue, linkedSubtaskId = subtaskId)
        is PickAtCompletion -> HabitSlotSubtaskBindingSerializable(type = PickAtCompletion::class.intValue, pickSubtaskSectionId = sectionId)
    }
}

/**
 * Reads the runtime class, so an instance gets the same code as its class.
 */
val HabitSlotSubtaskBinding.intValue: Int
    get() = this::class.intValue

val <T: HabitSlotSubtaskBinding> KClass<T>.intValue: Int
    get() = when (this) {
        None::class -> 0
        Linked::class -> 1
        PickAtCompletion::class -> 2
        else -> throw IllegalArgumentException()
    }
