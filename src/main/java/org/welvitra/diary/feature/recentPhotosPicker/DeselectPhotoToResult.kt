/*
 * Turns a DeselectPhoto event into a ToRemovePhotoFromRelected result for the same photo, wrapped
 * in JustResult, so no use case runs.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import io.reactivex.functions.Function
import org.welvitra.diary.business.JustResult

internal object DeselectPhotoToResult : Function<DeselectPhoto, JustResult> {
    override fun apply(t: DeselectPhoto) = toResult(t)
    fun toResult(it: DeselectPhoto) = JustResult(ToRemovePhotoFromRelected(it.photo))
}
