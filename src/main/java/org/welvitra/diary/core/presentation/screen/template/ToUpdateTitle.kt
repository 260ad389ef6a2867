/*
 * Result that carries a title string; data class equality compares that title.
 */
package org.welvitra.diary.core.presentation.screen.template

import org.welvitra.diary.core.component.architecture.Result

data class ToUpdateTitle(val title: String): Result()
