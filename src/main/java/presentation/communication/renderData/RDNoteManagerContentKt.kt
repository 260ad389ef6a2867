/*
 * Converts note manager content to render data, mapping folders and notes one by one in order.
 */
@file:JvmName("RDNoteManagerContentKt")

package presentation.communication.renderData

import ui.NoteManagerContent

fun NoteManagerContent.toRD(): RDNoteManagerContent {
    return RDNoteManagerContent(
        folders = folders.map{ it.toRDUIFolder() as RDUIFolder.Note },
        notes = notes.map{ it.toRDUINote() },
    )
}
