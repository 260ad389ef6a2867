/*
 * Holds at most one note item as a nullable string property.
 */
package org.welvitra.diary.appcore.entity

interface NoteItemContainer: HasNoteItem {
    var noteItem: String?
}
