package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUISnapshot : RDUIEntity() {
  abstract val entity: RDItem
  abstract val takenTime: RDDateTime

  abstract val parent: RDUIItem?
  abstract val onTimelineInfo: RDUIOnTimelineInfo?
  abstract val swatch: RDSwatch?

  @Serializable
  sealed class Objective : RDUISnapshot(){
    abstract val subtasks: List<RDUISubtaskSnapshot>
    // Stored as plain values rather than computed from subtasks, so whoever builds a snapshot has
    // to keep them consistent.
    abstract val completedSubtasks: Int
    abstract val totalSubtasks: Int
    abstract val notes: List<RDUINoteSnapshot>
    abstract val calendarSessions: List<RDPlannerItemSnapshot>

    abstract val progress: RDPercentage?

    @Serializable
    sealed class Goal : Objective() {
      abstract val primaryKPIs: List<RDUICompletableItemKPISnapshot>
      abstract val otherKPIs: List<RDUICompletableItemKPISnapshot>

      // Equality covers every constructor field, takenTime included, so two snapshots of one
      // entity taken at different times are unequal.
      @Serializable
      data class Repeatable(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val comment: RDUIRichContent,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val swatch: RDSwatch?,
        override val parent: RDUIItem?,
        override val primaryKPIs: List<RDUICompletableItemKPISnapshot>,
        override val otherKPIs: List<RDUICompletableItemKPISnapshot>,
        override val notes: List<RDUINoteSnapshot>,
        override val calendarSessions: List<RDPlannerItemSnapshot>,
        val range: RDSnapshotRange,
        override val progress: RDPercentage?,
        val isFinalOfRange: Boolean,
        override val takenTime: RDDateTime,
        override val subtasks: List<RDUISubtaskSnapshot>,
        override val completedSubtasks: Int,
        override val totalSubtasks: Int
      ) : Goal()
    }
  }
}
