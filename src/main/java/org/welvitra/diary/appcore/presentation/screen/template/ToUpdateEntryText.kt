/*
 * Result that carries a new entry text string; data class equality compares that text.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateEntryText(val entryText: String): Result()
