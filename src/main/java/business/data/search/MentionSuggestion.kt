/*
 * Models what a mention search can suggest as a closed hierarchy: every suggestion carries a
 * display title and is either a wrapper around one stored entity or a view of a date or a bounded
 * statistics range. Because the classes are sealed, a when over them can cover every case without
 * an else branch.
 */
package business.data.search

import entity.Embedding
import entity.ScheduledItem
import entity.TimelineRecord
import entity.support.StatisticsRange
import org.welvitra.diary.core.component.DateTimeDate

sealed class MentionSuggestion(
    open val title: String
) {
    /**
     * Each subclass narrows entity to one concrete type and, except CalendarSession, passes that
     * entity's own title up as the suggestion title.
     */
    sealed class Entity(open val entity: entity.Entity, override val title: String) : MentionSuggestion(title) {
        data class Note(override val entity: entity.Note) : Entity(entity, entity.title)
        data class Task(override val entity: entity.Task) : Entity(entity, entity.title)
        data class Goal(override val entity: entity.Goal) : Entity(entity, entity.title)
        data class Tracker(override val entity: entity.Tracker) : Entity(entity, entity.title)
        data class Habit(override val entity: entity.Habit) : Entity(entity, entity.title)
        data class Organizer(override val entity: entity.Organizer) : Entity(entity, entity.title)
        data class Template(override val entity: entity.Template) : Entity(entity, entity.title)
        data class Entry(
            override val entity: TimelineRecord.Entry
        ) : Entity(entity, entity.title)
        /**
         * The title shown is resolvedTitle, supplied by the caller, not read from the session.
         */
        data class CalendarSession(
            override val entity: ScheduledItem.Planner.CalendarSession,
            val resolvedTitle: String
        ) : Entity(entity, resolvedTitle)
        /**
         * collection is stored alongside the item but plays no part in the title.
         */
        data class CollectionItem(
            override val entity: Embedding.CollectionItem,
            val collection: String
        ) : Entity(entity, entity.title)
    }

    /**
     * Views wrap no entity, so the caller always supplies the title text.
     */
    sealed class View(override val title: String) : MentionSuggestion(title) {
        data class Date(val date: DateTimeDate, override val title: String) : View(title)
        data class Statistics(val range: StatisticsRange.Bounded, override val title: String) : View(title)
    }
}
