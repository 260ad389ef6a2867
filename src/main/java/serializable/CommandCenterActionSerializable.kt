package serializable

import business.data.commandCenter.CommandCenterAction
import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * A single flat shape holds every action kind, so every field except type is optional and most
 * fields stay unused for any one type.
 */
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
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toCommandCenterAction(): CommandCenterAction {
        // The branch is chosen by comparing type with getIntValue of each action class, and only
        // the fields that action needs are read. A missing required field fails at its !! with a
        // NullPointerException, not an IllegalArgumentException.
        return when(type) {
            getIntValue(CommandCenterAction.Search::class) -> {
                CommandCenterAction.Search(text!!)
            }
            getIntValue(CommandCenterAction.ViewEntity.Organizer::class) -> {
                CommandCenterAction.ViewEntity.Organizer(organizer!!.toItem(), title!!)
            }
            getIntValue(CommandCenterAction.ViewEntity.Note::class) -> {
                // When noteType is absent, the note is treated as NoteType.Text.
                CommandCenterAction.ViewEntity.Note(note!!, title!!, noteType?.toNoteType()
                        ?: NoteType.Text)
            }
            getIntValue(CommandCenterAction.ViewEntity.Task::class) -> {
                CommandCenterAction.ViewEntity.Task(task!!, title!!)
            }

            getIntValue(CommandCenterAction.ViewEntity.Goal::class) -> {
                CommandCenterAction.ViewEntity.Goal(goal!!, title!!)
            }
            getIntValue(CommandCenterAction.ViewEntity.Habit::class) -> {
                CommandCenterAction.ViewEntity.Habit(habit!!, title!!)
            }

            getIntValue(CommandCenterAction.ViewEntity.Tracker::class) -> {
                CommandCenterAction.ViewEntity.Tracker(tracker!!, title!!)
            }
            getIntValue(CommandCenterAction.Statistics::class) -> {
                CommandCenterAction.Statistics(range!!.toStatisticsRange())
            }
            getIntValue(CommandCenterAction.DayPlanner::class) -> {
                // The date is required here, so a null date throws.
                CommandCenterAction.DayPlanner(date?.toDateTimeDate()!!)
            }
            getIntValue(CommandCenterAction.ViewEntity.CalendarSession::class) -> {
                // The date is optional here and is passed on as null when absent.
                CommandCenterAction.ViewEntity.CalendarSession(calendarSession!!, title!!, date?.toDateTimeDate())
            }
            getIntValue(CommandCenterAction.ViewEntity.Entry::class) -> {
                CommandCenterAction.ViewEntity.Entry(entry!!, title!!)
            }
            getIntValue(CommandCenterAction.ViewEntity.Template::class) -> {
                CommandCenterAction.ViewEntity.Template(template!!, title!!)
            }
            getIntValue(CommandCenterAction.ViewEntity.CollectionItem::class) -> {
                CommandCenterAction.ViewEntity.CollectionItem(collectionItem!!, title!!, collection!!)
            }
            else -> {
                // Any type without a matching branch is rejected.
                throw (IllegalArgumentException("CommandCenterActionSerializable toCommandCenterAction with type $type"))
            }
        }
    }
}
