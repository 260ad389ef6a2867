/*
 * Turns a SelectPhoto event into a ToAddPhotoToSelected result for the same photo, wrapped in
 * JustResult, so no use case runs.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import io.reactivex.functions.Function
import org.welvitra.diary.business.JustResult

internal object SelectPhotoToResult : Function<SelectPhoto, JustResult> {
    override fun apply(t: SelectPhoto) = toResult(t)
    fun toResult(it: SelectPhoto) = JustResult(ToAddPhotoToSelected(it.photo))
}
