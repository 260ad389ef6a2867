/*
 * Serializable snapshot of note counts: an overall total, per-type tallies and private notes.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDNotesSummary(
    val total: Int,
    val text: Int,
    val collection: Int,
    val outline: Int,
    val whiteboard: Int,
    val privateNotes: Int
)
