/*
 * Holds note items as a list of strings rather than one value.
 */
package org.welvitra.diary.appcore.entity

interface NoteItemsContainer: HasNoteItem {
    var noteItems: List<String>

}
