package org.welvitra.diary.core.entity

/**
 * Holds one note item as a non-null String; NoteItemsContainer is the list form.
 */
interface NoteItemContainer: Entity {
    var noteItem: String
}
