/*
 * A single shared event, with no data, that asks the editing note items screen to save.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

object SaveEvent: EditingNoteItemsEvent()
