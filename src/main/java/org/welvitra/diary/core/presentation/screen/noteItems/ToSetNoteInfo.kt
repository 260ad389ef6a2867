package org.welvitra.diary.core.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.core.component.architecture.Result

/**
 * Result carrying a Note for the note items screen to take its info from.
 */
data class ToSetNoteInfo(val note: Note): Result()
