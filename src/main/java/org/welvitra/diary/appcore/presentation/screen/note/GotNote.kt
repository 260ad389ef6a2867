/*
 * Result delivering the note once it has been loaded or newly created.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Note

data class GotNote(val note: Note): Result()
