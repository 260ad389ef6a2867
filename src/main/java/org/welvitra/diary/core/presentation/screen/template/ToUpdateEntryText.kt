/*
 * Result that carries an entry text string; two instances are equal when their texts match.
 */
package org.welvitra.diary.core.presentation.screen.template

import org.welvitra.diary.core.component.architecture.Result

data class ToUpdateEntryText(val entryText: String): Result()
