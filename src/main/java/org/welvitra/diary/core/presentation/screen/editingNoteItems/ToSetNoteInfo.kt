/*
 * A result carrying the note id to store in the editing state.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

import org.welvitra.diary.core.component.architecture.Result

data class ToSetNoteInfo(val noteId: String): Result()
