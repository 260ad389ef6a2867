/*
 * Result value pairing an editing id with the new title text.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateTitle(val editingId: String, val newTitle: String): Result()
