/*
 * Converts subtask bindings between the UI, domain and serializable forms, one case at a time.
 * Only the UI conversion fills the optional title and section path.
 */
@file:JvmName("RDHabitSlotSubtaskBindingKt")

package presentation.communication.renderData

import entity.support.habit.HabitSlotSubtaskBinding
import ui.UIHabitSlotSubtaskBinding

/**
 * Copies the title as is and converts a section path only when it is non-null.
 */
fun UIHabitSlotSubtaskBinding.toRD(): RDHabitSlotSubtaskBinding =
    when (this) {
        is UIHabitSlotSubtaskBinding.None -> RDHabitSlotSubtaskBinding.None
        is UIHabitSlotSubtaskBinding.Linked -> RDHabitSlotSubtaskBinding.Linked(
            subtaskId = subtaskId,
            subtaskTitle = subtaskTitle,
        )
        is UIHabitSlotSubtaskBinding.PickAtCompletion -> RDHabitSlotSubtaskBinding.PickAtCompletion(
            sectionId = sectionId,
            sectionPath = sectionPath?.toRD(),
        )
    }

/**
 * Domain bindings supply only ids, so subtaskTitle and sectionPath keep their null defaults.
 */
fun HabitSlotSubtaskBinding.toRD(): RDHabitSlotSubtaskBinding =
    when (this) {
        is HabitSlotSubtaskBinding.None -> RDHabitSlotSubtaskBinding.None
        is HabitSlotSubtaskBinding.Linked -> RDHabitSlotSubtaskBinding.Linked(subtaskId = subtaskId)
        is HabitSlotSubtaskBinding.PickAtCompletion -> RDHabitSlotSubtaskBinding.PickAtCompletion(sectionId = sectionId)
    }

/**
 * Drops subtaskTitle and sectionPath, so a round trip back through toRD keeps the ids but leaves
 * those extras null.
 */
fun RDHabitSlotSubtaskBinding.toHabitSlotSubtaskBinding(): HabitSlotSubtaskBinding =
    when (this) {
        is RDHabitSlotSubtaskBinding.None -> HabitSlotSubtaskBinding.None
        is RDHabitSlotSubtaskBinding.Linked -> HabitSlotSubtaskBinding.Linked(subtaskId = subtaskId)
        is RDHabitSlotSubtaskBinding.PickAtCompletion -> HabitSlotSubtaskBinding.PickAtCompletion(sectionId = sectionId)
    }
