package org.welvitra.diary.core.entity

/**
 * Holds at most one note item as a String; NoteItemsContainer is the list form.
 */
interface NoteItemContainer: Entity {
    var noteItem: String?
}
