/*
 * Maps the entity NoteType onto RDNoteType one to one.
 */
@file:JvmName("RDNoteTypeKt")

package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.NoteType

fun NoteType.toRD(): RDNoteType =
        when (this) {
            NoteType.Text -> RDNoteType.Text
            // Collection is shown as List in the render model; the other names match.
            NoteType.Collection -> RDNoteType.List
            NoteType.Outline -> RDNoteType.Outline
            NoteType.Whiteboard -> RDNoteType.Whiteboard
        }
