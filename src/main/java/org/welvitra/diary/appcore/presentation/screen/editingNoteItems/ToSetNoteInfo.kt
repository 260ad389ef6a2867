/*
 * Result value that carries only the id of a note.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

import org.welvitra.diary.appcore.architecture.Result

data class ToSetNoteInfo(val noteId: String): Result()
