/*
 * Wraps any Throwable into a CancelLinkAnonymous.Error result, callable like a function.
 */
package org.welvitra.diary.core.presentation.screen.logIn

internal object CancelLinkAnonymousToError {
    operator fun invoke(it: Throwable): LogInUseCase.CancelLinkAnonymous.Error = LogInUseCase.CancelLinkAnonymous.Error(it)
}
