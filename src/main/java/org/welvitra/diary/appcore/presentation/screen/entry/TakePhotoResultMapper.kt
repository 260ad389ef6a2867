/*
 * Ignores the TakePhotoEvent payload and always answers with a fresh JustResult(ToTakePhoto()).
 * INSTANCE is the one shared mapper.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.JustResult

internal class TakePhotoResultMapper private constructor() : Function<TakePhotoEvent, JustResult> {
    override fun apply(t: TakePhotoEvent): JustResult {
        return JustResult(ToTakePhoto())
    }

    companion object {
        val INSTANCE = TakePhotoResultMapper()
    }
}
