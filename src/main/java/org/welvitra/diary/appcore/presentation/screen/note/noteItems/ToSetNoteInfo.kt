/*
 * Result type carrying one Note, compared by value as a data class.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Note

data class ToSetNoteInfo(val note: Note): Result()
