/*
 * Describes, as serializable render data, a note shown in the UI, in one of four shapes: text,
 * collection, outline or whiteboard. The abstract properties here, plus entity and displayingTitle
 * from RDUIEntity, are the fields every shape shares, and each data class overrides them in its
 * constructor before adding its own content fields. Because the class is sealed, a `when` over
 * RDUINote can cover the four variants exhaustively.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUINote : RDUIEntity() {
    abstract val onTimelineInfo: RDUIOnTimelineInfo?
    abstract val dateCreated: RDDateTime
    abstract val topMedias: List<RDUIJIFile>
    abstract val swatch: RDSwatch?
    abstract val hideFromMain: Boolean
    abstract val pinned: Boolean
    abstract val archived: Boolean
    /**
     * The element type admits only the Valid case of RDUIItem, so other kinds of item cannot
     * appear in this list.
     */
    abstract val organizers: List<RDUIItem.Valid>
    
    /**
     * A text note carries its body items along with a ready-made display string and its
     * attachments.
     */
    @Serializable
    data class Text(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val dateCreated: RDDateTime,
        override val topMedias: List<RDUIJIFile>,
        override val swatch: RDSwatch?,
        override val hideFromMain: Boolean,
        override val pinned: Boolean,
        override val archived: Boolean,
        override val organizers: List<RDUIItem.Valid>,
        val body: List<RDUIBodyItem>,
        val displayText: String,
        val attachments: List<RDUIAttachment>,
    ) : RDUINote()
    
    /**
     * Columns are described by the properties strings, while viewConfig is kept as a plain String.
     */
    @Serializable
    data class Collection(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val dateCreated: RDDateTime,
        override val topMedias: List<RDUIJIFile>,
        override val swatch: RDSwatch?,
        override val hideFromMain: Boolean,
        override val pinned: Boolean,
        override val archived: Boolean,
        override val organizers: List<RDUIItem.Valid>,
        val properties: List<String>,
        val isCompletable: Boolean,
        val viewConfig: String,
        val activeItems: List<RDUISimpleListItem>,
        val titleWidth: RDColumnWidth?,
    ) : RDUINote()
    
    /**
     * Both progress and viewSettings are nullable, so renderers must handle their absence.
     */
    @Serializable
    data class Outline(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val dateCreated: RDDateTime,
        override val topMedias: List<RDUIJIFile>,
        override val swatch: RDSwatch?,
        override val hideFromMain: Boolean,
        override val pinned: Boolean,
        override val archived: Boolean,
        override val organizers: List<RDUIItem.Valid>,
        val rootNodes: List<RDUISimpleListItem>,
        val isCompletable: Boolean,
        val viewSettings: RDOutlineViewSettings?,
        val progress: RDPercentage?,
    ) : RDUINote()
    
    /**
     * elementCount is the only constructor parameter of the four variants with a default, so
     * decoding input that lacks it yields 0 instead of failing.
     */
    @Serializable
    data class Whiteboard(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val dateCreated: RDDateTime,
        override val topMedias: List<RDUIJIFile>,
        override val swatch: RDSwatch?,
        override val hideFromMain: Boolean,
        override val pinned: Boolean,
        override val archived: Boolean,
        override val organizers: List<RDUIItem.Valid>,
        val canvasWidth: Double,
        val canvasHeight: Double,
        val background: String,
        val elementCount: Int = 0,
    ) : RDUINote()
}
