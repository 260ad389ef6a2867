/*
 * Result subtype wrapping one Note; equality, hashing and copy come from the data class.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Note

data class ToSetNoteInfo(val note: Note): Result()
