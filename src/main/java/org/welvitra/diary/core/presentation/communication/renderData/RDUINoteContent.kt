/*
 * Holds a note's content in render-data form, with an optional place and swatch and flags for
 * checkbox and list display.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUINoteContent (
        val title: String,
        val type: RDNoteType,
        val dateCreated: RDDateTime,
        val topPhotos: List<RDUIPhoto>,
        val bodyItems: List<RDContentBodyItem>,
        val place: RDEntity?,
        val labels: List<RDEntity>,
        val swatch: RDSwatch?,
        val withCheckboxes: Boolean,
        val isList: Boolean
)
