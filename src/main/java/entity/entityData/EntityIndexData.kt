/*
 * Turns UI-layer entity views into flat EntityIndexData records, each holding ids, model, small
 * integer sub-type and state codes, organizers, several dates and one merged allText string.
 * forEntity is the single public entry point. It checks the runtime type of the given UIEntity and
 * hands it to a private builder for that kind. Each builder fills the same constructor slots in
 * its own way and collects its searchable text through mergeAndNormalize. Some inputs yield null
 * and so get no record: timeline items, dismissed or excluded planner items, files outside the
 * file manager, and types with no branch. weekStart is used only to resolve planner dates, while
 * strings supplies localized titles and fallbacks.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.Archivable
import entity.EntityIndex
import entity.HasDescription
import entity.MoodAndFeels
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import entity.Orderable
import entity.Organizer
import entity.Template
import entity.getDateRangeIncludingBacklogTarget
import entity.type
import entity.support.CompletableItemState
import entity.support.EntityData
import entity.support.Item
import entity.support.Priority
import entity.support.TaskStage
import entity.support.UIItem
import entity.support.UITrackingFieldInfo
import entity.support.WeekDay
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.range
import entity.support.id
import entity.support.isArchived
import entity.support.objective.GoalState
import entity.support.titleOrNotFound
import entity.support.tracker.TrackerSummation
import entity.support.ui.UIArea
import entity.support.ui.UIDescriptor
import entity.support.ui.UIEmbedding
import entity.support.ui.UIEntity
import entity.support.ui.UIGoal
import entity.support.ui.UIHabit
import entity.support.ui.UIHabitRecord
import entity.support.ui.UIJIFile
import entity.support.ui.UIJourney
import entity.support.ui.UINote
import entity.support.ui.UINoteSnapshot
import entity.support.ui.UIOrganizer
import entity.support.ui.UIProject
import entity.support.ui.UISchedulingDate
import entity.support.ui.UISnapshot
import entity.support.ui.UITask
import entity.support.ui.UITemplate
import entity.support.ui.UITimelineRecord
import entity.support.ui.UITracker
import entity.support.ui.UITrackingRecord
import entity.support.ui.asPlainText
import entity.support.ui.fileLength
import entity.support.ui.format
import entity.support.ui.onTimelineInfo
import entity.support.ui.organizers
import entity.support.ui.subtasks
import entity.support.ui.toPlainTextForIndexing
import entity.support.ui.UIScheduledItem
import entity.ui.asPlainText as uiAsPlainText

import generated.Strings

import io.ktor.util.toLowerCasePreservingASCIIRules

import kotlin.NoWhenBranchMatchedException

import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.extensionFunction.model

import presentation.communication.renderData.getSubTypeInt

import serializable.getIntValue
import serializable.intValue

import ui.assetOrNull
import ui.title

import utils.mapToStringJoinByComma
import utils.getExtensionOrNull

import value.JIFileType

/**
 * A mutable record whose slots are shared loosely across entity kinds. dateCreated defaults to the
 * time the record is built, separately from createdOn, which the builders take from entity
 * metadata. Only collectionItem sets dateCreated explicitly. block holds a time-of-day block id
 * for planner items but a folder string for notes and files. subType2 and size are set only for
 * files, where they carry the lowercased extension and the byte length. dateStarted and dateEnded
 * are the only vals among the date fields, so they can be set only at construction or through
 * copy.
 */
