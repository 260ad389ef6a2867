package org.welvitra.diary.core.presentation.screen.logIn

import component.auth.GetGoogleAccountResult
import kotlinx.coroutines.CoroutineScope

internal class LogInUseCase_LogInWithGoogle_executeAsFlow_1_loginResult_loginData_accountResult_1(
    private val google: LogInUseCase.LogInWithGoogle
) {
    /**
     * Same lookup as LinkAnonymous, but through the LogInWithGoogle use case's os.
     */
    suspend operator fun invoke(scope: CoroutineScope): GetGoogleAccountResult = google.os.getGoogleAccount()
}
