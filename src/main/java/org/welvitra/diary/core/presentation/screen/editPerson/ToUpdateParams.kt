/*
 * Result subtype wrapping one EditPersonParams instance, compared by value as a data class.
 */
package org.welvitra.diary.core.presentation.screen.editPerson

import org.welvitra.diary.core.component.architecture.Result

data class ToUpdateParams(val params: EditPersonParams): Result()
