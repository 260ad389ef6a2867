/*
 * Wraps either a sign-in provider or an integration provider, so errors can name either kind
 * through one type.
 */
package component.sync

import component.auth.SignInProvider

import entity.support.integration.IntegrationProvider

sealed class ThirdPartyProvider {
    data class SignIn(val provider: SignInProvider): ThirdPartyProvider()
    data class Integration(val provider: IntegrationProvider): ThirdPartyProvider()
}
