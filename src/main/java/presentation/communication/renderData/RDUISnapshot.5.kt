package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUISnapshot : RDUIEntity() {

    abstract val displayingTitle: String

    abstract val comment: RDUIRichContent

    /**
     * Information shown on the timeline, or `null` when there is none.
     */
    abstract val onTimelineInfo: RDUIOnTimelineInfo?

    abstract val swatch: RDSwatch?

    @Serializable
    sealed class Note : RDUISnapshot() {

        // Its serial name, by default the fully qualified class name, is what gets written as the
        // discriminator.
        @Serializable
        data class Whiteboard(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val takenTime: RDDateTime,
            override val parent: RDUIItem,
            val canvasWidth: Double,
            val canvasHeight: Double,
            val background: String,
            val elements: List<RDWhiteboardElementSnapshot>,
            val elementCount: Int,
        ) : Note()
    }

}
