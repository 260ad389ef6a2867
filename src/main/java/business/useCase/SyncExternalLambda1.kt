package business.useCase

/**
 * Error callback that passes any Throwable to this sync's failure log.
 */
class SyncExternalLambda1(private val provider: IntegrationUseCase.SyncExternalCalendarsForProvider): (Throwable) -> Any? {
    override fun invoke(p1: Throwable) = provider.logSyncFailure(p1)
}
