package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Abstract, so serialized polymorphically: each subclass must be registered in the
 * SerializersModule used.
 */
@Serializable
abstract class RDUISnapshot : RDUIEntity() {
    /**
     * Only bounded ranges fit here; displayingTitle has a default, so it may be missing from
     * encoded input.
     */
    @Serializable
    data class Statistics(
        override val entity: RDItem,
        override val displayingTitle: String = "",
        val comment: RDUIRichContent,
        val onTimelineInfo: RDUIOnTimelineInfo?,
        override val swatch: RDSwatch?,
        val range: RDStatisticsRange.Bounded,
        val representativeMedias: List<ToolbarMedia>,
        val mediaCount: Int,
        val entryCount: Int,
        val projects: List<RDUIProject>,
        val activities: List<RDUIActivity>,
        val blocks: List<RDUIBlock>,
        val themes: List<RDUITheme>,
        val tasks: List<RDUITask>,
        val goals: List<RDUIGoal>,
        override val takenTime: RDDateTime,
        override val parent: RDUIItem?
    ) : RDUISnapshot()
}
