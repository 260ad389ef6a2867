/*
 * Result that carries a new entry title string; data class equality compares that title.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateEntryTitle(val entryTitle: String): Result()
