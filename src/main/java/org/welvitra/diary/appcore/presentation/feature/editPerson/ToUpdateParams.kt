package org.welvitra.diary.appcore.presentation.feature.editPerson

import org.welvitra.diary.appcore.architecture.Result

/**
 * Result carrying a full EditPersonParams, matching what updateParams accepts.
 */
data class ToUpdateParams(
        val params: EditPersonParams
): Result()
