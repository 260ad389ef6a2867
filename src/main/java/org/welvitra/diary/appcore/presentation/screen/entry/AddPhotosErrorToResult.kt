/*
 * Turns a Throwable into a JustResult that wraps an ErrorResult. With onErrorReturn, an add-photos
 * failure becomes one last item before that stream completes.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.component.JustResult

internal class AddPhotosErrorToResult private constructor() : Function<Throwable, JustResult> {
    override fun apply(t: Throwable): JustResult {
        return JustResult(ErrorResult(t))
    }

    companion object {
        val INSTANCE = AddPhotosErrorToResult()
    }
}
