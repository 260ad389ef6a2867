/*
 * A singleton event with no data; each firing reuses the same object.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

object NewItemRequestEvent: NoteItemsEvent()
