/*
 * Holds a habit's render data for the UI as an immutable value, filling the fields shared by every
 * RDUIObjective and adding habit-only ones such as success counts, pause state, KPIs, the
 * day-completions goal and the end condition. Because it is a data class, equality, hashing and
 * copy use all constructor properties.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization builds the serializer from every constructor property, so each RD type
 * referenced here must itself be serializable.
 */
@Serializable
data class RDUIHabit(
    override val entity: RDItem,
    override val displayingTitle: String,
    val successSectionsCount: Int?,
    val percentage: Int?,
    val continuousSuccessCount: Int?,
    override val swatch: RDSwatch,
    val isFinished: Boolean,
    val isPausedToday: Boolean,
    val pauseRange: RDDateRange?,
    override val organizers: List<RDUIItem.Valid>,
    override val autoAddExclusions: List<RDItem>,
    val state: RDHabitState,
    val order: Double,
    override val archived: Boolean,
    override val attachments: List<RDUIAttachment>?,
    override val viewConfigs: RDOrganizerViewConfigs,
    override val quickAccesses: List<RDUIEmbedding.QuickAccess>?,
    val description: String,
    val defaultTimeOfDay: RDUITimeOfDay?,
    override val finalizedAt: RDDateTime?,
    override val subtasks: List<RDUIEmbedding.SubtaskNode>?,
    override val nextSubtask: RDObjectiveNextSubtask?,
    override val dueDate: RDDateTimeDate?,
    override val progress: RDPercentage?,
    override val onTimelineInfo: RDUIOnTimelineInfo?,
    override val startingDate: RDDateTimeDate?,
    val kpis: List<RDUICompletableItemKPISnapshot>,
    val hasKpisWithTarget: Boolean,
    val dayCompletionsGoal: RDDayCompletionsGoal,
    val endCondition: RDHabitEndCondition,
    val linkedCollections: List<String>,
    val linkedCollectionsDetail: List<RDUIItem>?,
    val subtaskDisplayMode: Int,
) : RDUIObjective()
