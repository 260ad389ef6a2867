/*
 * Result that carries an entry title string and, as a data class, is compared by value.
 */
package org.welvitra.diary.core.presentation.screen.template

import org.welvitra.diary.core.component.architecture.Result

data class ToUpdateEntryTitle(val entryTitle: String): Result()
