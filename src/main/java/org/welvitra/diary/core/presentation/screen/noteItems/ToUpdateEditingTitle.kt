/*
 * Result pairing a note item with the title string to apply to it.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.core.component.architecture.Result

data class ToUpdateEditingTitle(val noteItem: NoteItem, val title: String): Result()
