/*
 * Maps each ClearAll event straight to a ToClearAll result wrapped in JustResult, so no use case
 * runs.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import io.reactivex.functions.Function
import org.welvitra.diary.business.JustResult

internal object ClearAllToResult : Function<ClearAll, JustResult> {
    override fun apply(t: ClearAll) = toResult(t)

    fun toResult(it: ClearAll) = JustResult(ToClearAll())
}
