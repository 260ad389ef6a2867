/*
 * Builds and derives the editable field set of a goal, the data that one goal entity is made from.
 * The class holds the goal's fields; `copy_` gives the generic entity-data interfaces a way to
 * clone it. The companion factories create that data from four sources: a single-stage task, a
 * new-item request, an existing `Goal` being duplicated, and a fixed journaling-habit preset. In
 * each factory, whether a repeat is present decides between the Single and Repeatable goal types,
 * states and due-date handling.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.Goal
import entity.Organizer
import entity.TimeOfDay
import entity.support.EntityData
import entity.support.HasTitleEntityData
import entity.support.HasAttachmentsEntityData
import entity.support.HasSwatchEntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.OrganizableEntityData
import entity.support.OrganizerEntityData
import entity.support.RichContent
import entity.support.TaskStage
import entity.support.objective.GoalRepeat
import entity.support.objective.GoalState
import entity.support.objective.KPIInfo
import entity.support.objective.ObjectiveType
import entity.support.ui.UITask

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.attachments
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.presentation.communication.getStringNullableFromMap

import serializable.GoalRepeatSerializable

import value.Attachment
import value.CompletableItemKPIInfo
import value.OrganizerViewConfigs
import value.resetForNextRepeatableRangeOrDuplication

/**
 * Every field except `type` is a `var`, so a goal's kind stays fixed for the life of this instance
 * while everything else can be edited in place; `dueDate` is only set by the factories when the
 * goal is not repeatable.
 */
