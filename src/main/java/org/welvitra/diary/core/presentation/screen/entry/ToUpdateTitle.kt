/*
 * Result carrying a new title string; data class equality compares titles, empty included.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.component.architecture.Result

data class ToUpdateTitle(val title: String): Result()
