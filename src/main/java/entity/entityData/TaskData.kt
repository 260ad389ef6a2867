/*
 * Holds the editable fields of a task and builds them from three sources: a new-item request, a
 * planner calendar session, or an existing task being duplicated. Every builder passes every
 * constructor argument that has no default, mostly starting draft sessions, KPIs and auto-add
 * exclusions empty, while a duplicate carries them over. The stage is picked per source: new items
 * get an active single stage unless one was given, session conversions take the caller's stage,
 * and duplicates reopen finished or active repeatable stages. copy_ exposes the data-class copy
 * through the EntityData interface.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import component.schedule.RepeatSchedule

import entity.Organizer
import entity.ScheduledItem
import entity.Task
import entity.TimeOfDay
import entity.support.EntityData
import entity.support.HasTitleEntityData
import entity.support.HasSwatchEntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.OrganizableEntityData
import entity.support.OrganizerEntityData
import entity.support.RichContent
import entity.support.TaskStage
import entity.support.withDueDate
import entity.support.dateScheduler.CalendarSessionInfo
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.attachments
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import value.Attachment
import value.CompletableItemKPIInfo
import value.OrganizerViewConfigs
import value.SchedulingSpan
import value.getEndDateOrNull
import value.resetForNextRepeatableRangeOrDuplication
import utils.toSchedulingDate

/**
 * dateCreated is taken when the object is built, and the default stage is an active single task
 * starting today with no due date; the fields without defaults must be supplied by every caller.
 */
data class TaskData(
    override var dateCreated: DateTime =  dateTimeNow(),
    override var swatches: Swatch? = null,
    override var order: Double = 0.0,
    override var organizers: List<Item<Organizer>>,
    override var title: String = "",
    var stage: TaskStage = TaskStage.Single.Started.Active(DateTimeDate.today(), null),
    var comment: RichContent = RichContent.empty(),
    var draftSessions: List<CalendarSessionInfo.Draft>,
    var defaultTimeOfDay: TimeOfDay?,
    var kpis: List<CompletableItemKPIInfo>,
    override var attachments: List<Attachment>,
    override var autoAddExclusions: List<Item<Organizer>>,
    override var viewConfigs: OrganizerViewConfigs?,
    var schedulingSpan: SchedulingSpan?,
    var repeat: RepeatSchedule?
): EntityData<Task>, HasTitleEntityData<Task>,
    HasSwatchEntityData<Task>,
    OrderableEntityData<Task>,
    OrganizableEntityData<Task>,
    OrganizerEntityData<Task>
{

    companion object {
        fun fromNewItemInfo(newItemInfo: NewItemInfo): TaskData {
            val organizers = newItemInfo.organizers
            val task = TaskData(
                title = newItemInfo.title,
                swatches = newItemInfo.color?.let { it.toSwatch() },
                stage =
                if (newItemInfo.taskStage == null) TaskStage.Single.Started.Active(DateTimeDate(), newItemInfo.dueDate)
                else newItemInfo.taskStage.withDueDate(newItemInfo.dueDate).let {
                    // A given stage first gets the request's due date; if it is repeatable, active
                    // and starts after today, it becomes Pending with its start converted to a
                    // scheduling date and a fresh id, so a range starting tomorrow is stored as
                    // pending rather than active.
                    if (it is TaskStage.Repeatable.Active && it.start.isAfterToday)
                        TaskStage.Repeatable.Pending(it.start.toSchedulingDate(), it.end, IdGenerator.newId())
                    else it
                },
                organizers = organizers,
                draftSessions = listOf(),
                defaultTimeOfDay = newItemInfo.timeOfDay,
                kpis = listOf(),
                attachments = newItemInfo.attachments,
                autoAddExclusions = listOf(),
                viewConfigs = null,
                schedulingSpan = newItemInfo.schedulingSpan,
                repeat  = newItemInfo.repeat

            )
            return task
        }

        /**
         * The title falls back to "Untitled" when the session has no custom title, attachments
         * come from the session's note, and scheduling span and repeat stay null, so the result is
         * a one-off task.
         */
        fun fromCalendarSession(calendarSession: ScheduledItem.Planner.CalendarSession, stage: TaskStage): TaskData {
            return TaskData(
                organizers = calendarSession.organizers,
                stage = stage,
                swatches = calendarSession.swatch,
                title = calendarSession.customTitle ?: "Untitled",
                comment = calendarSession.comment,
                draftSessions = listOf(),
                defaultTimeOfDay = calendarSession.timeOfDay,
                kpis = listOf(),
                attachments = calendarSession.note.attachments,
                autoAddExclusions = listOf(),
                viewConfigs = null,
                schedulingSpan = null,
                repeat = null
            )
        }

        fun duplicate(original: Task): TaskData {
            // Starting from the original's own data keeps every field not listed here, such as
            // swatches, order, organizers, time of day, view configs, span and repeat. A finalized
            // single task reopens as active from today with no due date; a finalized or active
            // repeatable one restarts today, its end taken from the original's scheduling span
            // measured from today, with a new id; other stages are kept unchanged. Draft sessions
            // get new ids so the copy shares none with the original.
            return original.toData().copy(
                title = original.title + " - copy",
                dateCreated = dateTimeNow(),
                stage =
                when(original.stage) {
                    is TaskStage.Single.Started.Finalized -> TaskStage.Single.Started.Active(DateTimeDate.today(), null)
                    is TaskStage.Repeatable.Finalized -> TaskStage.Repeatable.Active(DateTimeDate.today(), (original as Task.Repeatable).schedulingSpan.getEndDateOrNull(DateTimeDate.today()), IdGenerator.newId())
                    is TaskStage.Repeatable.Active -> TaskStage.Repeatable.Active(DateTimeDate.today(), (original as Task.Repeatable).schedulingSpan.getEndDateOrNull(DateTimeDate.today()), IdGenerator.newId())
                    else -> original.stage
                },
                comment = RichContent.empty(),
                kpis = original.kpis.resetForNextRepeatableRangeOrDuplication(),
                attachments = original.attachments,
                autoAddExclusions = original.autoAddExclusions,
                draftSessions = original.draftSessions.map { draftSession ->
                    draftSession.copy(IdGenerator.newId())
                }
            )
        }
    }

    /**
     * Returns a data-class copy, which is shallow, so the lists and other values it holds are the
     * same instances as in this object.
     */
    override fun copy_(): EntityData<Task> {
       return copy()
    }
}
