/*
 * Mirrors the business-layer command center actions as render data, converting business values
 * into their RD counterparts. Each business case becomes the RD case of the same name through the
 * toRD extension. Plain String fields are passed through unchanged, while nested values such as
 * items, dates, ranges and note types go through their own toRD conversions. Nothing is shared or
 * cached, and conversion has no required call order.
 */
package presentation.communication.renderData

import business.data.commandCenter.CommandCenterAction

/**
 * Each case here pairs with exactly one business case in toRD, so a case added on either side
 * needs a matching branch there.
 */
sealed class RDCommandCenterAction {

	data class Search(val text: String) : RDCommandCenterAction()

	data class DayPlanner(val date: RDDateTimeDate) : RDCommandCenterAction()

	data class Statistics(val range: RDStatisticsRange) : RDCommandCenterAction()

	/**
	 * Every subtype redeclares entity and title as overriding constructor properties, so
	 * data-class equals, hashCode and copy cover them together with the subtype's own fields.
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

		/**
		 * Unlike its siblings, whose own field is a String, Organizer keeps an RDItem, so toRD
		 * converts this field as well as entity.
		 */
		data class Organizer(
			val organizer: RDItem,
			override val title: String,
			override val entity: RDItem,
		) : ViewEntity(entity, title)

		/**
		 * The date may be null, and toRD keeps a null business date null here.
		 */
		data class CalendarSession(
			val calendarSession: String,
			override val title: String,
			val date: RDDateTimeDate?,
			override val entity: RDItem,
		) : ViewEntity(entity, title)
	}

}

/**
 * The when has no else branch, so it compiles only while every business case has a branch; strings
 * are copied as-is and nested values use their own toRD.
 */
fun CommandCenterAction.toRD(): RDCommandCenterAction = when (this) {
    is CommandCenterAction.Search -> RDCommandCenterAction.Search(text)
    is CommandCenterAction.ViewEntity.Organizer -> RDCommandCenterAction.ViewEntity.Organizer(
        organizer.toRD(),
        title,
        entity.toRD(),
    )
    is CommandCenterAction.ViewEntity.Note -> RDCommandCenterAction.ViewEntity.Note(
        note,
        title,
        entity.toRD(),
        type.toRD(),
    )
    is CommandCenterAction.ViewEntity.Task -> RDCommandCenterAction.ViewEntity.Task(
        task,
        title,
        entity.toRD(),
    )
    is CommandCenterAction.ViewEntity.Habit -> RDCommandCenterAction.ViewEntity.Habit(
        habit,
        title,
        entity.toRD(),
    )
    is CommandCenterAction.ViewEntity.Tracker -> RDCommandCenterAction.ViewEntity.Tracker(
        tracker,
        title,
        entity.toRD(),
    )
    is CommandCenterAction.Statistics -> RDCommandCenterAction.Statistics(range.toRD())
    is CommandCenterAction.DayPlanner -> RDCommandCenterAction.DayPlanner(date.toRD())
    is CommandCenterAction.ViewEntity.CalendarSession -> RDCommandCenterAction.ViewEntity.CalendarSession(
        calendarSession,
        title,
        date?.toRD(),
        entity.toRD(),
    )
    is CommandCenterAction.ViewEntity.Entry -> RDCommandCenterAction.ViewEntity.Entry(
        entry,
        title,
        entity.toRD(),
    )
    is CommandCenterAction.ViewEntity.Template -> RDCommandCenterAction.ViewEntity.Template(
        template,
        title,
        entity.toRD(),
    )
    is CommandCenterAction.ViewEntity.Goal -> RDCommandCenterAction.ViewEntity.Goal(
        goal,
        title,
        entity.toRD(),
    )
    is CommandCenterAction.ViewEntity.CollectionItem -> RDCommandCenterAction.ViewEntity.CollectionItem(
        collectionItem,
        title,
        collection,
        entity.toRD(),
    )
}
