/*
 * Holds the presentation-layer model of a task, a sealed subtype of RDUIObjective. The base
 * constructor forwards fourteen of its values up to RDUIObjective in that class's own parameter
 * order, which differs from the order taken here. The task-only values, such as order, stage,
 * comment, kpis and expandedSections, are declared open so the subclasses can override them. Each
 * subclass narrows stage to its matching RDTaskStage subtype, so the branch taken in a when over
 * RDUITask also fixes which kind of stage is held.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Because the class is sealed, only the nested Single and Repeatable can extend it, so a when over
 * RDUITask is exhaustive with those two branches. Both subclasses take their fields in the same
 * positional order, Repeatable adding repeat and schedulingSpan last.
 */
sealed class RDUITask(
        override val entity: RDItem,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val displayingTitle: String,
        override val swatch: RDSwatch?,
        open val order: Double,
        override val organizers: List<RDUIItem.Valid>,
        override val autoAddExclusions: List<RDItem>,
        open val stage: RDTaskStage,
        override val archived: Boolean,
        override val quickAccesses: List<RDUIEmbedding.QuickAccess>?,
        open val comment: RDUIRichContent,
        open val displayingMedias: List<RDUIJIFile>,
        open val displayingComment: String?,
        open val draftSessions: List<RDUICalendarSessionInfo.Draft>?,
        open val defaultTimeOfDay: RDUITimeOfDay?,
        open val kpis: List<RDUICompletableItemKPISnapshot>,
        override val progress: RDPercentage?,
        override val attachments: List<RDUIAttachment>?,
        open val expandedSections: List<String>,
        override val startingDate: RDDateTimeDate?,
        override val finalizedAt: RDDateTime?,
        override val dueDate: RDDateTimeDate?,
        override val viewConfigs: RDOrganizerViewConfigs
) : RDUIObjective(
        entity, displayingTitle, swatch, archived, onTimelineInfo, attachments, progress, startingDate, finalizedAt, dueDate, organizers, autoAddExclusions, viewConfigs, quickAccesses
) {

    /**
     * Its twenty-three constructor properties each override the base property and are passed
     * through unchanged. Because stage is typed RDTaskStage.Single, code holding a Single reads
     * the narrowed stage without a cast, and copy(stage = ...) accepts only an RDTaskStage.Single.
     * As a data class, its equality, hashCode, copy and componentN functions cover all
     * twenty-three properties, so two Singles that differ only in expandedSections compare
     * unequal.
     */
    data class Single(
            override val entity: RDItem,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val displayingTitle: String,
            override val swatch: RDSwatch?,
            override val order: Double,
            override val organizers: List<RDUIItem.Valid>,
            override val autoAddExclusions: List<RDItem>,
            override val stage: RDTaskStage.Single,
            override val archived: Boolean,
            override val quickAccesses: List<RDUIEmbedding.QuickAccess>?,
            override val comment: RDUIRichContent,
            override val displayingMedias: List<RDUIJIFile>,
            override val displayingComment: String?,
            override val draftSessions: List<RDUICalendarSessionInfo.Draft>?,
            override val defaultTimeOfDay: RDUITimeOfDay?,
            override val kpis: List<RDUICompletableItemKPISnapshot>,
            override val progress: RDPercentage?,
            override val attachments: List<RDUIAttachment>?,
            override val expandedSections: List<String>,
            override val startingDate: RDDateTimeDate?,
            override val finalizedAt: RDDateTime?,
            override val dueDate: RDDateTimeDate?,
            override val viewConfigs: RDOrganizerViewConfigs
    ) : RDUITask(
            entity, onTimelineInfo, displayingTitle, swatch, order, organizers, autoAddExclusions, stage, archived, quickAccesses, comment,
            displayingMedias, displayingComment, draftSessions, defaultTimeOfDay, kpis, progress, attachments, expandedSections,
            startingDate, finalizedAt, dueDate, viewConfigs
    )

    /**
     * Takes the same twenty-three values as Single, with stage narrowed to RDTaskStage.Repeatable,
     * plus repeat and schedulingSpan. Those last two are not forwarded to RDUITask, so they can be
     * read only after a cast or smart cast to Repeatable. Because they are in the primary
     * constructor, data-class equality and copy include them: two instances that match on every
     * shared field but have different schedulingSpan values are not equal.
     */
    data class Repeatable(
            override val entity: RDItem,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val displayingTitle: String,
            override val swatch: RDSwatch?,
            override val order: Double,
            override val organizers: List<RDUIItem.Valid>,
            override val autoAddExclusions: List<RDItem>,
            override val stage: RDTaskStage.Repeatable,
            override val archived: Boolean,
            override val quickAccesses: List<RDUIEmbedding.QuickAccess>?,
            override val comment: RDUIRichContent,
            override val displayingMedias: List<RDUIJIFile>,
            override val displayingComment: String?,
            override val draftSessions: List<RDUICalendarSessionInfo.Draft>?,
            override val defaultTimeOfDay: RDUITimeOfDay?,
            override val kpis: List<RDUICompletableItemKPISnapshot>,
            override val progress: RDPercentage?,
            override val attachments: List<RDUIAttachment>?,
            override val expandedSections: List<String>,
            override val startingDate: RDDateTimeDate?,
            override val finalizedAt: RDDateTime?,
            override val dueDate: RDDateTimeDate?,
            override val viewConfigs: RDOrganizerViewConfigs,
            val repeat: RDUIRepeatSchedule?,
            val schedulingSpan: RDSchedulingSpan
    ) : RDUITask(
            entity, onTimelineInfo, displayingTitle, swatch, order, organizers, autoAddExclusions, stage, archived, quickAccesses, comment,
            displayingMedias, displayingComment, draftSessions, defaultTimeOfDay, kpis, progress, attachments, expandedSections,
            startingDate, finalizedAt, dueDate, viewConfigs
    )
}
