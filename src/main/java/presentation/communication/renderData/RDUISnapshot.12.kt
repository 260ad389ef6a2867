package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUISnapshot : RDUIEntity() {

    @Serializable
    sealed class Objective : RDUISnapshot() {

        @Serializable
        class Habit : Objective()

        @Serializable
        data class Task(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val parent: RDUIItem?,
            val stage: RDTaskStage,
            val kpis: List<RDUICompletableItemKPISnapshot>,
            override val notes: List<RDUINoteSnapshot>,
            override val calendarSessions: List<RDPlannerItemSnapshot>,
            override val progress: RDPercentage?,
            override val takenTime: RDDateTime,
            override val subtasks: List<RDUISubtaskSnapshot>,
            override val completedSubtasks: Int,
            override val totalSubtasks: Int,
        ) : Objective()
    }
}

@Serializable
data class RDUISubtaskSnapshot(
    val entity: RDSubtask,
    val displayingTitle: String,
    val comment: RDUIRichContent?,
    val planInfo: RDUISubtaskPlanInfo?,
    val takenTime: RDDateTime,
    val initialEstimation: RDPercentage?,
    val stage: RDSubtaskStage,
)

@Serializable
data class RDUICompletableItemKPISnapshot(
    val entity: RDCompletableItemKPI,
    /**
     * progress towards initial target
     */
    val progress: RDPercentage,
)

/**
 * A plain class, not a data class, so equality is by reference and there is no copy(). Task's
 * generated equals compares its notes list, so two Tasks whose notes are separate but identical
 * instances are unequal.
 */
@Serializable
class RDUINoteSnapshot(
    val entity: RDNote,
    val comment: RDUIRichContent?,
    val takenTime: RDDateTime,
    val title: String,
    val icon: RDIcon,
)

/**
 * Extends RDUISnapshot directly rather than Objective, so a when over Objective never matches it.
 */
@Serializable
class RDOrphanTaskSnapshot(
    val entity: RDItem,
) : RDUISnapshot()
