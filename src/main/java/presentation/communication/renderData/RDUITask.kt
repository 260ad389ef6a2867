/*
 * Defines the render-data schema for a task in two serializable variants, Single and Repeatable.
 * Because the class is sealed and marked @Serializable, kotlinx.serialization encodes it
 * polymorphically: each instance carries a class discriminator that tells the decoder which
 * variant to build. Both variants override the same set of abstract properties from this class and
 * its parent. Repeatable adds two more fields for repetition.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Task UI schema.
@Serializable
sealed class RDUITask : RDUIObjective() {
    /**
     * This list is non-nullable, unlike attachments and quickAccesses, so every variant must
     * supply a list here; it may be empty but never null.
     */
    abstract val displayingMedias: List<RDUIJIFile>

    abstract val order: Double
    /**
     * The declared type here is the base RDTaskStage, but each variant overrides it with a
     * narrower subtype. A Single therefore exposes RDTaskStage.Single and a Repeatable exposes
     * RDTaskStage.Repeatable, with no cast needed.
     */
    abstract val stage: RDTaskStage
    /**
     * The rich comment is always present, while displayingComment beside it may be null. Neither
     * has a default in the variants, so both must be passed on construction.
     */
    abstract val comment: RDUIRichContent
    abstract val displayingComment: String?
    abstract val draftSessions: List<RDUICalendarSessionInfo.Draft>?
    abstract val defaultTimeOfDay: RDUITimeOfDay?

    abstract val kpis: List<RDUICompletableItemKPISnapshot>

    abstract val expandedSections: List<String>

    /**
     * Adds no properties of its own. It only fixes stage to RDTaskStage.Single, and its serial
     * name acts as the discriminator value.
     */
    @Serializable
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
        override val viewConfigs: RDOrganizerViewConfigs,
        override val subtasks: List<RDUIEmbedding.SubtaskNode>?,
        override val nextSubtask: RDObjectiveNextSubtask?,
    ) : RDUITask()

    /**
     * Only repeat and schedulingSpan are not overrides. The nullable repeat can be absent, but
     * schedulingSpan is required whenever this variant is built or decoded.
     */
    @Serializable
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
        override val subtasks: List<RDUIEmbedding.SubtaskNode>?,
        override val nextSubtask: RDObjectiveNextSubtask?,
        val repeat: RDUIRepeatSchedule?,
        val schedulingSpan: RDSchedulingSpan,
    ) : RDUITask()
}
