/*
 * Delegates to the LinkAnonymous use case's os member to fetch a Google account, returning its
 * GetGoogleAccountResult as is.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import component.auth.GetGoogleAccountResult
import kotlinx.coroutines.CoroutineScope

internal class LinkAnonymousGetGoogleAccount(
    private val linkAnonymous: LogInUseCase.LinkAnonymous
) {
    suspend operator fun invoke(scope: CoroutineScope): GetGoogleAccountResult = linkAnonymous.os.getGoogleAccount()
}
