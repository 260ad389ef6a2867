/*
 * Turns any throwable into a StartOAuth error result by wrapping it.
 */
package business.useCase

private object StartOAuthErrorMapper: (Throwable) -> IntegrationUseCase.StartOAuth.Error {
    override fun invoke(p1: Throwable) = IntegrationUseCase.StartOAuth.Error(p1)
}
