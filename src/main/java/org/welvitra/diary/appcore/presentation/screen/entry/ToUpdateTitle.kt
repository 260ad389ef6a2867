/*
 * Result carrying a title string to show in the title field.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateTitle(val title: String): Result()
