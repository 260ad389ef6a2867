/*
 * Result pairing a NoteItem with a title string; both fields take part in equality.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.NoteItem

data class ToUpdateEditingTitle(val noteItem: NoteItem, val title: String): Result()
