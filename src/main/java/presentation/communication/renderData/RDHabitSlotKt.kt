/*
 * Builds RDHabitSlot from either a UI habit slot or an entity habit slot, converting nested fields
 * with their own toRD functions.
 */
@file:JvmName("RDHabitSlotKt")

package presentation.communication.renderData

import entity.support.habit.HabitSlot
import ui.UIHabitSlot
import ui.resolvedTitle

fun UIHabitSlot.toRD() = RDHabitSlot(
    id = id,
    title = title,
    resolvedTitle = resolvedTitle,
    reminder = reminder?.toRD(),
    subtaskBinding = subtaskBinding.toRD(),
    actions = actions.map { it.toRD() },
)

/**
 * An empty title yields a null resolvedTitle, and the actions list is always empty.
 */
fun HabitSlot.toRD() = RDHabitSlot(
    id = id,
    title = title,
    resolvedTitle = title?.takeIf { it.isNotEmpty() },
    reminder = reminder?.toRD(),
    subtaskBinding = subtaskBinding.toRD(),
    actions = emptyList(),
)
