package business.useCase

import org.welvitra.diary.core.extensionFunction.loge

/**
 * Error callback that passes any Throwable to this disconnect's revoke-failure log.
 */
class DisconnectExternalLambda2(private val disconnect: IntegrationUseCase.Disconnect): (Throwable) -> Any? {
    override fun invoke(p1: Throwable) = loge { DisconnectExternalLambda3(p1)().toString() }
}
