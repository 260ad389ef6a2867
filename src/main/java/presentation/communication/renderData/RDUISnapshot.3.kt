package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUISnapshot : RDUIEntity() {

    abstract val entity: RDItem
    abstract val displayingTitle: String
    abstract val comment: RDUIRichContent
    abstract val onTimelineInfo: RDUIOnTimelineInfo?
    abstract val swatch: RDSwatch?
    abstract val takenTime: RDDateTime
    abstract val parent: RDUIItem


    @Serializable
    sealed class Note : RDUISnapshot() {

        @Serializable
        data class Outline(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val takenTime: RDDateTime,
            override val parent: RDUIItem,

            val isCompletable: Boolean,
            val nodes: List<RDUIOutlineNodeSnapshot>,
            val viewSettings: RDOutlineViewSettings?
        ): Note()

    }


}

/**
 * Constants are encoded by their names, so renaming one breaks decoding of data written before the
 * rename.
 */
@Serializable
enum class RDTime {
    Beginning,
    Immediate,
    End;
}
