package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Only entity, displayingTitle, onTimelineInfo and swatch reach RDUITimelineItem. The date, the
 * top media and the hideFromMain, pinned and archived flags exist only from this level down.
 */
sealed class RDUINote(
    open val entity: RDItem,
    open val displayingTitle: String,
    open val onTimelineInfo: RDUIOnTimelineInfo?,
    open val dateCreated: RDDateTime,
    open val topMedias: List<RDUIMedia>,
    open val swatch: RDSwatch?,
    open val hideFromMain: Boolean,
    open val pinned: Boolean,
    open val archived: Boolean
) : RDUITimelineItem(entity, displayingTitle, onTimelineInfo, swatch) {

    /**
     * Every inherited field is overridden in the primary constructor. As a result, the generated
     * equals, hashCode and copy cover the shared fields as well as body and displayText.
     */
    data class Text(override val entity: RDItem,
                    override val displayingTitle: String,
                    override val onTimelineInfo: RDUIOnTimelineInfo?,
                    override val dateCreated: RDDateTime,
                    override val topMedias: List<RDUIMedia>,
                    override val swatch: RDSwatch?,
                    override val hideFromMain: Boolean,
                    override val pinned: Boolean,
                    override val archived: Boolean,
                    val body: List<RDUIBodyItem>,
                    val displayText: String
    ): RDUINote(entity, displayingTitle, onTimelineInfo, dateCreated, topMedias, swatch, hideFromMain, pinned, archived)

    /**
     * Equality and copy work as in Text, with the list-specific fields added.
     */
    data class Collection(override val entity: RDItem,
                          override val displayingTitle: String,
                          override val onTimelineInfo: RDUIOnTimelineInfo?,
                          override val dateCreated: RDDateTime,
                          override val topMedias: List<RDUIMedia>,
                          override val swatch: RDSwatch?,
                          override val hideFromMain: Boolean,
                          override val pinned: Boolean,
                          override val archived: Boolean,
                          val properties: List<String>,
                          val isCompletable: Boolean,
                          val viewConfig: String,
                          val activeItems: List<RDUISimpleListItem>
    ): RDUINote(entity, displayingTitle, onTimelineInfo, dateCreated, topMedias, swatch, hideFromMain, pinned, archived)
}
