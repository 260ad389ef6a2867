/*
 * A result pairing an editing item's id with its replacement title.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

import org.welvitra.diary.core.component.architecture.Result

data class ToUpdateTitle(val editingId: String, val newTitle: String): Result()
