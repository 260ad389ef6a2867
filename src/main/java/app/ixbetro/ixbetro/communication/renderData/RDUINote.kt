/*
 * Render data for one note, extending RDUIEntity under the fixed tag "RDUINote" with the wrapped
 * entity, and adding display content, related items, optional styling and mood, and state flags.
 */
package app.ixbetro.ixbetro.communication.renderData

import presentation.communication.renderData.RDSwatch

/**
 * entity overrides the RDUIEntity property and is also passed to the superclass constructor.
 */
data class RDUINote(
    override val entity: RDEntity,
    val type: RDNoteType,
    val photos: List<RDUIPhoto>,
    val displayText: String,
    val dateTime: RDDateTime,
    val onDueItems: List<RDEntity>,
    val detailItems: List<RDEntity>,
    val swatch: RDSwatch?,
    val withCheckboxes: Boolean,
    val moodAndFeels: RDUIMoodAndFeels?,
    val isList: Boolean,
    val hideFromMain: Boolean,
    val pinned: Boolean,
    val archived: Boolean,
): RDUIEntity("RDUINote", entity)
