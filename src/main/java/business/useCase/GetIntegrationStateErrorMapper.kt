/*
 * Turns any throwable into a GetIntegrationState error result by wrapping it.
 */
package business.useCase

private object GetIntegrationStateErrorMapper: (Throwable) -> IntegrationUseCase.GetIntegrationState.Error {
    override fun invoke(p1: Throwable) = IntegrationUseCase.GetIntegrationState.Error(p1)
}
