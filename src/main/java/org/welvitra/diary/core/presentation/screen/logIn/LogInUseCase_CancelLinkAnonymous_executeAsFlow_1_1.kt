package org.welvitra.diary.core.presentation.screen.logIn

import kotlinx.coroutines.CoroutineScope

internal class LogInUseCase_CancelLinkAnonymous_executeAsFlow_1_1(
    private val cancelLinkAnonymous: LogInUseCase.CancelLinkAnonymous
) {
    /**
     * Cancelling the anonymous link signs out of the Google account.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        cancelLinkAnonymous.os.logOutGoogleAccount()
    }
}
