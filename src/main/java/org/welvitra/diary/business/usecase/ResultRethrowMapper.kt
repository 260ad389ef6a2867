/*
 * Passes results through unchanged but throws the wrapped error of any ErrorResult, so a nested
 * use case's failure becomes a stream error.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function

import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result

internal object ResultRethrowMapper: Function<Result, Result> {
    override fun apply(it: Result): Result {
        if (it is ErrorResult) throw it.error
        return it
    }
}
