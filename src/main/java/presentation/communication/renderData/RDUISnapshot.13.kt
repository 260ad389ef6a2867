package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Abstract, not sealed, so encoded polymorphically: every concrete subclass must be registered in
 * the serializers module.
 */
@Serializable
abstract class RDUISnapshot : RDUIEntity() {

    @Serializable
    abstract class Objective : RDUISnapshot() {

        @Serializable
        class Task(
            private val swatch: RDSwatch?,
            private val stage: RDTaskStage
        ) : Objective()

    }

    /**
     * A missing displayingTitle decodes as empty; with default settings an empty title is omitted
     * when encoding.
     */
    @Serializable
    class Statistics(
        override val entity: RDItem,
        override val displayingTitle: String = "",
        override val comment: RDUIRichContent,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val swatch: RDSwatch?,
        private val range: RDStatisticsRange.Bounded,
        private val representativeMedias: List<RDUIOnTimelineMediaSnapshot>,
        private val mediaCount: Int,
        private val entryCount: Int,
        private val projects: List<RDStatisticsSnapshotItem>,
        private val activities: List<RDStatisticsSnapshotItem>,
        private val blocks: List<RDStatisticsSnapshotItem>,
        private val themes: List<RDStatisticsSnapshotItem>,
        private val tasks: List<RDObjectiveSnapshot>,
        private val goals: List<RDObjectiveSnapshot>,
        override val takenTime: RDDateTime,
        override val parent: RDUIItem?,
    ) : RDUISnapshot()
}
