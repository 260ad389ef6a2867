/*
 * Converts habit slots between the core HabitSlot model and the UI model, and picks a display
 * title for a slot. toUI and toUIUnresolved suspend because they convert the actions, and toUI
 * also converts the binding, through the given repositories. toCore maps back with no repository
 * access.
 */
package ui

import entity.support.habit.HabitSlot
import entity.support.habit.HabitSlotSubtaskBinding
import org.welvitra.diary.core.data.Repositories

val UIHabitSlot.resolvedTitle: String?
    get() {
        // The slot's own title wins when it is set; an empty string counts as unset and falls
        // through.
        title?.takeIf { it.isNotEmpty() }?.let { return it }
        (subtaskBinding as? UIHabitSlotSubtaskBinding.Linked)
            ?.subtaskTitle
            ?.takeIf { it.isNotEmpty() }
            ?.let { return it }
        // Reached for None and PickAtCompletion bindings, and for a linked subtask whose title is
        // null or empty.
        return null
    }

suspend fun HabitSlot.toUI(repositories: Repositories): UIHabitSlot = UIHabitSlot(
    id = id,
    title = title,
    reminder = reminder,
    subtaskBinding = subtaskBinding.toUI(repositories),
    actions = actions.toUI(repositories)
)

fun UIHabitSlot.toCore(): HabitSlot = HabitSlot(
    id = id,
    title = title,
    reminder = reminder,
    subtaskBinding = subtaskBinding.toCore(),
    actions = actions.map { it.toCompletionAction() }
)

/** Like [toUI] but leaves the subtask binding unresolved: the subtask title
 * and the section path are not looked up and stay null.
 */
suspend fun HabitSlot.toUIUnresolved(repositories: Repositories): UIHabitSlot = UIHabitSlot(
    id = id,
    title = title,
    reminder = reminder,
    subtaskBinding = when (val b = subtaskBinding) {
        is HabitSlotSubtaskBinding.None -> UIHabitSlotSubtaskBinding.None
        is HabitSlotSubtaskBinding.Linked ->
            UIHabitSlotSubtaskBinding.Linked(subtaskId = b.subtaskId, subtaskTitle = null)
        is HabitSlotSubtaskBinding.PickAtCompletion ->
            UIHabitSlotSubtaskBinding.PickAtCompletion(sectionId = b.sectionId, sectionPath = null)
    },
    actions = actions.toUI(repositories)
)
