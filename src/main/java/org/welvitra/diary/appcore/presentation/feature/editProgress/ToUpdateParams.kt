/*
 * Result that carries a complete set of edit-progress parameters.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateParams(val params: EditProgressParams) : Result()