data class GoalData(
        override var dateCreated: DateTime = dateTimeNow(),
        val type: ObjectiveType,
        override var title: String = "",
        override var organizers: List<Item<Organizer>> = emptyList(),
        override var swatches: Swatch? = Swatch.defaultValue(),
        override var order: Double = 0.0,
        var state: GoalState,
        var dateStarted: DateTimeDate?,
        var dueDate: DateTimeDate?,
        var comment: RichContent = RichContent.empty(),
        var primaryKPIs: List<CompletableItemKPIInfo>,
        var otherKPIs: List<CompletableItemKPIInfo>,
        var defaultTimeOfDay: TimeOfDay?,
        var repeat: GoalRepeat?,
        override var attachments: List<Attachment>,
        override var autoAddExclusions: List<Item<Organizer>>,
        override var viewConfigs: OrganizerViewConfigs?
) : EntityData<Goal>, HasTitleEntityData<Goal>, OrderableEntityData<Goal>, OrganizableEntityData<Goal>, HasSwatchEntityData<Goal>, HasAttachmentsEntityData<Goal>, OrganizerEntityData<Goal> {

    /**
     * Data-class `copy()` is shallow, so the clone shares its list and `RichContent` references
     * with this instance.
     */
    override fun copy_(): EntityData<Goal> {
        return copy()
    }

    companion object {
        fun fromTask(task: UITask.Single) = GoalData(
                type = ObjectiveType.Single,
                title = task.entity.title,
                organizers = task.entity.organizers,
                swatches = task.swatch,
                order = task.order,
                state = when (task.stage) {
                    is TaskStage.Single.Maybe.Idea,
                    is TaskStage.Single.Maybe.ToDo,
                    is TaskStage.Single.Started.Active -> GoalState.Single.Active

                    is TaskStage.Single.Started.Pending -> GoalState.Single.Inactive

                    is TaskStage.Single.Started.Finalized -> throw IllegalArgumentException()
                },
                dateStarted = task.entity.dateStarted ?: task.entity.metaData.dateCreated.toDateTimeDate(),
                dueDate = task.stage.dueDate,
                primaryKPIs = task.entity.kpis,
                otherKPIs = listOf(),
                defaultTimeOfDay = task.entity.defaultTimeOfDay,
                repeat = null,
                attachments = task.entity.attachments,
                autoAddExclusions = task.entity.autoAddExclusions,
                comment = task.entity.comment,
                dateCreated = task.entity.metaData.dateCreated,
                viewConfigs = task.entity.viewConfigs
        )

        fun fromNewItemInfo(newItemInfo: NewItemInfo): GoalData {
            // The repeat definition is looked up under the key equal to the property name of
            // `repeat`, and is absent when that key is missing.
            val repeatString = newItemInfo.otherParams.getStringNullableFromMap(GoalData::repeat.name)

            // If the string is absent or `parse` yields null, `repeat` stays null and the goal is
            // treated as single.
            val repeat = repeatString?.let { parse(GoalRepeatSerializable.serializer(), it)?.toGoalRepeat() }

            // A parsed repeat is the only thing that makes the goal Repeatable, which also picks
            // the Repeatable Active state and drops any supplied due date below.
            val type = if (repeat == null) ObjectiveType.Single else ObjectiveType.Repeatable

            return GoalData(
                    type = type,
                    title = newItemInfo.title,
                    organizers = newItemInfo.organizers,
                    swatches = newItemInfo.color?.toSwatch(),
                    order = newItemInfo.order ?: 0.0,
                    state = if (repeat == null) GoalState.Single.Active else GoalState.Repeatable.Active,
                    dateStarted = DateTimeDate.today(),
                    dueDate = if (repeat == null) newItemInfo.dueDate else null,
                    primaryKPIs = emptyList(),
                    otherKPIs = emptyList(),
                    defaultTimeOfDay = newItemInfo.timeOfDay,
                    repeat = repeat,
                    attachments = newItemInfo.attachments,
                    autoAddExclusions = emptyList(),
                    viewConfigs = null
            )

        }

        /**
         * Starts from the original's own data and reopens it: a finalized goal of either type
         * returns to Active, and a finalized single goal restarts today with no due date. An
         * unfinished single goal keeps its start and due dates; for a repeatable goal the safe
         * cast yields null for both. The comment is cleared and all KPIs are reset, while
         * attachments and exclusions are kept.
         */
        fun duplicate(original: Goal): GoalData {
            val goalData = original.toData()

            return goalData.copy(
                    title = original.title + " - copy",
                    dateCreated = dateTimeNow(),
                    state = when (original.state) {
                        is GoalState.Single.Finalized -> GoalState.Single.Active
                        is GoalState.Repeatable.Finalized -> GoalState.Repeatable.Active
                        else -> original.state
                    },
                    dateStarted = if (original.state is GoalState.Single.Finalized) DateTimeDate.today() else (original as? Goal.Single)?.dateStarted,
                    dueDate = if (original.state is GoalState.Single.Finalized) null else (original as? Goal.Single)?.dueDate,
                    comment = RichContent.empty(),
                    primaryKPIs = original.primaryKPIs.resetForNextRepeatableRangeOrDuplication(),
                    otherKPIs = original.otherKPIs.resetForNextRepeatableRangeOrDuplication(),
                    attachments = original.attachments,
                    autoAddExclusions = original.autoAddExclusions
            )
        }

        /**
         * Preset 21-day challenge: the due date is today plus 20 days, so counting today the
         * window spans 21 calendar days, the same length as the required entry streak of 21.
         */
        fun buildJournalingHabitChallenge(): GoalData {
            return GoalData(
                    type = ObjectiveType.Single,
                    title = DI.strings.title_build_journaling_habit,
                    swatches = null,
                    state = GoalState.Single.Active,
                    dateStarted = DateTimeDate.today(),
                    dueDate = DateTimeDate.today().plusDays(20),
                    primaryKPIs = listOf(CompletableItemKPIInfo.KPI(KPIInfo.Count.Entry.Streak("entry_streak", 21, null, null))),
                    otherKPIs = listOf(),
                    defaultTimeOfDay = TimeOfDay.allDay(),
                    repeat = null,
                    attachments = listOf(),
                    autoAddExclusions = emptyList(),
                    viewConfigs = null
            )
        }

    }
}
