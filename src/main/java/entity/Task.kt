/*
 * Models a task as a sealed entity with two concrete shapes: a one-off Single, and a Repeatable
 * that also carries a scheduling span and an optional repeat schedule. Both data classes pass
 * every shared field up to the base constructor but narrow stage to TaskStage.Single or
 * TaskStage.Repeatable. The base derives the start date, media list and archived flag from stage,
 * comment and draft sessions. Each subclass only adds whether its timeframe repeats.
 */
package entity

import component.schedule.RepeatSchedule
import entity.support.Item
import entity.support.RichContent
import entity.support.TaskStage
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.medias
import entity.support.allMedias
import entity.support.isArchived
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import value.Attachment
import value.CompletableItemKPIInfo
import value.OrganizerViewConfigs
import value.SchedulingSpan

sealed class Task(
    override val id: String,
    override val metaData: EntityMetaData,
    override val swatch: Swatch?,
    override val organizers: List<Item<Organizer>>,
    override val autoAddExclusions: List<Item<Organizer>>,
    override val viewConfigs: OrganizerViewConfigs?,
    override val order: Double,
    override val title: String,
    open val comment: RichContent,
    open val draftSessions: List<CalendarSessionInfo.Draft>,
    open override val defaultTimeOfDay: TimeOfDay?,
    open val stage: TaskStage,
    open val kpis: List<CompletableItemKPIInfo>,
    open override val attachments: List<Attachment>
) : HasSwatch, ContainMedia, Organizable, Orderable, HasTitle, Objective, Organizer, Entity, TimeframeProvider, TimelineItem {


    /**
     * Single.Maybe, and any stage not matched here, give null; a started single task reports its
     * dateStarted and an active repeatable task its start.
     */
    val dateStarted: DateTimeDate?
    get() = when (val stage = stage) {
        is TaskStage.Single.Maybe -> null
        is TaskStage.Single.Started -> stage.dateStarted
        is TaskStage.Repeatable.Active -> stage.start
        else -> null
    }

    /**
     * Media from the comment come first, then those of each draft session in list order; plain
     * list concatenation keeps duplicates.
     */
    override val medias: List<String> get() {
        return comment.allMedias + draftSessions.flatMap { it.medias }
    }

    override val archived: Boolean
        get() = stage.isArchived

    /**
     * Takes the implementation from Entity explicitly instead of any other supertype's.
     */
    override val allOrganizers: List<Item<Organizer>>
        get() = super<Entity>.allOrganizers

    /**
     * Because data classes generate copy and equals, changing stage through copy keeps the Single
     * subtype and its narrower stage type.
     */
    data class Single(
        override val id: String,
        override val metaData: EntityMetaData,
        override val swatch: Swatch?,
        override val organizers: List<Item<Organizer>>,
        override val autoAddExclusions: List<Item<Organizer>>,
        override val viewConfigs: OrganizerViewConfigs?,
        override val order: Double,
        override val title: String,
        override val comment: RichContent,
        override val draftSessions: List<CalendarSessionInfo.Draft>,
        override val defaultTimeOfDay: TimeOfDay?,
        override val stage: TaskStage.Single,
        override val kpis: List<CompletableItemKPIInfo>,
        override val attachments: List<Attachment>
    ) : Task(
        id,
        metaData,
        swatch,
        organizers,
        autoAddExclusions,
        viewConfigs,
        order,
        title,
        comment,
        draftSessions,
        defaultTimeOfDay,
        stage,
        kpis,
        attachments
    ) {

        /**
         * Delegates to the stage, so a task's due date changes only by replacing its stage.
         */
        val dueDate: DateTimeDate?
            get() = stage.dueDate

        override val timeframeRepeatable: Boolean
            get() = false
    }

    data class Repeatable(
        override val id: String,
        override val metaData: EntityMetaData,
        override val swatch: Swatch?,
        override val organizers: List<Item<Organizer>>,
        override val autoAddExclusions: List<Item<Organizer>>,
        override val viewConfigs: OrganizerViewConfigs?,
        override val order: Double,
        override val title: String,
        override val comment: RichContent,
        override val draftSessions: List<CalendarSessionInfo.Draft>,
        override val defaultTimeOfDay: TimeOfDay?,
        override val stage: TaskStage.Repeatable,
        override val kpis: List<CompletableItemKPIInfo>,
        override val attachments: List<Attachment>,
        val schedulingSpan: SchedulingSpan,
        val repeat: RepeatSchedule?
    ) : Task(
        id,
        metaData,
        swatch,
        organizers,
        autoAddExclusions,
        viewConfigs,
        order,
        title,
        comment,
        draftSessions,
        defaultTimeOfDay,
        stage,
        kpis,
        attachments
    ) {

        /**
         * Runs on every construction, including copy, so an invalid repeat fails immediately; a
         * null repeat is accepted, while a schedule with zero or two repeats throws.
         */
        init {
            // A repeat schedule, when present, must hold exactly one repeat
            if (repeat != null && repeat.repeats.size != 1) throw IllegalArgumentException("Failed requirement.")
        }

        /**
         * Always true here, while Single always reports false, so callers can branch on this flag
         * without checking the subtype.
         */
        override val timeframeRepeatable: Boolean
            get() = true
    }
}
