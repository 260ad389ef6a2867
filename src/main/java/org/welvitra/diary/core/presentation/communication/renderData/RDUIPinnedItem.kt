/*
 * Wraps an RDUIItem in one of eight cases, so a pinned item keeps its kind next to its render
 * data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Sealed, so a when over it must name all eight cases or add an else branch.
 */
sealed class RDUIPinnedItem {
    data class Note(val note: RDUIItem) : RDUIPinnedItem()
    data class Entry(val entry: RDUIItem) : RDUIPinnedItem()
    data class Organizer(val organizer: RDUIItem) : RDUIPinnedItem()
    data class Task(val task: RDUIItem) : RDUIPinnedItem()
    data class Goal(val goal: RDUIItem) : RDUIPinnedItem()
    data class Tracker(val tracker: RDUIItem) : RDUIPinnedItem()
    data class Habit(val habit: RDUIItem) : RDUIPinnedItem()
    data class Template(val template: RDUIItem) : RDUIPinnedItem()
}
