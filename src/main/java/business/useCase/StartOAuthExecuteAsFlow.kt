/*
 * Starts a PKCE OAuth authorization: it makes a code verifier and its challenge plus a random
 * state, saves the state and verifier under keys for the provider, and returns the authorize URL
 * with the web flag. Both values are saved before the URL is returned, so they are present before
 * the flow is launched.
 */
package business.useCase

import component.architecture.UseCaseResult
import component.auth.OAuthAuthorizeUrl
import component.integration.PkceHelper
import org.welvitra.diary.core.component.RandomString
import org.welvitra.diary.core.extensionFunction.loge
import utils.extractHostFromUrl

suspend fun IntegrationUseCase.StartOAuth.startOAuthFlow(): UseCaseResult {
    val verifier = PkceHelper.generateCodeVerifier()
    val challenge = PkceHelper.generateCodeChallenge(verifier)
    // This random part makes each state unique, and the provider id follows it after a colon.
    val random = RandomString().newString(32)
    val providerId = OAuthAuthorizeUrl.integrationProviderIdString(provider)
    // The OAuth state carries the provider id and, on web, the host to return to
    val state = if (isWeb) {
        // If no host can be taken from the hosting URL, a fixed fallback host goes into the state
        // instead.
        val host = extractHostFromUrl(os.hostingUrl)
        "$random:$providerId:web:${host ?: "web-app.example"}"
    } else {
        "$random:$providerId"
    }
    // Keys differ per provider, so flows for different providers do not overwrite each other's
    // state or verifier.
    val (stateKey, verifierKey) = IntegrationUseCase.prefKeysForProvider(provider)
    preferences.setString(stateKey, state)
    preferences.setString(verifierKey, verifier)
    val url = OAuthAuthorizeUrl.buildIntegration(
        provider = provider,
        redirectUri = "https://oauth-backend.example/oauth/cloud-provider-callback",
        state = state,
        codeChallenge = challenge,
        loginHint = loginHint
    )
    loge { "CalendarSync oauth-start provider=$providerId" }
    return IntegrationUseCase.LaunchIntegrationOAuthUrl(
        url = url,
        isWeb = isWeb
    )
}
