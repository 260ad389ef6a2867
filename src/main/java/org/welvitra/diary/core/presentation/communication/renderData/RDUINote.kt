/*
 * Holds the note-level render data as a sealed hierarchy with four immutable data-class variants:
 * Text, Collection, Outline and Whiteboard. Each variant restates the ten shared note fields as
 * overrides and adds its own content fields. On construction, a variant passes the shared values
 * up to RDUINote, which passes four of them on to RDUITimelineItem. Because the hierarchy is
 * sealed, a `when` over an RDUINote value can cover these four cases exhaustively without an else
 * branch.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Only entity, displayingTitle, onTimelineInfo and swatch reach RDUITimelineItem. The date, the
 * top media, the organizers and the hideFromMain, pinned and archived flags exist only from this
 * level down.
 */
sealed class RDUINote(
    override val entity: RDItem,
    override val displayingTitle: String,
    override val onTimelineInfo: RDUIOnTimelineInfo?,
    open val dateCreated: RDDateTime,
    open val topMedias: List<RDUIJIFile>,
    override val swatch: RDSwatch?,
    open val hideFromMain: Boolean,
    open val pinned: Boolean,
    open val archived: Boolean,
    open val organizers: List<RDUIItem.Valid>
) : RDUITimelineItem(entity, displayingTitle, onTimelineInfo, swatch) {

    /**
     * Every inherited field is overridden in the primary constructor. As a result, the generated
     * equals, hashCode and copy cover the shared fields as well as the note's own.
     */
    data class Text(override val entity: RDItem,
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
                    val attachments: List<RDUIAttachment>
    ): RDUINote(entity, displayingTitle, onTimelineInfo, dateCreated, topMedias, swatch, hideFromMain, pinned, archived, organizers)

    /**
     * Adds tabular content: a list of property names, a completable flag, a view configuration
     * kept as a raw String, the active rows and an optional title column width. The generated
     * equals compares lists in order. Two collections holding the same activeItems in a different
     * order are therefore unequal, and this also holds for properties.
     */
    data class Collection(override val entity: RDItem,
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
                          val titleWidth: RDColumnWidth?
    ): RDUINote(entity, displayingTitle, onTimelineInfo, dateCreated, topMedias, swatch, hideFromMain, pinned, archived, organizers)

    /**
     * Uses the same RDUISimpleListItem type as Collection's activeItems, but holds it as
     * rootNodes. isCompletable has the same name as Collection's field but is not declared on
     * RDUINote, so code that reads it through the base type must match each subtype on its own.
     * viewSettings and progress are nullable, and callers must handle both being absent.
     */
    data class Outline(override val entity: RDItem,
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
                       val progress: RDPercentage?
    ): RDUINote(entity, displayingTitle, onTimelineInfo, dateCreated, topMedias, swatch, hideFromMain, pinned, archived, organizers)

    /**
     * Holds only summary values for the canvas: its width and height as Double, a background
     * String and an element count, with no element list. Nothing in this constructor limits the
     * ranges of these numbers, so any Double or Int value is stored as given.
     */
    data class Whiteboard(override val entity: RDItem,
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
                          val elementCount: Int
    ): RDUINote(entity, displayingTitle, onTimelineInfo, dateCreated, topMedias, swatch, hideFromMain, pinned, archived, organizers)
}
