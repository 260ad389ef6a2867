/*
 * Gives pinned items a closed set of eight kinds, each wrapping a UIItem of its own entity type.
 */
package entity.support.ui

import entity.TimelineRecord
import entity.support.UIItem

/**
 * Sealed, so a when over all eight subclasses needs no else branch, and adding a kind breaks such
 * whens at compile time.
 */
sealed class UIPinnedItem {
	data class Task(val task: UIItem<entity.Task>): UIPinnedItem()
	data class Goal(val goal: UIItem<entity.Goal>): UIPinnedItem()
	data class Habit(val habit: UIItem<entity.Habit>): UIPinnedItem()
	data class Entry(val entry: UIItem<TimelineRecord.Entry>): UIPinnedItem()
	data class Note(val note: UIItem<entity.Note>): UIPinnedItem()
	data class Template(val template: UIItem<entity.Template>): UIPinnedItem()
	data class Organizer(val organizer: UIItem<entity.Organizer>): UIPinnedItem()
	data class Tracker(val tracker: UIItem<entity.Tracker>): UIPinnedItem()
}
