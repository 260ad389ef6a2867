/*
 * Copies every NotesSummary count field-for-field into the serializable RDNotesSummary, with no
 * renaming or computation.
 */
@file:JvmName("RDNotesSummaryKt")

package presentation.communication.renderData

import ui.NotesSummary

fun NotesSummary.toRD(): RDNotesSummary = RDNotesSummary(
    total = this.total,
    text = this.text,
    collection = this.collection,
    outline = this.outline,
    whiteboard = this.whiteboard,
    privateNotes = this.privateNotes
    )
