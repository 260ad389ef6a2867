/*
 * Emits one LogInWithGoogle.Error wrapping a NotImplementedError into the collector, so WebDAV
 * sign-in reports failure through the Google log-in error result.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import component.architecture.UseCaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class SaveWebDAVCredentialsAndLogInNotAvailable {
    suspend operator fun invoke(collector: FlowCollector<UseCaseResult>) {
        collector.emit(
            LogInUseCase.LogInWithGoogle.Error(
                NotImplementedError("WebDAV sign-in is not yet available")
            )
        )
    }
}
