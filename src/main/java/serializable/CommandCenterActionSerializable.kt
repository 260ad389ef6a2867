/*
 * Stores a command center action as one flat, JSON-serializable record, where the integer type
 * picks the action variant and only that variant's fields are filled in. stringify encodes the
 * record with the shared JSON helper and its generated serializer. toCommandCenterAction rebuilds
 * the typed action by matching type against each variant class's intValue.
 */
package serializable

import business.data.commandCenter.CommandCenterAction
import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class CommandCenterActionSerializable(
        val type: Int,
        val text: String? = null,
        val organizer: ItemSerializable? = null,
        val title: String? = null,
        val note: String? = null,
        val task: String? = null,
        val goal: String? = null,
        val habit: String? = null,
        val tracker: String? = null,
        val range: StatisticsRangeSerializable? = null,
        val date: DateTimeDateSerializable? = null,
        val isList: Boolean? = false,
        val calendarSession: String? = null,
        val entry: String? = null,
        val template: String? = null,
        val noteType: NoteTypeSerializable? = null,
        val collectionItem: String? = null,
        val collection: String? = null
) {
    /**
     * Encodes all fields, including the nulls left unset for the current variant.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Reads only the fields the matched variant needs. A required field that is null makes its !!
     * throw a NullPointerException rather than yield a partial action.
     */
    fun toCommandCenterAction(): CommandCenterAction {
        return when(type) {
            CommandCenterAction.Search::class.intValue -> {
                CommandCenterAction.Search(text!!)
            }
            CommandCenterAction.ViewEntity.Organizer::class.intValue -> {
                CommandCenterAction.ViewEntity.Organizer(organizer!!.toItem(), title!!)
            }
            CommandCenterAction.ViewEntity.Note::class.intValue -> {
                // A missing noteType falls back to NoteType.Text, so only note and title are
                // required here.
                CommandCenterAction.ViewEntity.Note(note!!, title!!, noteType?.toNoteType()
                        ?: NoteType.Text)
            }
            CommandCenterAction.ViewEntity.Task::class.intValue -> {
                CommandCenterAction.ViewEntity.Task(task!!, title!!)
            }

            CommandCenterAction.ViewEntity.Goal::class.intValue -> {
                CommandCenterAction.ViewEntity.Goal(goal!!, title!!)
            }
            CommandCenterAction.ViewEntity.Habit::class.intValue -> {
                CommandCenterAction.ViewEntity.Habit(habit!!, title!!)
            }

            CommandCenterAction.ViewEntity.Tracker::class.intValue -> {
                CommandCenterAction.ViewEntity.Tracker(tracker!!, title!!)
            }
            CommandCenterAction.Statistics::class.intValue -> {
                CommandCenterAction.Statistics(range!!.toStatisticsRange())
            }
            CommandCenterAction.DayPlanner::class.intValue -> {
                // The date is required for DayPlanner: a null date reaches !! and throws.
                CommandCenterAction.DayPlanner(date?.toDateTimeDate()!!)
            }
            CommandCenterAction.ViewEntity.CalendarSession::class.intValue -> {
                // Unlike DayPlanner, the date is optional here and passes through as null when
                // absent.
                CommandCenterAction.ViewEntity.CalendarSession(calendarSession!!, title!!, date?.toDateTimeDate())
            }
            CommandCenterAction.ViewEntity.Entry::class.intValue -> {
                CommandCenterAction.ViewEntity.Entry(entry!!, title!!)
            }
            CommandCenterAction.ViewEntity.Template::class.intValue -> {
                CommandCenterAction.ViewEntity.Template(template!!, title!!)
            }
            CommandCenterAction.ViewEntity.CollectionItem::class.intValue -> {
                // Needs three non-null fields, collection included, unlike the other views, which
                // need only an id and a title.
                CommandCenterAction.ViewEntity.CollectionItem(collectionItem!!, title!!, collection!!)
            }
            else -> {
                // A type that matches no variant's intValue is rejected, and the message includes
                // the value.
                throw (IllegalArgumentException("CommandCenterActionSerializable toCommandCenterAction with type $type"))
            }
        }
    }
}
