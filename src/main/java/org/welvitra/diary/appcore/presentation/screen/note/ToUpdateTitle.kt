/*
 * Result carrying a new title value for the note screen.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateTitle(val title: String): Result()
