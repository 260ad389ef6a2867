/*
 * Lazily builds the log text for a failed provider sync, naming only the exception's class.
 */
package business.useCase

class SyncExternalFailureMessage(private val throwable: Throwable): () -> Any? {
    override fun invoke() = "IntegrationUseCase.SyncExternalCalendarsForProvider failed type=${throwable::class.simpleName}"
}
