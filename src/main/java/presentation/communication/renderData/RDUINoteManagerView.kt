/*
 * Serializable snapshot of a note manager view: root, organizer filter and types may be null,
 * while archive filter, sort and jsonData are always set.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUINoteManagerView (
    val root: RDUIFolderPath?,
    val organizerFilter: RDUIOrganizerFilter?,
    val types: List<RDNoteType>?,
    val archiveFilter: RDArchiveFilter,
    val sort: RDNoteSort,
    val jsonData: String
)
