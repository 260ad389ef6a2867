/*
 * Describes a goal as render data for the UI, in two serializable variants: a one-off goal and a
 * repeating one. Code holding an RDUIGoal can read its state, order, KPIs, comment, media, default
 * time of day and expanded sections through the abstract properties without checking which variant
 * it has. The repeating variant adds a repeat rule, a snapshot range and a flag for whether that
 * range is finalized.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIGoal : RDUIObjective() {
    abstract val expandedSections: List<String>
    abstract val defaultTimeOfDay: RDUITimeOfDay?
    abstract val state: RDGoalState
    abstract val order: Double
    abstract val primaryKPIs: List<RDUICompletableItemKPISnapshot>
    abstract val otherKPIs: List<RDUICompletableItemKPISnapshot>
    abstract val comment: RDUIRichContent
    abstract val displayingMedias: List<RDUIJIFile>

    /**
     * As a data class, its equality and hash code compare every constructor field, so two renders
     * are equal only when all fields, lists included, are equal.
     */
    @Serializable
    data class Single(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val swatch: RDSwatch?,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val organizers: List<RDUIItem.Valid>,
        override val autoAddExclusions: List<RDItem>,
        override val order: Double,
        override val primaryKPIs: List<RDUICompletableItemKPISnapshot>,
        override val otherKPIs: List<RDUICompletableItemKPISnapshot>,
        override val comment: RDUIRichContent,
        override val progress: RDPercentage?,
        override val quickAccesses: List<RDUIEmbedding.QuickAccess>?,
        override val attachments: List<RDUIAttachment>?,
        override val defaultTimeOfDay: RDUITimeOfDay?,
        override val state: RDGoalState,
        override val displayingMedias: List<RDUIJIFile>,
        override val expandedSections: List<String>,
        override val archived: Boolean,
        override val dueDate: RDDateTimeDate?,
        override val startingDate: RDDateTimeDate?,
        override val finalizedAt: RDDateTime?,
        override val viewConfigs: RDOrganizerViewConfigs,
        override val subtasks: List<RDUIEmbedding.SubtaskNode>?,
        override val nextSubtask: RDObjectiveNextSubtask?,
    ) : RDUIGoal()

    /**
     * The shared overrides appear here in a different order than in Single, so componentN
     * functions and positional destructuring do not line up between the two variants, and code
     * reading both should use the named properties.
     */
    @Serializable
    data class Repeatable(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val swatch: RDSwatch?,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val organizers: List<RDUIItem.Valid>,
        override val autoAddExclusions: List<RDItem>,
        override val order: Double,
        override val primaryKPIs: List<RDUICompletableItemKPISnapshot>,
        override val otherKPIs: List<RDUICompletableItemKPISnapshot>,
        override val comment: RDUIRichContent,
        override val progress: RDPercentage?,
        override val quickAccesses: List<RDUIEmbedding.QuickAccess>?,
        override val attachments: List<RDUIAttachment>?,
        override val defaultTimeOfDay: RDUITimeOfDay?,
        override val state: RDGoalState,
        override val displayingMedias: List<RDUIJIFile>,
        override val expandedSections: List<String>,
        override val archived: Boolean,
        override val subtasks: List<RDUIEmbedding.SubtaskNode>?,
        override val nextSubtask: RDObjectiveNextSubtask?,
        val repeat: RDGoalRepeat,
        val range: RDSnapshotRange,
        val rangeFinalized: Boolean,
        override val startingDate: RDDateTimeDate?,
        override val finalizedAt: RDDateTime?,
        override val dueDate: RDDateTimeDate?,
        override val viewConfigs: RDOrganizerViewConfigs,
    ) : RDUIGoal()
}
