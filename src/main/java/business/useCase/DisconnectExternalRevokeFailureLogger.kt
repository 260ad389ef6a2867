/*
 * A failure callback that passes the DisconnectExternalRevokeFailureMessage text for the thrown
 * error to loge.
 */
package business.useCase

import org.welvitra.diary.core.extensionFunction.loge

class DisconnectExternalRevokeFailureLogger(private val disconnect: IntegrationUseCase.Disconnect): (Throwable) -> Any? {
    override fun invoke(p1: Throwable) = loge { DisconnectExternalRevokeFailureMessage(p1)() }
}
