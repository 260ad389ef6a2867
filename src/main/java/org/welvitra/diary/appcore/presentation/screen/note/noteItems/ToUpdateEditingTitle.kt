/*
 * Result pairing a NoteItem with a title string, compared by value as a data class.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.NoteItem

data class ToUpdateEditingTitle(
        val noteItem: NoteItem,
        val  title: String
): Result()
