/*
 * Passes a Result through unchanged unless it is an ErrorResult, whose error it throws, so in an
 * RxJava chain it becomes a stream error.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result

object SetTypeResultChecker : Function<Result, Result> {
    override fun apply(t: Result) = checkNotError(t)

    private fun checkNotError(it: Result): Result {
        if (it is ErrorResult) throw it.error
        return it
    }
}
