/*
 * Maps the domain NoteType onto its serializable render counterpart, one case each.
 */
@file:JvmName("RDNoteTypeKt")

package presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.NoteType

fun NoteType.toRD(): RDNoteType = when(this) {
    NoteType.Text-> RDNoteType.Text
    // The domain Collection kind is renamed to List here.
    NoteType.Collection -> RDNoteType.List
    NoteType.Outline -> RDNoteType.Outline
    NoteType.Whiteboard -> RDNoteType.Whiteboard
}
