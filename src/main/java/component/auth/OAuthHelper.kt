/*
 * Exchanges OAuth authorization codes for tokens through the app's backend, keeps the resulting
 * account record for each provider in Preferences as a serialized string, and later hands back an
 * access token from that record, refreshing it through the backend when the record says so. Three
 * private lookups map each SignInProvider to a preference key, a code-exchange endpoint and a
 * refresh endpoint, and throw for WebDAV. One of the two exchange methods must have saved a record
 * before getAccessTokenOfSavedUser can return anything but null. clear() wipes the six OAuth
 * records and the WebDAV preference values.
 */
package component.auth

import component.backend.ExchangeCodeForRefreshTokenRequestData
import component.backend.ExchangeCodeForRefreshTokenResult
import component.backend.RefreshAccessTokenRequestData
import component.backend.RefreshAccessTokenResult
import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.redactUrlSecrets
import org.welvitra.diary.core.component.setWebDavServerUrl
import org.welvitra.diary.core.component.setWebDavUsername
import org.welvitra.diary.core.component.setWebDavPassword
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import serializable.OAuthAccountInfoSerializable
import serializable.toSerializable

/**
 * Holds no token state of its own; every read and write goes through preferences, so each call
 * sees whatever record was last saved for the provider.
 */
class OAuthHelper(
    private val networking: Networking,
    private val preferences: Preferences
) {

    // WebDAV credentials are kept in SecureCredentialStorage, not here.
    private fun preferenceKey(provider: SignInProvider): String = when (provider) {
        SignInProvider.Google -> "googleAccountAuthInfo"
        SignInProvider.Apple -> "appleAccountAuthInfo"
        SignInProvider.Microsoft -> "microsoftAccountAuthInfo"
        SignInProvider.Box -> "boxAccountAuthInfo"
        SignInProvider.Dropbox -> "dropboxAccountAuthInfo"
        SignInProvider.PCloud -> "pcloudAccountAuthInfo"
        // error() throws IllegalStateException; each public method that reaches this lookup
        // rejects WebDAV first with IllegalArgumentException, and clear() never passes WebDAV, so
        // the shown paths do not hit this branch.
        SignInProvider.WebDAV -> error("WebDAV does not use OAuth token storage — use SecureCredentialStorage")
    }

    /**
     * The name is appended to ApiEndpoints.backendUrl after a slash, so Box posts to backendUrl +
     * "/exchangeBoxCode".
     */
    private fun codeExchangeEndPoint(provider: SignInProvider): String = when (provider) {
        SignInProvider.Google -> "getGoogleAccountFromCode"
        SignInProvider.Apple -> "getAppleAccountFromCode"
        SignInProvider.Microsoft -> "exchangeMicrosoftCode"
        SignInProvider.Box -> "exchangeBoxCode"
        SignInProvider.Dropbox -> "exchangeDropboxCode"
        SignInProvider.PCloud -> "exchangePCloudCode"
        SignInProvider.WebDAV -> error("WebDAV does not use code exchange")
    }

    private fun refreshTokenEndPoint(provider: SignInProvider): String = when (provider) {
        SignInProvider.Google -> "refreshTokenForSavedGoogleAccount"
        SignInProvider.Apple -> "refreshTokenForSavedAppleAccount"
        SignInProvider.Microsoft -> "refreshMicrosoftToken"
        SignInProvider.Box -> "refreshBoxToken"
        SignInProvider.Dropbox -> "refreshDropboxToken"
        SignInProvider.PCloud -> "refreshPCloudToken"
        SignInProvider.WebDAV -> error("WebDAV does not use token refresh")
    }

    /**
     * Get OAuth account from code and save it to preferences
     * @param code The OAuth code
     * @param hostingUrl The redirect_uri or project host url depend on provider
     * @param provider Which OAuth provider
     * @param codeVerifier PKCE verifier, or null when not used
     */
    suspend fun getOAuthAccountFromCodeAndSaveToLocal(
        code: String,
        hostingUrl: String,
        provider: SignInProvider,
        codeVerifier: String? = null
    ): OAuthAccountInfo {
        // Checked before the endpoint and key lookups, so WebDAV gets IllegalArgumentException
        // here rather than the IllegalStateException from those lookups.
        if (provider == SignInProvider.WebDAV) {
            throw IllegalArgumentException("Use SecureCredentialStorage for WebDAV")
        }
        // This GET's result is only written to the log; the exchange below runs whatever it holds.
        val result = networking.get(ApiEndpoints.backendUrl)
        loge { "OAuthHelper getOAuthAccountFromCode: result: $result, host: $hostingUrl" }

        // The body carries code, redirect_uri and code_verifier, with code_verifier left null when
        // PKCE is not used.
        val getRefreshTokenResult: NetworkingResult = networking.post(
            url = "${ApiEndpoints.backendUrl}/${codeExchangeEndPoint(provider)}",
            body = stringify(ExchangeCodeForRefreshTokenRequestData.serializer(), ExchangeCodeForRefreshTokenRequestData(code = code, redirect_uri = hostingUrl, code_verifier = codeVerifier)),
            null
        )
        return when (getRefreshTokenResult) {
            is NetworkingResult.Success -> {
                val refreshTokenResult = ExchangeCodeForRefreshTokenResult.serializer().parse(getRefreshTokenResult.data)
                // A missing id_token or refresh_token is stored as an empty string, and grantedAt
                // is the local time at parsing, not the time the provider issued the token.
                val result = OAuthAccountInfo(
                    idToken = refreshTokenResult.id_token.orEmpty(),
                    access_token = refreshTokenResult.access_token,
                    refreshToken = refreshTokenResult.refresh_token.orEmpty(),
                    expiresIn = refreshTokenResult.expires_in,
                    grantedAt = dateTimeNow(),
                    scope = refreshTokenResult.scope
                )
                // The record is saved before returning and replaces any earlier record for the
                // same provider.
                preferences.setString(preferenceKey(provider), result.toSerializable().stringify())
                result
            }
            is NetworkingResult.HttpError -> {
                // The provider's error body is put in the message alongside the request url after
                // it has passed through redactUrlSecrets.
                throw OAuthProviderException(getRefreshTokenResult.data + ", for: ${getRefreshTokenResult.url.redactUrlSecrets()}")
            }
            is NetworkingResult.Error -> {
                // Transport failures surface as NetworkingException with the url and message from
                // the result.
                throw NetworkingException(getRefreshTokenResult.url, getRefreshTokenResult.message)
            }
        }
    }

    /**
     * Exchange OAuth code for tokens and return the full result.
     * Save tokens to preferences.
     * @param codeVerifier PKCE verifier, or null when not used
     */
    suspend fun exchangeCodeAndGetFullResult(
        code: String,
        redirectUri: String,
        provider: SignInProvider,
        codeVerifier: String? = null
    ): ExchangeCodeForRefreshTokenResult {
        if (provider == SignInProvider.WebDAV) {
            throw IllegalArgumentException("WebDAV does not use OAuth code exchange")
        }
        networking.get(ApiEndpoints.backendUrl)
        loge { "OAuthHelper exchangeCodeAndGetFullResult for provider: ${provider::class.simpleName}" }

        val getRefreshTokenResult: NetworkingResult = networking.post(
            url = "${ApiEndpoints.backendUrl}/${codeExchangeEndPoint(provider)}",
            body = stringify(ExchangeCodeForRefreshTokenRequestData.serializer(), ExchangeCodeForRefreshTokenRequestData(
                code = code,
                redirect_uri = redirectUri,
                code_verifier = codeVerifier
            )),
            null
        )
        // Same exchange and save as getOAuthAccountFromCodeAndSaveToLocal, but the caller receives
        // the parsed backend response instead of the OAuthAccountInfo built from it.
        return when (getRefreshTokenResult) {
            is NetworkingResult.Success -> {
                val refreshTokenResult = ExchangeCodeForRefreshTokenResult.serializer().parse(getRefreshTokenResult.data)
                val accountInfo = OAuthAccountInfo(
                    idToken = refreshTokenResult.id_token.orEmpty(),
                    access_token = refreshTokenResult.access_token,
                    refreshToken = refreshTokenResult.refresh_token.orEmpty(),
                    expiresIn = refreshTokenResult.expires_in,
                    grantedAt = dateTimeNow(),
                    scope = refreshTokenResult.scope
                )
                preferences.setString(preferenceKey(provider), accountInfo.toSerializable().stringify())
                refreshTokenResult
            }
            is NetworkingResult.HttpError -> {
                throw OAuthProviderException("${getRefreshTokenResult.data}, for: ${getRefreshTokenResult.url.redactUrlSecrets()}")
            }
            is NetworkingResult.Error -> {
                throw NetworkingException(getRefreshTokenResult.url, getRefreshTokenResult.message)
            }
        }
    }

    /**
     * Get access token of saved user, refreshing it when needed
     */
    @Throws(OAuthReAuthRequiredException::class)
    suspend fun getAccessTokenOfSavedUser(provider: SignInProvider): String? {
        if (provider == SignInProvider.WebDAV) {
            throw IllegalArgumentException("Use SecureCredentialStorage for WebDAV")
        }
        // With no saved record the method returns null without any network call.
        val savedAccountString = preferences.getString(preferenceKey(provider), null) ?: return null
        val serializable = OAuthAccountInfoSerializable.serializer().parse(savedAccountString)
        val accountInfo = serializable.toOAuthAccountInfo()
        // A refresh is attempted only when shouldRefresh holds and a refresh token exists; if the
        // exchange response had no refresh_token, the empty string saved for it sends every later
        // call to the else branch, returning the stored access token as it is.
        return if (accountInfo.shouldRefresh && accountInfo.refreshToken.isNotBlank()) {
            when (val result = networking.post(
                url = "${ApiEndpoints.backendUrl}/${refreshTokenEndPoint(provider)}",
                    body = stringify(RefreshAccessTokenRequestData.serializer(), RefreshAccessTokenRequestData(refreshToken = accountInfo.refreshToken)),
                    null
                )) {
                is NetworkingResult.Success -> {
                    val refreshAccessTokenResult = RefreshAccessTokenResult.serializer().parse(result.data)
                    // copy keeps idToken, refreshToken and scope from the saved record; only the
                    // access token, its lifetime and grantedAt change.
                    val newAccountInfo = accountInfo.copy(
                        access_token = refreshAccessTokenResult.access_token,
                        expiresIn = refreshAccessTokenResult.expires_in,
                        grantedAt = dateTimeNow()
                    )
                    // The refreshed record is saved before the token is returned, so the next call
                    // reads the new grantedAt and expiresIn.
                    preferences.setString(preferenceKey(provider), newAccountInfo.toSerializable().stringify())
                    refreshAccessTokenResult.access_token
                }
                is NetworkingResult.HttpError -> {
                    when (result.statusCode) {
                        // A 400 or 401 from the refresh endpoint means the stored refresh token is
                        // no longer accepted; the caller must run sign-in again, and the saved
                        // record is left in place.
                        401, 400 -> {
                            throw OAuthReAuthRequiredException(provider)
                        }
                        else -> {
                            // Any other status, for example 500, becomes an OAuthProviderException
                            // carrying the response body.
                            throw OAuthProviderException("getAccessTokenOfSavedUser error: ${result.data}")
                        }
                    }
                }
                is NetworkingResult.Error -> {
                    throw NetworkingException(result.url, result.message)
                }
            }
        } else {
            // No refresh needed or possible: the stored access token is returned without
            // contacting the backend.
            accountInfo.access_token
        }
    }

    /**
     * Clear credentials for all providers
     */
    suspend fun clear() {
        // Writing null for each provider key removes the saved record, so
        // getAccessTokenOfSavedUser returns null for that provider afterwards.
        preferences.setString(preferenceKey(SignInProvider.Google), null)
        preferences.setString(preferenceKey(SignInProvider.Apple), null)
        preferences.setString(preferenceKey(SignInProvider.Microsoft), null)
        preferences.setString(preferenceKey(SignInProvider.Box), null)
        preferences.setString(preferenceKey(SignInProvider.Dropbox), null)
        preferences.setString(preferenceKey(SignInProvider.PCloud), null)
        // Clear WebDAV settings kept in preferences
        preferences.setWebDavServerUrl(null)
        preferences.setWebDavUsername(null)
        preferences.setWebDavPassword(null)
    }

}
