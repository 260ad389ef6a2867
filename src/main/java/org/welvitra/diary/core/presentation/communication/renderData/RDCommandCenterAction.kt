/*
 * Models the requests a command center can make as a closed set of actions: a text search, a day
 * planner for a date, statistics for a range, or viewing one entity. Because the classes are
 * sealed, a `when` over them can be exhaustive without an else branch.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDCommandCenterAction {

	data class Search(val text: String) : RDCommandCenterAction()

	data class DayPlanner(val date: RDDateTimeDate) : RDCommandCenterAction()

	data class Statistics(val range: RDStatisticsRange) : RDCommandCenterAction()

	/**
	 * Each subclass declares entity and title as its own constructor properties and passes them
	 * up, so code can read both from any ViewEntity without knowing which kind it is.
	 */
	sealed class ViewEntity(
		open val entity: RDItem,
		open val title: String
	) : RDCommandCenterAction() {

		data class Template(
			val template: String,
			override val title: String,
			override val entity: RDItem,
		) : ViewEntity(entity, title)

		data class Entry(
			val entry: String,
			override val title: String,
			override val entity: RDItem,
		) : ViewEntity(entity, title)

		data class Task(
			val task: String,
			override val title: String,
			override val entity: RDItem,
		) : ViewEntity(entity, title)

		data class Habit(
			val habit: String,
			override val title: String,
			override val entity: RDItem,
		) : ViewEntity(entity, title)

		data class Tracker(
			val tracker: String,
			override val title: String,
			override val entity: RDItem,
		) : ViewEntity(entity, title)

		data class Goal(
			val goal: String,
			override val title: String,
			override val entity: RDItem,
		) : ViewEntity(entity, title)

		data class CollectionItem(
			val collectionItem: String,
			override val title: String,
			val collection: String,
			override val entity: RDItem,
		) : ViewEntity(entity, title)

		data class Note(
			val note: String,
			override val title: String,
			override val entity: RDItem,
			val type: RDNoteType
		) : ViewEntity(entity, title)

		data class Organizer(
			val organizer: RDItem,
			override val title: String,
			override val entity: RDItem,
		) : ViewEntity(entity, title)

		/**
		 * Unlike the other kinds, this one carries a date, and the date may be null.
		 */
		data class CalendarSession(
			val calendarSession: String,
			override val title: String,
			val date: RDDateTimeDate?,
			override val entity: RDItem,
		) : ViewEntity(entity, title)
	}

}
