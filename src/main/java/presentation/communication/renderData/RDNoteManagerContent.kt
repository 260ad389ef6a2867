/*
 * Render data pairing note folders with notes for the note manager.
 */
package presentation.communication.renderData

data class RDNoteManagerContent(
    val folders: List<RDUIFolder.Note>,
    val notes: List<RDUINote>,
)
