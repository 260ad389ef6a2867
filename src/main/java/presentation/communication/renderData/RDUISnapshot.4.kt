package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Snapshots of a rendered item: the Note subclasses Text and Whiteboard carry the
// snapshot's item, title, comment, timeline info, swatch, taken time and parent,
// plus their own content or canvas data.
@Serializable
sealed class RDUISnapshot : RDUIEntity() {
    abstract val comment: RDUIRichContent
    abstract val onTimelineInfo: RDUIOnTimelineInfo?
    abstract val parent: RDUIItem
    abstract val swatch: RDSwatch?
    abstract val takenTime: RDDateTime

    /**
     * Subclasses serialize under their fully qualified class name by default, so moving or
     * renaming one changes the encoded form.
     */
    @Serializable
    sealed class Note : RDUISnapshot() {
        @Serializable
        data class Text(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val takenTime: RDDateTime,
            override val parent: RDUIItem,
            val content: RDUIRichContent,
        ) : Note()

        /**
         * Unlike Text, this is not a data class, so equality is by identity and there is no copy.
         * Its private canvas fields are still serialized as constructor properties.
         */
        @Serializable
        class Whiteboard(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val takenTime: RDDateTime,
            override val parent: RDUIItem,
            private val canvasWidth: Double,
            private val canvasHeight: Double,
            private val background: String,
            private val elements: List<RDWhiteboardElementSnapshot>,
            private val elementCount: Int,
        ) : Note()
    }
}
