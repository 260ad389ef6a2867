/*
 * Wraps any Throwable in the CheckLegacyIntegrationReconnect error type, usable wherever a
 * Throwable-to-error function is expected.
 */
package business.useCase

private object CheckLegacyIntegrationReconnectErrorFactory : (Throwable) -> IntegrationUseCase.CheckLegacyIntegrationReconnect.Error {
    override fun invoke(throwable: Throwable): IntegrationUseCase.CheckLegacyIntegrationReconnect.Error =
        IntegrationUseCase.CheckLegacyIntegrationReconnect.Error(throwable)
}
