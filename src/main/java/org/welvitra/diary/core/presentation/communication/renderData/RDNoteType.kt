/*
 * Render-side note types, with one singleton object for each kind of note.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDNoteType {
    object Text : RDNoteType()
    object List : RDNoteType()
    object Outline : RDNoteType()
    object Whiteboard : RDNoteType()
}
