package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUISnapshot: RDUIEntity() {
    /**
     * Every snapshot variant must supply its RDItem.
     */
    abstract val entity: RDItem

    @Serializable
    data class Statistics(
        override val entity: RDItem,
        val displayingTitle: String,
        val comment: RDUIRichContent,
        val onTimelineInfo: RDUIOnTimelineInfo?,
        override val swatch: RDSwatch?,
        val range: RDStatisticsRange.Bounded,
        val representativeMedias: List<RDUIOnTimelineMediaSnapshot>,
        val mediaCount: Int,
        val entryCount: Int,
        val projects: List<RDStatisticsSnapshotItem>,
        val activities: List<RDStatisticsSnapshotItem>,
        val blocks: List<RDStatisticsSnapshotItem>,
        val themes: List<RDStatisticsSnapshotItem>,
        val tasks: List<RDObjectiveSnapshot>,
        val goals: List<RDObjectiveSnapshot>,
        override val takenTime: RDDateTime,
        override val parent: RDUIItem?
        ) : RDUISnapshot()
}
