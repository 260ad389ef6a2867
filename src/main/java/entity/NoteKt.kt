/*
 * Adds read-only extension properties to Note: text content bundled as RichContent, a collection
 * check, and a NoteType chosen by an exhaustive when over the Note subtypes.
 */
package entity

import entity.support.RichContent

import org.welvitra.diary.appcore.entity.support.NoteType

val Note.Text.content: RichContent
    get() = RichContent(topMedias, body, attachments)

val Note.isCollection: Boolean
    get() =  when(this) {
        is Note.Collection -> true
        else -> false
    }

val Note.type: NoteType
    get() = when(this) {
        is Note.Text -> NoteType.Text
        is Note.Collection -> NoteType.Collection
        is Note.Outline -> NoteType.Outline
        is Note.Whiteboard -> NoteType.Whiteboard
    }
