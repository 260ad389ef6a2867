/*
 * Calls logOutGoogleAccount on the os member of the injected CancelLinkAnonymous use case when
 * invoked.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import kotlinx.coroutines.CoroutineScope

internal class CancelLinkAnonymousLogOutGoogleAccount(
    private val cancelLinkAnonymous: LogInUseCase.CancelLinkAnonymous
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        cancelLinkAnonymous.os.logOutGoogleAccount()
    }
}
