/*
 * Wraps any Throwable from the add-photos-to-text stream in an ErrorResult inside a JustResult.
 * Through onErrorReturn, the failure is emitted as one final item.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.component.JustResult

internal class AddPhotosToTextErrorToResult private constructor() : Function<Throwable, JustResult> {
    override fun apply(t: Throwable): JustResult {
        return JustResult(ErrorResult(t))
    }

    companion object {
        val INSTANCE = AddPhotosToTextErrorToResult()
    }
}
