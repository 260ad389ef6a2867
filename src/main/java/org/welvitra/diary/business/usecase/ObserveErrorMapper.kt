/*
 * Turns a failure in the Observe stream into an Observe.Error result, used with onErrorReturn so
 * it arrives as a value.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.RemoveAdsChallengeUseCase.Observe.Error

internal object ObserveErrorMapper: Function<Throwable, Result> {
    override fun apply(it: Throwable): Result {
        return Error(it)
    }
}
