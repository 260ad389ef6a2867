/*
 * Counts of notes, a total alongside per-kind and private tallies.
 */
package ui

data class NotesSummary(
    val total: Int,
    val text: Int,
    val collection: Int,
    val outline: Int,
    val whiteboard: Int,
    val privateNotes: Int
)
