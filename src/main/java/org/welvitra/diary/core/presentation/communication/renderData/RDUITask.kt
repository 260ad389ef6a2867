package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Because the constructor is private and the class is sealed, only the nested OnGoing and
 * Finalized can extend it, so a when over RDUITask is exhaustive with those two branches. Every
 * open property is overridden in both subclasses, so adding or renaming a field means changing
 * this constructor and both subclass lists together.
 */
sealed class RDUITask private constructor(

        override val entity: RDItem,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val displayingTitle: String,
        override val swatch: RDSwatch?,

        open val order: Double,
        open val organizers: List<RDUIItem.Valid>,
        open val stage: RDTaskStage,
        open val notes: List<RDUIEmbedding.Note>,
        open val comment: RDUIRichContent,
        open val displayingMedias: List<RDUIMedia>,
        open val displayingComment: String?,


        open val draftSessions: List<RDUICalendarSessionInfo.Draft>?,

        open val defaultTimeOfDay: RDUITimeOfDay?,

        open val goals: List<RDUIItem.Valid>,
        open val kpis: List<RDUIKPISnapshot>,
        open val progress: RDPercentage?,
) : RDUITimelineItem(entity, displayingTitle, onTimelineInfo, swatch, null) {

    /**
     * equals, hashCode and copy are generated from this constructor's properties. An OnGoing never
     * equals a Finalized holding the same values, since data-class equality also compares the
     * class. copy() keeps the variant, so switching variant means building the other class.
     */
    data class OnGoing(
            override val entity: RDItem,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val displayingTitle: String,
            override val swatch: RDSwatch?,

            override val order: Double,
            override val organizers: List<RDUIItem.Valid>,
            override val stage: RDTaskStage,//non null
            override val notes: List<RDUIEmbedding.Note>,
            override val comment: RDUIRichContent,
            override val displayingMedias: List<RDUIMedia>,
            override val displayingComment: String?,



            override val draftSessions: List<RDUICalendarSessionInfo.Draft>?,

            override val defaultTimeOfDay: RDUITimeOfDay?,

            override val goals: List<RDUIItem.Valid>,
            override val kpis: List<RDUIKPISnapshot>,
            override val progress: RDPercentage?,
    ) : RDUITask(
            entity = entity,
            onTimelineInfo = onTimelineInfo,
            displayingTitle = displayingTitle,
            swatch = swatch,
            order = order,
            organizers = organizers,
            stage = stage,
            notes = notes,
            comment = comment,
            displayingMedias = displayingMedias,
            displayingComment = displayingComment,

            draftSessions = draftSessions,
            defaultTimeOfDay = defaultTimeOfDay,
            goals = goals,
            kpis = kpis,
            progress = progress
    )

    /**
     * Same fields and types as OnGoing. The variant is told apart only by its class, never by any
     * field value.
     */
    data class Finalized(
            override val entity: RDItem,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val displayingTitle: String,
            override val swatch: RDSwatch?,

            override val order: Double,
            override val organizers: List<RDUIItem.Valid>,
            override val stage: RDTaskStage,
            override val notes: List<RDUIEmbedding.Note>,
            override val comment: RDUIRichContent,
            override val displayingMedias: List<RDUIMedia>,
            override val displayingComment: String?,



            override val draftSessions: List<RDUICalendarSessionInfo.Draft>?,

            override val defaultTimeOfDay: RDUITimeOfDay?,

            override val goals: List<RDUIItem.Valid>,
            override val kpis: List<RDUIKPISnapshot>,
            override val progress: RDPercentage?,
    ) : RDUITask(
            entity = entity,
            onTimelineInfo = onTimelineInfo,
            displayingTitle = displayingTitle,
            swatch = swatch,
            order = order,
            organizers = organizers,
            stage = stage,
            notes = notes,
            comment = comment,
            displayingMedias = displayingMedias,
            displayingComment = displayingComment,

            draftSessions = draftSessions,
            defaultTimeOfDay = defaultTimeOfDay,
            goals = goals,
            kpis = kpis,
            progress = progress
    )

}
