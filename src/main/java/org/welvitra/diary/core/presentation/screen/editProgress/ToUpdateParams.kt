/*
 * Result subtype that wraps one EditProgressParams value and compares by that value.
 */
package org.welvitra.diary.core.presentation.screen.editProgress

import org.welvitra.diary.core.component.architecture.Result

data class ToUpdateParams(val params: EditProgressParams): Result()
