/*
 * Defines the sealed render data for timeline records: a full Entry carrying text, media, body and
 * attachments, or a TimelineItem that is either Valid, wrapping another RDUIEntity, or Invalid,
 * carrying an RDUIItem. Each subclass overrides the five shared properties and passes the same
 * values up the constructor chain to RDUIEntity. Because the hierarchy is sealed, a `when` over a
 * record can be exhaustive.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Every record has an entity, as RDUIEntity requires.
 */
sealed class RDUITimelineRecord(
    open override val entity: RDItem,
    open override val displayingTitle: String,
    open val swatch: RDSwatch?,
    open val onTimelineInfo: RDUIOnTimelineInfo?,
    open val visibility: RDTimelineVisibility
): RDUIEntity(entity, displayingTitle)
{
    /**
     * As a data class, Entry's equality and copy cover all twelve constructor properties, so two
     * entries are equal only when their media, body and attachment lists are equal element by
     * element.
     */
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
    ): RDUITimelineRecord(entity, displayingTitle, swatch, onTimelineInfo, visibility)

    /**
     * Being sealed and so abstract, TimelineItem is never built directly; it only forwards its
     * subclasses' shared properties to the base.
     */
    sealed class TimelineItem(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val swatch: RDSwatch?,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val visibility: RDTimelineVisibility
        ): RDUITimelineRecord(entity, displayingTitle, swatch, onTimelineInfo, visibility) {
        /**
         * timelineItem is typed as RDUIEntity, which RDUITimelineRecord itself extends, so a Valid
         * item can wrap another record.
         */
        data class Valid(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val swatch: RDSwatch?,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val visibility: RDTimelineVisibility,
            val timelineItem: RDUIEntity
        ): TimelineItem(entity, displayingTitle, swatch, onTimelineInfo, visibility)

        /**
         * Invalid holds an RDUIItem rather than an RDUIEntity, so callers must match Valid or
         * Invalid before reading the payload.
         */
        data class Invalid(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val swatch: RDSwatch?,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val visibility: RDTimelineVisibility,
            val item: RDUIItem
        ): TimelineItem(entity, displayingTitle, swatch, onTimelineInfo, visibility)
    }
}
