/*
 * Lazily builds the log text for a failed token revocation during disconnect, naming only the
 * exception's class and not its message.
 */
package business.useCase

class DisconnectExternalRevokeFailureMessage(private val throwable: Throwable): () -> Any? {
    override fun invoke() = "IntegrationUseCase.Disconnect token revocation failed; " +
        "continuing local cleanup type=${throwable::class.simpleName}"
}
