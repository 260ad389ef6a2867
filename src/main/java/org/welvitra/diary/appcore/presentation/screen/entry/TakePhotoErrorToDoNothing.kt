/*
 * Maps any failure in the taken-photo stream to DoNothingUseCase, so the error arrives as a no-op
 * item instead of an error signal.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.architecture.DoNothingUseCase

internal class TakePhotoErrorToDoNothing private constructor() : Function<Throwable, DoNothingUseCase> {
    override fun apply(t: Throwable): DoNothingUseCase {
        return DoNothingUseCase
    }

    companion object {
        val INSTANCE = TakePhotoErrorToDoNothing()
    }
}