data class EntityIndexData(override var dateCreated: DateTime = dateTimeNow(),
                           var entityId: String,
                           var entityModel: EntityModel<*>,
                           var subType: Int? = null,
                           var subType2: String?,
                           var organizers: List<Item<Organizer>>,
                           var moodAndFeels: MoodAndFeels? = null,
                           var archived: Boolean = false,
                           var state: Int? = null,
                           var timelineRecord: String? = null,
                           var parents: List<String> = listOf(),
                           var title: String? = null,
                           var allText: String = "",
                           var createdOn: DateTime,
                           var editedOn: DateTime,
                           var dateOnTimeline: DateTimeDate? = null,
                           var dateOnPlanner: DateTimeDate? = null,
                           val dateStarted: DateTimeDate? = null,
                           val dateEnded: DateTimeDate? = null,
                           var block: String? = null,
                           var stickers: List<String> = listOf(),
                           var color: Color? = null,
                           var priority: Priority? = null,
                            var order: Double?,
                           var size: Double?
): EntityData<EntityIndex> {

    /**
     * This delegates to the generated data-class copy, which is shallow. The organizers, parents
     * and stickers lists and the moodAndFeels object are shared with the original rather than
     * duplicated.
     */
    override fun copy_(): EntityData<EntityIndex> = copy()

    /**
     * Apart from forEntity, every builder here is private, so callers can only go through that
     * dispatcher.
     */
    companion object {

        // Branches are tested in the order written, so the specific types such as UIHabit and
        // UITracker are matched before the broad UIOrganizer<*> branch. Either route ends in the
        // same habit or tracker builder. Scheduled items that are not UIScheduledItem.Planner fall
        // to else and return null. A UIOrganizer kind that universalOrganizer does not handle
        // throws instead of returning null.
        fun forEntity(uiEntity: UIEntity<*>, weekStart: WeekDay, strings: Strings): EntityIndexData? {
            // A timeline entry is built inline rather than through a helper. Its title is null
            // when the entity's own title is blank, yet allText still starts with titleAndType, so
            // the entry stays findable by type text. timelineRecord points at the entry's own id.
            // archived, state and parents keep their defaults. order and size are null.
            return when (uiEntity) {
                is UITimelineRecord.Entry -> EntityIndexData(entityId = uiEntity.entityId, entityModel = uiEntity.entity.model(),
                        subType = uiEntity.entity.type.intValue, subType2 = null, organizers = uiEntity.entity.organizers, moodAndFeels = uiEntity.entity.moodAndFeels,
                        timelineRecord = uiEntity.entityId, title = if (uiEntity.entity.title.isNotBlank()) uiEntity.titleAndType(strings) else null,
                        allText = mergeAndNormalize(uiEntity.titleAndType(strings), uiEntity.entity.body.asPlainText(), uiEntity.onTimelineInfo.organizers.mapToStringJoinByComma { it.title }, uiEntity.onTimelineInfo.comments.mapToStringJoinByComma { it.entity.text }, uiEntity.onTimelineInfo.moodAndFeels?.feels.orEmpty().mapToStringJoinByComma { it.title }),
                        createdOn = uiEntity.entity.metaData.dateCreated,
                        editedOn = uiEntity.entity.metaData.dateLastChanged,
                        dateOnTimeline = uiEntity.onTimelineInfo.dateTime.toDateTimeDate(),
                        stickers = uiEntity.onTimelineInfo.stickers.all.map { it.entity },
                        color = uiEntity.onTimelineInfo.swatch?.color,
                        order = null,
                        size = null)
                is UITimelineRecord.TimelineItem -> {
                    // Timeline items other than entries get no record of their own.
                    null
                }

                is UITask -> task(uiEntity, strings)

                is UIGoal -> goal(uiEntity, strings)

                is UIHabit -> habit(uiEntity, strings)

                is UINote -> note(uiEntity, strings)

                is UIScheduledItem.Planner -> keyPlannerItem(uiEntity, weekStart, strings)

                is UITrackingRecord -> trackingRecord(uiEntity, strings)

                is UIHabitRecord -> habitRecord(uiEntity, strings)

                is UITemplate -> template(uiEntity, strings)

                is UITracker -> tracker(uiEntity, strings)

                is UISnapshot -> snapshot(uiEntity, strings)

                is UIJIFile -> jiFile(uiEntity, strings)

                is UIEmbedding.CollectionItem -> collectionItem(uiEntity, strings)

                is UIOrganizer<*> -> universalOrganizer(uiEntity, strings)

                else -> null
            }
        }

        // The result is null when the item is dismissed, or when it is a DayTheme, PinnedItem or
        // habit-record reminder. Only CalendarSession and Reminder.Regular are built. Several
        // fields choose per kind and throw IllegalArgumentException for anything else, so adding a
        // new indexable planner kind means extending the organizers, allText and priority branches
        // together. A reminder with no completableState is recorded with the Completed state code.
        private fun keyPlannerItem(uiItem: UIScheduledItem, weekStart: WeekDay, strings: Strings): EntityIndexData? {
            // The state is checked before the kind, so a dismissed item of any kind returns null
            // without reaching the kind filter.
            return when (uiItem.state) {
                is CalendarItemState.Dismissed -> null
                is CalendarItemState.InEffect -> {
                    // For dateOnPlanner, a backlog item uses the start of its target's range for
                    // the given weekStart, and this is null when there is no target. A dated item
                    // uses its date, or DateTimeDate.infinite() when it has none, which keeps the
                    // field non-null for dated items. block is set only when the time-of-day block
                    // is UIItem.Valid. allText falls back to strings.all_day when there is no
                    // block. color prefers the item's own swatch over the timeline swatch.
                    when (uiItem) {
                        is UIScheduledItem.DayTheme, is UIScheduledItem.Planner.PinnedItem, is UIScheduledItem.Planner.Reminder.HabitRecord -> null
                        else -> EntityIndexData(entityId = uiItem.entity.id, entityModel = uiItem.entity.model(), subType = uiItem.entity.getSubTypeInt(),
                                subType2 = null,
                                organizers = when (uiItem) {
                                    is UIScheduledItem.Planner.CalendarSession -> uiItem.entity.organizers
                                    is UIScheduledItem.Planner.Reminder.Regular -> uiItem.entity.organizers
                                    else -> throw IllegalArgumentException()
                                },
                                moodAndFeels = uiItem.onTimelineInfo?.moodAndFeels?.toMoodAndFeels(), archived = false,
                                timelineRecord = uiItem.onTimelineInfo?.timelineEntry,
                                state = when (val planner = uiItem as UIScheduledItem.Planner) {
                                    is UIScheduledItem.Planner.CalendarSession -> planner.completableState.intValue
                                    is UIScheduledItem.Planner.Reminder -> planner.completableState?.intValue ?: CompletableItemState.Ended.Completed.intValue
                                    else -> throw NoWhenBranchMatchedException()
                                },
                                parents = listOf(),
                                title = uiItem.titleAndType(strings),
                                allText = mergeAndNormalize(uiItem.titleAndType(strings), uiItem.timeOfDay.block?.titleOrNotFound
                                        ?: strings.all_day,
                                        uiItem.subtasks.mapToStringJoinByComma { it.title },
                                        when (uiItem) {
                                            is UIScheduledItem.Planner.CalendarSession -> listOf(uiItem.note.asPlainText(), uiItem.organizers.mapToStringJoinByComma { it.title }, uiItem.comment.asPlainText())
                                            is UIScheduledItem.Planner.Reminder.Regular -> listOf(uiItem.displayingTitle, uiItem.note.asPlainText(), uiItem.organizers.mapToStringJoinByComma { it.title })
                                            else -> throw IllegalArgumentException()
                                        }.joinElements(", "),
                                        uiItem.onTimelineInfo?.moodAndFeels?.feels.orEmpty().mapToStringJoinByComma { it.title },
                                        uiItem.onTimelineInfo?.comments?.mapToStringJoinByComma { it.entity.text }),
                                dateOnTimeline = uiItem.onTimelineInfo?.dateTime?.toDateTimeDate(),
                                dateOnPlanner = uiItem.schedulingDate.let { if (it is UISchedulingDate.Backlog) it.target?.range(weekStart)?.from else (uiItem.date ?: DateTimeDate.infinite()) },
                                dateEnded = uiItem.entity.getDateRangeIncludingBacklogTarget(weekStart)?.to,
                                createdOn = uiItem.entity.metaData.dateCreated,
                                editedOn = uiItem.entity.metaData.dateLastChanged,
                                block = (uiItem.timeOfDay.block as? UIItem.Valid)?.item?.id,
                                stickers = uiItem.onTimelineInfo?.stickers?.all?.map { it.entity } ?: listOf(),
                                color = uiItem.swatch?.color ?: uiItem.onTimelineInfo?.swatch?.color,
                                priority = when (uiItem) {
                                    is UIScheduledItem.Planner.CalendarSession -> uiItem.priority
                                    is UIScheduledItem.Planner.Reminder.Regular -> uiItem.priority
                                    else -> throw IllegalArgumentException()
                                },
                                order = uiItem.entity.order,
                                size = null)
                    }
                }
            }
        }

        // Organizers come from the timeline info, unwrapped from each item's .item, rather than
        // from the record entity. The tracker id goes into parents, linking the record to its
        // tracker. title is left null, so the titleAndType text and the tracker title reach the
        // record only through allText. The text also includes the section values, the free-text
        // note, comments and feel titles.
        private fun trackingRecord(uiTrackingRecord: UITrackingRecord, strings: Strings): EntityIndexData? {
            // The return type is nullable, but this body builds and returns a record in every
            // case.
            return EntityIndexData(entityId = uiTrackingRecord.entity.id, entityModel = uiTrackingRecord.entity.model(), subType = null,
                    moodAndFeels = uiTrackingRecord.onTimelineInfo.moodAndFeels?.toMoodAndFeels(), organizers = uiTrackingRecord.onTimelineInfo.organizers.map { it.item }, archived = false,
                    state = null,
                    timelineRecord = uiTrackingRecord.onTimelineInfo.timelineEntry, parents = listOf(uiTrackingRecord.tracker.id), title = null,
                    subType2 = null,
                    allText = mergeAndNormalize(uiTrackingRecord.titleAndType(strings), uiTrackingRecord.tracker.title,
                            uiTrackingRecord.sections.toPlainTextForIndexing(),
                            uiTrackingRecord.textNote,
                            uiTrackingRecord.onTimelineInfo.organizers.mapToStringJoinByComma { it.title },
                            uiTrackingRecord.onTimelineInfo.comments.mapToStringJoinByComma { it.entity.text },
                            uiTrackingRecord.onTimelineInfo.moodAndFeels?.feels.orEmpty().mapToStringJoinByComma { it.title }),
                    dateOnTimeline = uiTrackingRecord.onTimelineInfo.dateTime.toDateTimeDate(),
                    dateStarted = null,
                    dateEnded = null,
                    createdOn = uiTrackingRecord.entity.metaData.dateCreated,
                    editedOn = uiTrackingRecord.entity.metaData.dateLastChanged,
                    block = null,
                    stickers = uiTrackingRecord.onTimelineInfo.stickers.all.map { it.entity },
                    color = uiTrackingRecord.swatch?.color ?: uiTrackingRecord.onTimelineInfo.swatch?.color,
                    priority = null,
                    order = null,
                    size = null)
        }

        // The !! on onTimelineInfo throws NullPointerException when a habit record has no timeline
        // info. After that check, later reads of onTimelineInfo need no further null handling.
        // Parent, colour and order are all taken from the owning habit. dateOnPlanner is the
        // record's own date.
        private fun habitRecord(uiHabitRecord: UIHabitRecord, strings: Strings): EntityIndexData {
            // organizers is an empty list here, and allText carries only the habit title, the
            // record's titleAndType and the comments.
            return EntityIndexData(entityId = uiHabitRecord.entity.id, entityModel = uiHabitRecord.entity.model(), subType = null,
                    subType2 = null,
                    organizers = listOf(),
                    moodAndFeels = uiHabitRecord.onTimelineInfo!!.moodAndFeels?.toMoodAndFeels(), archived = false, state = null,
                    timelineRecord = uiHabitRecord.onTimelineInfo.timelineEntry, parents = listOf(uiHabitRecord.habit.id), title = null,
                    allText = mergeAndNormalize(uiHabitRecord.habit.title, uiHabitRecord.titleAndType(strings),
                            uiHabitRecord.onTimelineInfo.comments.mapToStringJoinByComma { it.entity.text }),
                    dateOnTimeline = uiHabitRecord.onTimelineInfo.dateTime.toDateTimeDate(),
                    dateOnPlanner = uiHabitRecord.date,
                    dateStarted = null,
                    dateEnded = null,
                    createdOn = uiHabitRecord.entity.metaData.dateCreated,
                    editedOn = uiHabitRecord.entity.metaData.dateLastChanged,
                    block = null,
                    stickers = uiHabitRecord.onTimelineInfo.stickers.all.map { it.entity },
                    color = uiHabitRecord.habit.swatch.color,
                    priority = null,
                    order = uiHabitRecord.habit.order,
                    size = null)
        }

        // The body text depends on the note kind. Text notes contribute their body as plain text
        // and outlines contribute their root node titles. Whiteboards and collections contribute
        // null. That when has no else, so it must cover every UINote subtype to compile. block
        // carries the folder string, so notes can be grouped by folder. priority encodes pinning:
        // HIGH when pinned, LOW otherwise.
        private fun note(uiNote: UINote, strings: Strings): EntityIndexData {
            // archived is read straight from the entity flag, whereas tasks, goals and habits
            // derive it from their state.
            return EntityIndexData(entityId = uiNote.entity.id, entityModel = uiNote.entity.model(),
                    subType = uiNote.entity.type.intValue,
                    subType2 = null,
                    organizers = uiNote.entity.organizers,
                    moodAndFeels = uiNote.onTimelineInfo.moodAndFeels?.toMoodAndFeels(), archived = uiNote.entity.archived,
                    timelineRecord = uiNote.onTimelineInfo.timelineEntry, parents = listOf(), title = uiNote.titleAndType(strings),
                    allText = mergeAndNormalize(uiNote.titleAndType(strings),
                            when (uiNote) {
                                is UINote.Text -> uiNote.body.uiAsPlainText()
                                is UINote.Outline -> uiNote.rootNodes.mapToStringJoinByComma { it.title }
                                is UINote.Whiteboard, is UINote.Collection -> null
                            },
                            uiNote.onTimelineInfo.organizers.mapToStringJoinByComma { it.title },
                            uiNote.onTimelineInfo.comments.mapToStringJoinByComma { it.entity.text },
                            uiNote.onTimelineInfo.moodAndFeels?.feels.orEmpty().mapToStringJoinByComma { it.title }),
                    dateOnTimeline = uiNote.onTimelineInfo.dateTime.toDateTimeDate(),
                    createdOn = uiNote.entity.metaData.dateCreated,
                    editedOn = uiNote.entity.metaData.dateLastChanged,
                    stickers = uiNote.onTimelineInfo.stickers.all.map { it.entity },
                    color = uiNote.swatch?.color ?: uiNote.onTimelineInfo.swatch?.color,
                    order = uiNote.entity.order,
                    // notes are indexed under their folder path
                    block = uiNote.folder?.stringValue,
                    priority = if (uiNote.entity.pinned) Priority.HIGH else Priority.LOW,
                    size = null)
        }

        // subType ranks the task stage from 0 to 9: active stages first, then pending, paused,
        // maybe-to-do, idea and finalized. For example, Repeatable.Paused gives 4 and
        // Single.Started.Finalized.Dismissed gives 8. state separately keeps the stage's own
        // intValue. When a task has no timeline info or due date, dateOnTimeline and dateOnPlanner
        // become DateTimeDate.infinite() rather than null. quickAccesses!! throws when quick
        // accesses are null. Organizer titles merge the task's organizers with the timeline's,
        // deduplicated by id.
        private fun task(uiTask: UITask, strings: Strings): EntityIndexData {
            // This when has no else and lists exactly ten stage classes, so adding a TaskStage
            // subtype needs a new number here for the code to compile. dateStarted uses the
            // stage's start for started single tasks and active repeatables, and otherwise the
            // creation date. dateEnded is set only for finalized single tasks and active
            // repeatables.
            return EntityIndexData(entityId = uiTask.entity.id, entityModel = uiTask.entity.model(),
                    subType = when (uiTask.stage) {
                        is TaskStage.Single.Started.Active -> 0
                        is TaskStage.Repeatable.Active -> 1
                        is TaskStage.Single.Started.Pending -> 2
                        is TaskStage.Repeatable.Pending -> 3
                        is TaskStage.Repeatable.Paused -> 4
                        is TaskStage.Single.Maybe.ToDo -> 5
                        is TaskStage.Single.Maybe.Idea -> 6
                        is TaskStage.Single.Started.Finalized.Done -> 7
                        is TaskStage.Single.Started.Finalized.Dismissed -> 8
                        is TaskStage.Repeatable.Finalized -> 9
                    },
                    subType2 = null,
                    organizers = uiTask.entity.organizers,
                    moodAndFeels = uiTask.onTimelineInfo?.moodAndFeels?.toMoodAndFeels(), archived = uiTask.stage.isArchived, state = uiTask.stage.intValue,
                    timelineRecord = uiTask.onTimelineInfo?.timelineEntry, title = uiTask.titleAndType(strings),
                    allText = mergeAndNormalize(uiTask.titleAndType(strings),
                            // quick access title and content
                            uiTask.quickAccesses!!.mapToStringJoinByComma {
                                // Each quick access turns into text in its own way. An entity
                                // gives its displaying title, or an empty string when its ui is
                                // null. A custom private text gives its title, a space and its
                                // content. A default private text gives only its content. An
                                // outline gives its title, a space and its root node titles.
                                when (it) {
                                    is UIEmbedding.QuickAccess.Entity -> it.ui?.displayingTitle.orEmpty()
                                    is UIEmbedding.QuickAccess.PrivateNote.Text.Custom -> it.title + " " + it.content.asPlainText()
                                    is UIEmbedding.QuickAccess.PrivateNote.Text.Default -> it.content.asPlainText()
                                    is UIEmbedding.QuickAccess.PrivateNote.Outline -> it.title + " " + it.rootNodes.mapToStringJoinByComma { it.title }
                                }
                            },
                            //draftSessions
                            uiTask.draftSessions.orEmpty().flatMap { listOf(it.title, it.note.body.uiAsPlainText(), it.comment.body.uiAsPlainText(),
                                    it.subTasks.mapToStringJoinByComma { it.title }, it.organizers.mapToStringJoinByComma { it.title }) }.joinElements(", "),
                            uiTask.comment.asPlainText(),
                            // get all organizers, include on timeline info
                            (uiTask.organizers + uiTask.onTimelineInfo?.organizers.orEmpty()).distinctBy { it.id }.mapToStringJoinByComma { it.title },
                            uiTask.onTimelineInfo?.comments?.mapToStringJoinByComma { it.entity.text },
                            uiTask.onTimelineInfo?.moodAndFeels?.feels.orEmpty().mapToStringJoinByComma { it.title }),
                    dateOnTimeline = uiTask.onTimelineInfo?.dateTime?.toDateTimeDate()
                            ?: DateTimeDate.infinite(),
                    dateOnPlanner = uiTask.dueDate
                            ?: DateTimeDate.infinite(),
                    dateStarted = when (val stage = uiTask.stage) {
                        is TaskStage.Single.Started -> stage.dateStarted
                        is TaskStage.Repeatable.Active -> stage.start
                        else -> uiTask.entity.metaData.dateCreated.toDateTimeDate()
                    },
                    dateEnded = when (val stage = uiTask.stage) {
                        is TaskStage.Single.Started.Finalized -> stage.dateTime.toDateTimeDate()
                        is TaskStage.Repeatable.Active -> stage.end
                        else -> null
                    },
                    createdOn = uiTask.entity.metaData.dateCreated,
                    editedOn = uiTask.entity.metaData.dateLastChanged,
                    block = null,
                    stickers = uiTask.onTimelineInfo?.stickers?.all?.map { it.entity }.orEmpty(),
                    color = uiTask.swatch?.color ?: uiTask.onTimelineInfo?.swatch?.color,
                    priority = null,
                    order = uiTask.entity.order,
                    size = null)
        }

        // archived is true when the goal is finalized, whether Single or Repeatable. dateStarted
        // is the starting date for Single goals and the creation date otherwise. dateEnded is set
        // only for finalized Single goals. As with tasks, a missing timeline info or due date
        // becomes DateTimeDate.infinite(). quickAccesses!! throws when quick accesses are null.
        // Only the timeline organizers' titles reach allText, even though the organizers field
        // holds the entity's own organizers.
        private fun goal(uiGoal: UIGoal, strings: Strings): EntityIndexData {
            // The state code comes from GoalState.intValue, while subType comes from the goal
            // entity's type.
            return EntityIndexData(entityId = uiGoal.entity.id, entityModel = uiGoal.entity.model(),
                    subType = uiGoal.entity.type.intValue,
                    subType2 = null,
                    organizers = uiGoal.entity.organizers,
                    moodAndFeels = uiGoal.onTimelineInfo?.moodAndFeels?.toMoodAndFeels(), archived = uiGoal.state is GoalState.Repeatable.Finalized || uiGoal.state is GoalState.Single.Finalized, state = uiGoal.state.intValue,
                    timelineRecord = uiGoal.onTimelineInfo?.timelineEntry, title = uiGoal.titleAndType(strings),
                    allText = mergeAndNormalize(uiGoal.titleAndType(strings),
                            // quick access title and content
                            uiGoal.quickAccesses!!.mapToStringJoinByComma {
                                // Quick accesses are turned into text exactly as in task, so any
                                // change to that mapping should be made in both places.
                                when (it) {
                                    is UIEmbedding.QuickAccess.Entity -> it.ui?.displayingTitle.orEmpty()
                                    is UIEmbedding.QuickAccess.PrivateNote.Text.Custom -> it.title + " " + it.content.asPlainText()
                                    is UIEmbedding.QuickAccess.PrivateNote.Text.Default -> it.content.asPlainText()
                                    is UIEmbedding.QuickAccess.PrivateNote.Outline -> it.title + " " + it.rootNodes.mapToStringJoinByComma { it.title }
                                }
                            },
                            uiGoal.comment.asPlainText(),
                            uiGoal.onTimelineInfo?.organizers?.mapToStringJoinByComma { it.title },
                            uiGoal.onTimelineInfo?.comments?.mapToStringJoinByComma { it.entity.text },
                            uiGoal.onTimelineInfo?.moodAndFeels?.feels.orEmpty().mapToStringJoinByComma { it.title }),
                    dateOnTimeline = uiGoal.onTimelineInfo?.dateTime?.toDateTimeDate()
                            ?: DateTimeDate.infinite(),
                    dateOnPlanner = uiGoal.dueDate
                            ?: DateTimeDate.infinite(),
                    dateStarted = if (uiGoal is UIGoal.Single) uiGoal.startingDate else uiGoal.entity.metaData.dateCreated.toDateTimeDate(),
                    dateEnded = when (val state = uiGoal.state) {
                        is GoalState.Single.Finalized -> state.finalizedAt.toDateTimeDate()
                        else -> null
                    },
                    createdOn = uiGoal.entity.metaData.dateCreated,
                    editedOn = uiGoal.entity.metaData.dateLastChanged,
                    block = null,
                    stickers = uiGoal.onTimelineInfo?.stickers?.all?.map { it.entity }.orEmpty(),
                    color = uiGoal.swatch?.color ?: uiGoal.onTimelineInfo?.swatch?.color,
                    priority = null,
                    order = uiGoal.entity.order,
                    size = null)
        }

        // A habit counts as archived when its flag is set or its state is HabitState.Ended.
        // dateEnded is filled only in the Ended state. dateStarted is the creation date. The habit
        // has no timeline presence, so mood, timeline record, planner and timeline dates, and
        // stickers are all empty. forEntity and universalOrganizer both call this builder.
        private fun habit(uiHabit: UIHabit, strings: Strings): EntityIndexData {
            return EntityIndexData(entityId = uiHabit.entity.id, entityModel = uiHabit.entity.model(), subType = null,
                    subType2 = null,
                    organizers = uiHabit.entity.organizers,
                    moodAndFeels = null, archived = uiHabit.archived || uiHabit.state is HabitState.Ended, state = uiHabit.state.intValue,
                    timelineRecord = null, title = uiHabit.titleAndType(strings), allText = mergeAndNormalize(uiHabit.titleAndType(strings), uiHabit.description),
                    dateOnTimeline = null, dateOnPlanner = null,
                    dateStarted = uiHabit.entity.metaData.dateCreated.toDateTimeDate(),
                    dateEnded = if (uiHabit.state is HabitState.Ended) uiHabit.entity.dateEnded else null,
                    createdOn = uiHabit.entity.metaData.dateCreated,
                    editedOn = uiHabit.entity.metaData.dateLastChanged,
                    block = null,
                    stickers = listOf(),
                    color = uiHabit.swatch?.color,
                    priority = null,
                    order = uiHabit.entity.order,
                    size = null)
        }

        // allText gathers the title, the description, each section's title followed by the titles
        // of its valid fields, the titles of SumOfFields summations and the organizer titles.
        // Fields that are not UITrackingFieldInfo.Valid, and summations of other kinds, are
        // filtered out and add no text. Organizers are unwrapped from each UI item's .item. Dates
        // and timeline fields stay null.
        private fun tracker(uiTracker: UITracker, strings: Strings): EntityIndexData {
            return EntityIndexData(entityId = uiTracker.entity.id, entityModel = uiTracker.entity.model(), subType = null,
                    subType2 = null,
                    organizers = uiTracker.organizers.map { it.item },
                    moodAndFeels = null, archived = uiTracker.entity.archived, state = null,
                    timelineRecord = null, parents = listOf(), title = uiTracker.titleAndType(strings),
                    allText = mergeAndNormalize(
                            uiTracker.titleAndType(strings),
                            uiTracker.description,
                            uiTracker.sections.mapToStringJoinByComma { it.let { it.title + " " + it.fields.filterIsInstance<UITrackingFieldInfo.Valid<*>>().mapToStringJoinByComma { it.title } } },
                            uiTracker.summations.map { it.data }.filterIsInstance<TrackerSummation.SumOfFields>().mapToStringJoinByComma { it.title },
                            uiTracker.organizers.mapToStringJoinByComma { it.title }
                            ),
                    dateOnTimeline = null, dateOnPlanner = null,
                    dateStarted = null,
                    dateEnded = null,
                    createdOn = uiTracker.entity.metaData.dateCreated,
                    editedOn = uiTracker.entity.metaData.dateLastChanged,
                    block = null,
                    stickers = listOf(),
                    color = uiTracker.swatch?.color,
                    priority = null,
                    order = uiTracker.entity.order,
                    size = null)
        }

        // Only Template.Entry templates add their entry title and body. For other template kinds
        // both safe casts give null, and orEmpty turns that into empty strings. color is null, and
        // archived is false for every template.
        private fun template(uiTemplate: UITemplate, strings: Strings): EntityIndexData {
            return EntityIndexData(entityId = uiTemplate.entity.id, entityModel = uiTemplate.entity.model(), subType = null,
                    subType2 = null,
                    organizers = uiTemplate.organizers.map { it.item },
                    moodAndFeels = null, archived = false, state = null,
                    timelineRecord = null, parents = listOf(), title = uiTemplate.titleAndType(strings),
                    allText = mergeAndNormalize(
                            uiTemplate.titleAndType(strings),
                            (uiTemplate.entity as? Template.Entry)?.entryTitle.orEmpty(),
                            (uiTemplate.entity as? Template.Entry)?.entryBody?.asPlainText().orEmpty(),
                            uiTemplate.organizers.mapToStringJoinByComma { it.title }),
                    dateOnTimeline = null, dateOnPlanner = null,
                    dateStarted = null,
                    dateEnded = null,
                    createdOn = uiTemplate.entity.metaData.dateCreated,
                    editedOn = uiTemplate.entity.metaData.dateLastChanged,
                    block = null,
                    stickers = listOf(),
                    color = null,
                    priority = null,
                    order = uiTemplate.entity.order,
                    size = null)
        }

        // parents holds the parent snapshot's id when one exists; listOfNotNull makes it empty
        // otherwise. Organizers, mood, stickers and colour all come from the timeline info.
        // allText adds a part chosen by snapshot kind. For Objective snapshots it also adds a
        // second part built from each note by its note type. For any other kind that second part
        // is null.
        private fun snapshot(uiSnapshot: UISnapshot, strings: Strings): EntityIndexData {
            // subType uses getIntValue on the snapshot type, rather than the intValue property
            // used by most other builders.
            return EntityIndexData(entityId = uiSnapshot.entity.id, entityModel = uiSnapshot.entity.model(),
                    subType = uiSnapshot.entity.type.getIntValue(),
                    subType2 = null,
                    organizers = uiSnapshot.onTimelineInfo.organizers.map { it.item },
                    moodAndFeels = uiSnapshot.onTimelineInfo.moodAndFeels?.toMoodAndFeels(), archived = false, state = null,
                    timelineRecord = uiSnapshot.onTimelineInfo.timelineEntry,
                    parents = listOfNotNull(uiSnapshot.entity.parent?.id),
                    title = uiSnapshot.titleAndType(strings),
                    allText = mergeAndNormalize(
                            uiSnapshot.titleAndType(strings),
                            uiSnapshot.comment.asPlainText(),
                            uiSnapshot.onTimelineInfo.organizers.mapToStringJoinByComma { it.title },
                            uiSnapshot.onTimelineInfo.comments.mapToStringJoinByComma { it.entity.text },
                            uiSnapshot.onTimelineInfo.moodAndFeels?.feels.orEmpty().mapToStringJoinByComma { it.title },
                            when (uiSnapshot) {
                                is UISnapshot.Note.Text -> uiSnapshot.content.asPlainText()
                                is UISnapshot.Note.Whiteboard -> uiSnapshot.displayingTitle
                                is UISnapshot.Note.Outline -> uiSnapshot.nodes.mapToStringJoinByComma { it.title + ", " + it.body.asPlainText() + ", " + it.comment.asPlainText() }
                                is UISnapshot.Note.Collection -> uiSnapshot.let { it.active + it.archived }.mapToStringJoinByComma { it.title }
                                is UISnapshot.Statistics -> with(uiSnapshot) {
                                    // Statistics snapshots list the titles of their projects,
                                    // activities, blocks and themes, then their tasks and goals.
                                    // joinToString uses its default ", " separator.
                                    listOf(projects, activities, blocks, themes).flatten().map { it.title } +
                                            listOf(tasks, goals).flatten().map { it.title }
                                }.joinToString()
                                is UISnapshot.Objective.Task -> with(uiSnapshot) {
                                    // For objective snapshots, each note's asPlainText comes
                                    // first, followed by the planner item titles, in a single
                                    // comma-separated string.
                                    listOf(notes.map { it.asPlainText }, plannerItems.map { it.title }).flatten().joinToString()
                                }
                                is UISnapshot.Objective.Goal -> with(uiSnapshot) {
                                    listOf(notes.map { it.asPlainText }, plannerItems.map { it.title }).flatten().joinToString()
                                }
                                is UISnapshot.Objective.Habit -> with(uiSnapshot) {
                                    listOf(notes.map { it.asPlainText }, plannerItems.map { it.title }).flatten().joinToString()
                                }
                            },
                            (uiSnapshot as? UISnapshot.Objective)?.notes?.flatMap {
                                // Each note type picks its own fields. Default private texts give
                                // only their content. Whiteboards give their title. Collections
                                // give their title followed by their active and archived item
                                // titles. Common and custom texts give their title and content.
                                // Both outline kinds give their asPlainText. The result is
                                // flattened and joined with ", ". This when has no else, so it
                                // must cover every UINoteSnapshot subtype to compile.
                                when (it) {
                                    is UINoteSnapshot.Private.Text.Default -> listOf(it.content.asPlainText())
                                    is UINoteSnapshot.Common.Whiteboard -> listOf(it.title)
                                    is UINoteSnapshot.Common.Collection -> listOf(it.title).plus(it.active.map{it.title}).plus(it.archived.map{it.title})
                                    is UINoteSnapshot.Common.Text -> listOf(it.title, it.content.asPlainText())
                                    is UINoteSnapshot.Common.Outline -> listOf(it.asPlainText)
                                    is UINoteSnapshot.Private.Outline -> listOf(it.asPlainText)
                                    is UINoteSnapshot.Private.Text.Custom -> listOf(it.title, it.content.asPlainText())
                                }
                            }?.joinElements(", ")
                    ),
                    dateOnTimeline = uiSnapshot.onTimelineInfo.dateTime.toDateTimeDate(),
                    dateOnPlanner = null,
                    dateEnded = null,
                    dateStarted = null,
                    createdOn = uiSnapshot.entity.metaData.dateCreated,
                    editedOn = uiSnapshot.entity.metaData.dateLastChanged,
                    block = null,
                    stickers = uiSnapshot.onTimelineInfo.stickers.all.map { it.entity },
                    color = uiSnapshot.onTimelineInfo.swatch?.color,
                    priority = null,
                    order = null,
                    size = null)
        }

        // Only files of type InFileManager are indexed. subType2 holds the file title's extension,
        // lowercased with toLowerCasePreservingASCIIRules, or null when getExtensionOrNull finds
        // none. block holds the file-manager folder string. size is the file length as a Double,
        // and null when the length is unknown. allText adds the asset's original name when the
        // data carries one.
        private fun jiFile(file: UIJIFile, strings: Strings): EntityIndexData? {
            when (file.entity.type) {
                // Files outside the file manager get no record.
                JIFileType.NotInFileManager -> return null
                JIFileType.InFileManager -> {
                    return EntityIndexData(entityId = file.entity.id,
                            entityModel = file.entity.model(),
                            subType = file.entity.type.getIntValue(),
                            title = file.titleAndType(strings),
                            subType2 = file.entity.title.getExtensionOrNull()?.toLowerCasePreservingASCIIRules(),
                            organizers = file.organizers.map { it.item },
                            archived = file.archived,
                            state = null,
                            timelineRecord = null,
                            parents = listOf(),

                            allText = mergeAndNormalize(file.titleAndType(strings), file.data?.assetOrNull?.metadata?.originalName, file.organizers.mapToStringJoinByComma { it.title }),
                            createdOn = file.entity.metaData.dateCreated,
                            editedOn = file.entity.metaData.dateLastChanged,
                            dateOnTimeline = null,
                            dateOnPlanner = null,
                            dateEnded = null,
                            dateStarted = null,
                            block = file.fileManagerInfo?.folder?.stringValue,
                            stickers = listOf(),
                            color = file.swatch?.color,
                            order = file.order,
                            size = file.fileLength?.toDouble()
                    )
                }
            }
        }

        // organizers are taken from the owning collection, and the collection id is the only
        // parent. archived is true if either the item or its collection is archived. dateEnded is
        // the time the item was archived, or null. This is the only builder that passes
        // dateCreated, here the item's own creation time. Each property adds its title, a space
        // and its value as formatted with strings.
        private fun collectionItem(uiCollectionItem: UIEmbedding.CollectionItem, strings: Strings): EntityIndexData {
            // The title is prefixed with the collection's title. For example, a collection titled
            // Books and an item whose titleAndType is Dune give "Books - Dune". The same string is
            // reused as both title and the first part of allText.
            val title = uiCollectionItem.collectionEntity.title + " - " + uiCollectionItem.titleAndType(strings)
            return EntityIndexData(dateCreated = uiCollectionItem.entity.metaData.dateCreated,
                    entityId = uiCollectionItem.entity.id,
                    entityModel = uiCollectionItem.entity.model(),
                    subType = uiCollectionItem.entity.type.intValue,
                    subType2 = null,
                    title = title,
                    organizers = uiCollectionItem.collectionEntity.organizers,
                    moodAndFeels = null,
                    archived = uiCollectionItem.entity.archived || uiCollectionItem.collectionEntity.archived,
                    state = uiCollectionItem.state.intValue,
                    priority = null,
                    timelineRecord = null,
                    parents = listOf(uiCollectionItem.collection),

                    allText = mergeAndNormalize(title, uiCollectionItem.properties.mapToStringJoinByComma { it.title + " " + it.format(strings) }),
                    createdOn = uiCollectionItem.entity.metaData.dateCreated,
                    editedOn = uiCollectionItem.entity.metaData.dateLastChanged,
                    dateOnTimeline = null,
                    dateEnded = uiCollectionItem.archivedAt?.toDateTimeDate(),
                    block = null,
                    stickers = listOf(),
                    color = null,
                    order = uiCollectionItem.entity.order,
                    size = null
                    )
        }

        // Areas have no organizers, and their allText is only their title and type. Descriptors
        // read archived, description and order only when the entity implements Archivable,
        // HasDescription or Orderable; otherwise these fall back to false, null and null. Projects
        // and journeys both take their organizers from areas, parents and descriptors combined.
        // Only projects carry dateStarted and dateEnded.
        private fun universalOrganizer(uiOrganizer: UIOrganizer<*>, strings: Strings): EntityIndexData {
            // Habits and trackers reaching this point are passed on to the same builders that
            // forEntity uses, so both paths give identical records.
            return when (uiOrganizer) {
                is UIArea -> EntityIndexData(entityId = uiOrganizer.entity.id,
                        entityModel = uiOrganizer.entity.model(),
                        subType = null,
                        subType2 = null,
                        title = uiOrganizer.titleAndType(strings),
                        organizers = listOf(),
                        moodAndFeels = null,
                        archived = false,
                        state = null,
                        priority = null,
                        timelineRecord = null,
                        parents = listOf(),

                        allText = mergeAndNormalize(uiOrganizer.titleAndType(strings)),
                        createdOn = uiOrganizer.entity.metaData.dateCreated,
                        editedOn = uiOrganizer.entity.metaData.dateLastChanged,
                        dateOnTimeline = null,
                        dateOnPlanner = null,
                        dateEnded = null,
                        dateStarted = null,
                        block = null,
                        stickers = listOf(),
                        color = uiOrganizer.swatch?.color,
                        order = uiOrganizer.entity.order,
                        size = null
                )
                is UIDescriptor -> EntityIndexData(entityId = uiOrganizer.entity.id,
                        entityModel = uiOrganizer.entity.model(),
                        subType = null,
                        subType2 = null,
                        title = uiOrganizer.titleAndType(strings),
                        organizers = uiOrganizer.entity.allOrganizers,
                        moodAndFeels = null,
                        archived = (uiOrganizer.entity as? Archivable)?.archived ?: false,
                        state = null,
                        priority = null,
                        timelineRecord = null,
                        parents = listOf(),

                        allText = mergeAndNormalize(
                                uiOrganizer.titleAndType(strings),
                                uiOrganizer.entity.let { (it as? HasDescription)?.description },
                                uiOrganizer.organizers.mapToStringJoinByComma { it.titleOrNotFound }),
                        createdOn = uiOrganizer.entity.metaData.dateCreated,
                        editedOn = uiOrganizer.entity.metaData.dateLastChanged,
                        dateOnTimeline = null,
                        dateOnPlanner = null,
                        dateEnded = null,
                        dateStarted = null,
                        block = null,
                        stickers = listOf(),
                        color = uiOrganizer.swatch?.color,
                        order = (uiOrganizer.entity as? Orderable)?.order,
                        size = null
                )

                is UIProject -> EntityIndexData(entityId = uiOrganizer.entity.id,
                        entityModel = uiOrganizer.entity.model(),
                        subType = null,
                        subType2 = null,
                        title = uiOrganizer.titleAndType(strings),
                        organizers = (uiOrganizer.areas + uiOrganizer.parents + uiOrganizer.descriptors).map { it.item },
                        moodAndFeels = null,
                        archived = uiOrganizer.entity.archived,
                        state = null,
                        priority = null,
                        timelineRecord = null,
                        parents = listOf(),

                        allText = mergeAndNormalize(
                                uiOrganizer.titleAndType(strings),
                                uiOrganizer.description,
                                (uiOrganizer.areas + uiOrganizer.parents + uiOrganizer.descriptors).mapToStringJoinByComma { it.titleOrNotFound }),
                        createdOn = uiOrganizer.entity.metaData.dateCreated,
                        editedOn = uiOrganizer.entity.metaData.dateLastChanged,
                        dateOnTimeline = null,
                        dateOnPlanner = null,
                        dateStarted = uiOrganizer.entity.dateStarted,
                        dateEnded = uiOrganizer.entity.dateEnded,
                        block = null,
                        stickers = listOf(),
                        color = uiOrganizer.swatch?.color,
                        order = uiOrganizer.entity.order,
                        size = null

                )
                is UIJourney -> EntityIndexData(entityId = uiOrganizer.entity.id,
                        entityModel = uiOrganizer.entity.model(),
                        subType = null,
                        subType2 = null,
                        title = uiOrganizer.titleAndType(strings),
                        organizers = (uiOrganizer.areas + uiOrganizer.parents + uiOrganizer.descriptors).map { it.item },
                        moodAndFeels = null,
                        archived = uiOrganizer.entity.archived,
                        state = null,
                        priority = null,
                        timelineRecord = null,
                        parents = listOf(),

                        allText = mergeAndNormalize(
                                uiOrganizer.titleAndType(strings),
                                uiOrganizer.description,
                                (uiOrganizer.areas + uiOrganizer.parents + uiOrganizer.descriptors).mapToStringJoinByComma { it.titleOrNotFound }),
                        createdOn = uiOrganizer.entity.metaData.dateCreated,
                        editedOn = uiOrganizer.entity.metaData.dateLastChanged,
                        dateOnTimeline = null,
                        dateOnPlanner = null,
                        dateStarted = null,
                        dateEnded = null,
                        block = null,
                        stickers = listOf(),
                        color = uiOrganizer.swatch?.color,
                        order = uiOrganizer.entity.order,
                        size = null

                )
                is UIHabit -> habit(uiOrganizer, strings)
                is UITracker -> tracker(uiOrganizer, strings)
                else -> {
                    // Any other organizer subtype makes this throw. Because forEntity sends every
                    // UIOrganizer<*> it has not already matched here, that exception reaches the
                    // caller of forEntity.
                    throw IllegalArgumentException("Unsupported organizer type: $uiOrganizer")
                }
            }
        }
    }
}

/**
 * The mood is kept as is, while each feel is reduced to its id. This matches the id list that the
 * MoodAndFeels constructor receives here, and the builders use it for the timeline mood.
 */
fun UIMoodAndFeels.toMoodAndFeels(): MoodAndFeels = MoodAndFeels(mood, feels.map { it.id })
