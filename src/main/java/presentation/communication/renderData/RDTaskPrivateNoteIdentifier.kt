/*
 * Render-data pair of a task id and an optional note.
 */
package presentation.communication.renderData

data class RDTaskPrivateNoteIdentifier(val task: String, val note: String?)
