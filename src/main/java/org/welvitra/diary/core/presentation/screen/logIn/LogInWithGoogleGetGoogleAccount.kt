/*
 * Delegates to the LogInWithGoogle use case's os member to fetch a Google account, returning its
 * GetGoogleAccountResult as is.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import component.auth.GetGoogleAccountResult
import kotlinx.coroutines.CoroutineScope

internal class LogInWithGoogleGetGoogleAccount(
    private val google: LogInUseCase.LogInWithGoogle
) {
    suspend operator fun invoke(scope: CoroutineScope): GetGoogleAccountResult = google.os.getGoogleAccount()
}
