/*
 * Converts a UIPinnedItem into the RDUIPinnedItem case of the same name, turning the wrapped item
 * into render data with its own toRD().
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIPinnedItem

fun UIPinnedItem.toRD(): RDUIPinnedItem {
    // The when has no else branch, so its result always comes from one of these eight matches, and
    // each keeps the case unchanged.
    return when(this) {
        is UIPinnedItem.Note -> RDUIPinnedItem.Note(note.toRD())
        is UIPinnedItem.Entry -> RDUIPinnedItem.Entry(entry.toRD())
        is UIPinnedItem.Organizer -> RDUIPinnedItem.Organizer(organizer.toRD())
        is UIPinnedItem.Task -> RDUIPinnedItem.Task(task.toRD())
        is UIPinnedItem.Goal -> RDUIPinnedItem.Goal(goal.toRD())
        is UIPinnedItem.Tracker -> RDUIPinnedItem.Tracker(tracker.toRD())
        is UIPinnedItem.Habit -> RDUIPinnedItem.Habit(habit.toRD())
        is UIPinnedItem.Template -> RDUIPinnedItem.Template(template.toRD())
    }
}
