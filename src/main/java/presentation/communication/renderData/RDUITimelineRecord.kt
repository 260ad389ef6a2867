/*
 * Describes one timeline row for the UI as a closed, serializable hierarchy: an Entry with its own
 * text, media, body and attachments, or a TimelineItem that is Valid, wrapping another RDUIEntity,
 * or Invalid, holding an RDUIItem. Every variant also supplies entity and displayingTitle,
 * overridden from RDUIEntity.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUITimelineRecord : RDUIEntity() {
    abstract val onTimelineInfo: RDUIOnTimelineInfo?
    abstract val swatch: RDSwatch?
    abstract val visibility: RDTimelineVisibility

    /**
     * Here body may be null, while attachments is always a list, possibly empty.
     */
    @Serializable
    data class Entry(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val swatch: RDSwatch?,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val visibility: RDTimelineVisibility,
        val dateCreated: RDDateTime,
        val displayText: String,
        val topMedias: List<RDUIJIFile>,
        val allMedias: List<RDUIJIFile>,
        val isFullEntry: Boolean,
        val body: List<RDUIBodyItem>?,
        val attachments: List<RDUIAttachment>
    ) : RDUITimelineRecord()

    @Serializable
    sealed class TimelineItem : RDUITimelineRecord() {
        /**
         * Since timelineItem is itself an RDUIEntity, records can nest inside one another.
         */
        @Serializable
        data class Valid(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val swatch: RDSwatch?,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val visibility: RDTimelineVisibility,
            val timelineItem: RDUIEntity
        ) : TimelineItem()

        @Serializable
        data class Invalid(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val swatch: RDSwatch?,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val visibility: RDTimelineVisibility,
            val item: RDUIItem
        ) : TimelineItem()
    }
}
