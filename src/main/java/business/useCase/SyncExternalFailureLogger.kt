/*
 * A failure callback that passes the SyncExternalFailureMessage text for the error to loge.
 */
package business.useCase

import org.welvitra.diary.core.extensionFunction.loge

class SyncExternalFailureLogger(private val provider: IntegrationUseCase.SyncExternalCalendarsForProvider): (Throwable) -> Any? {
    override fun invoke(p1: Throwable) = loge { SyncExternalFailureMessage(p1)() }
}
