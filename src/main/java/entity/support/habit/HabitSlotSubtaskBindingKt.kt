/*
 * Reads a binding's linked subtask id, null unless Linked, and tests for PickAtCompletion.
 */
@file:JvmName("HabitSlotSubtaskBindingKt")

package entity.support.habit

fun HabitSlotSubtaskBinding.linkedSubtaskId(): String? = (this as? HabitSlotSubtaskBinding.Linked)?.subtaskId
val HabitSlotSubtaskBinding.isPickAtCompletion: Boolean get() = this is HabitSlotSubtaskBinding.PickAtCompletion
