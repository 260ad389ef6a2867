/*
 * Suspends the caller until the user enters the encryption passphrase: it fires a GetInputEvent
 * through AppCoordinator and resumes with the text passed to the request's callback.
 */
package org.welvitra.diary.core.component.di

import common.mainDispatcher
import component.GetInputRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.firebase.UserInfoFB
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.app.GetInputEvent

/**
 * Asks the user for the encryption passphrase on the main dispatcher and suspends until it is entered.
 */
internal class EncryptionPassphraseInput {
    /**
     * Waits until the callback runs; cancelling the caller ends the wait with a
     * CancellationException.
     */
    suspend operator fun invoke(fb: UserInfoFB): String {
        return withContext(mainDispatcher) {
            suspendCancellableCoroutine<String> { cont ->
                AppCoordinator.fireAppEvent(GetInputEvent(GetInputRequest(DI.strings.encryption_passphrase, null, null) {
                    input ->
                    loge { "UserModule NativaDataImporter get input" }
                    // The isActive check skips a resume after cancellation or on a repeated
                    // callback, since a second resume would throw.
                    if (cont.isActive) cont.resume(input)
                }))
            }
        }
    }
}
