/*
 * Defines what a mention suggestion can offer: a view, which is a date or a bounded statistics
 * range, or an entity of one of ten kinds. Every kind carries the title to show. Subclasses
 * redeclare title, and entity, as overrides, so the data classes put them in their constructors,
 * equals and copy.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDMentionSuggestion(open val title: String) {
    sealed class View(override val title: String) : RDMentionSuggestion(title) {
        data class Date(val date: RDDateTimeDate, override val title: String) : View(title)
        /**
         * Statistics accepts only the Bounded range type, so an open range cannot be suggested.
         */
        data class Statistics(val range: RDStatisticsRange.Bounded, override val title: String) : View(title)
    }

    /**
     * The ten entity kinds share the same entity and title fields, so only the class tells them
     * apart in equality and in when branches.
     */
    sealed class Entity(open val entity: RDUIItem.Valid, override val title: String) : RDMentionSuggestion(title) {
        data class CalendarSession(override val entity: RDUIItem.Valid, override val title: String) : Entity(entity, title)
        /**
         * CollectionItem is the only entity kind with an extra field, collection, which also takes
         * part in its equality.
         */
        data class CollectionItem(override val entity: RDUIItem.Valid, override val title: String, val collection: String) : Entity(entity, title)
        data class Entry(override val entity: RDUIItem.Valid, override val title: String) : Entity(entity, title)
        data class Goal(override val entity: RDUIItem.Valid, override val title: String) : Entity(entity, title)
        data class Habit(override val entity: RDUIItem.Valid, override val title: String) : Entity(entity, title)
        data class Note(override val entity: RDUIItem.Valid, override val title: String) : Entity(entity, title)
        data class Organizer(override val entity: RDUIItem.Valid, override val title: String) : Entity(entity, title)
        data class Task(override val entity: RDUIItem.Valid, override val title: String) : Entity(entity, title)
        data class Template(override val entity: RDUIItem.Valid, override val title: String) : Entity(entity, title)
        data class Tracker(override val entity: RDUIItem.Valid, override val title: String) : Entity(entity, title)
    }
}
