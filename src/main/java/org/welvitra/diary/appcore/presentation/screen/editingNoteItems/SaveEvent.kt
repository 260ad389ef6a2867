package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

/**
 * A single shared EditingNoteItemsEvent instance that holds no data.
 */
object SaveEvent: EditingNoteItemsEvent()
