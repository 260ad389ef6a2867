/*
 * RD provider that wraps either a sign-in provider or an integration provider.
 */
package presentation.communication.renderData

sealed class RDThirdPartyProvider {
    data class SignIn(val provider: RDSignInProvider): RDThirdPartyProvider()
    data class Integration(val provider: RDIntegrationProvider): RDThirdPartyProvider()
}
