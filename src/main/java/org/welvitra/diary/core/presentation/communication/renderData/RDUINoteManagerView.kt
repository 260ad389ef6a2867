/*
 * Render-data form of a note manager view; root, organizer filter and types may be null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUINoteManagerView(
    val root: RDUIFolderPath?,
    val organizerFilter: RDUIOrganizerFilter?,
    val types: List<RDNoteType>?,
    val archiveFilter: RDArchiveFilter,
    val sort: RDNoteSort,
    val jsonString: String,
)
