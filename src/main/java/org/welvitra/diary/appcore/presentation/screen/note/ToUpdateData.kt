/*
 * Result that wraps a whole Note entity as its single payload.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Note

data class ToUpdateData(val note: Note): Result()
