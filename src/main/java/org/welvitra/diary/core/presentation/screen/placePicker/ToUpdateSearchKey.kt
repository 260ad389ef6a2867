/*
 * Result that tells the place picker to replace its search key.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import org.welvitra.diary.core.component.architecture.Result

data class ToUpdateSearchKey(val key: String): Result()
