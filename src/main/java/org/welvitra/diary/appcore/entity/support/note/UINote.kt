/*
 * Bundles a note with photo files, due items and a finished-item count.
 */
package org.welvitra.diary.appcore.entity.support.note

import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.photo.PhotoWithFile

/**
 * Finished items appear only as a count.
 */
data class UINote (
        val note: Note,
        val photoFiles: List<PhotoWithFile>,
        val onDueItems: List<NoteItem>,
        val finishedItemsCount: Int
)
