// Part of the backend's stand-in (BackendServer.kt): the sign-in calls that OAuthHelper makes at
// ApiEndpoints.backendUrl before any account exists, so without an ID token: the GET of the root, the
// code exchanges of codeExchangeEndPoint and the renewals of refreshTokenEndPoint, in the program's own
// wire types. The providers' sign-in pages can't be had here: logInOnProviderPage plays one.
package servers.backend

import com.sun.net.httpserver.HttpExchange
import component.auth.CloudProviderConstants
import component.backend.ExchangeCodeForRefreshTokenRequestData
import component.backend.ExchangeCodeForRefreshTokenResult
import component.backend.RefreshAccessTokenRequestData
import component.backend.RefreshAccessTokenResult
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import servers.auth.AuthServer
import servers.backend.BackendServer.parse
import servers.backend.BackendServer.reply
import servers.reply
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

/**
 * An authorization code names the provider's account that logged in on its page. Its exchange gives
 * that account's access token `<provider>.<accountKey>.<random>` (the account key is the Google `sub`
 * for Google, else fixed per provider and account id), a refresh token, its email and name, and for
 * Google an ID token naming sub, email and name, for the others a custom token of the sign-in service
 * for the uid `<provider>-<accountKey>`. A code is used once; a refresh token renews only at its own
 * provider's endpoint, for the account it was issued to.
 */
object OAuthExchanges {
    private const val EXPIRES_IN = 3600

    private class ProviderAccount(val provider: String, val id: String, val email: String, val name: String) {
        val key = if (provider == "google") id else
            MessageDigest.getInstance("SHA-256").digest("$provider/$id".toByteArray()).take(8).joinToString("") { "%02x".format(it) }
        /** What the program's authorize URL asks of the provider, where it names scopes. */
        val scope = mapOf("google" to CloudProviderConstants.GOOGLE_SIGN_IN_SCOPES, "microsoft" to CloudProviderConstants.MICROSOFT_SIGN_IN_SCOPES)[provider]
    }

    private val exchanges = mapOf("exchangeMicrosoftCode" to "microsoft", "exchangeDropboxCode" to "dropbox", "exchangeBoxCode" to "box",
        "exchangePCloudCode" to "pcloud", "getGoogleAccountFromCode" to "google")
    private val renewals = mapOf("refreshMicrosoftToken" to "microsoft", "refreshDropboxToken" to "dropbox", "refreshBoxToken" to "box",
        "refreshPCloudToken" to "pcloud", "refreshTokenForSavedGoogleAccount" to "google")
    private val codes = ConcurrentHashMap<String, ProviderAccount>()
    private val refreshTokens = ConcurrentHashMap<String, ProviderAccount>()
    private val random = SecureRandom()

    /**
     * Plays the sign-in page of [provider] (`microsoft`, `dropbox`, `box`, `pcloud` or `google`) where the
     * account [accountId] ([email], [name]) logs in, and gives the authorization code its redirect carries.
     */
    fun logInOnProviderPage(provider: String, accountId: String, email: String, name: String): String {
        require(provider in exchanges.values) { "no sign-in page of $provider" }
        return randomHex().also { codes[it] = ProviderAccount(provider, accountId, email, name) }
    }

    /** Answers the root, a code exchange or a renewal; false for any other path. */
    internal fun handle(exchange: HttpExchange, path: String, body: String): Boolean {
        when (path) {
            "" -> exchange.reply(200, "{}")
            in exchanges -> {
                val code = parse(body, ExchangeCodeForRefreshTokenRequestData.serializer()).code
                val account = codes.remove(code)?.takeIf { it.provider == exchanges[path] } ?: return true.also { exchange.reply(400, "invalid_grant") }
                val refreshToken = token(account).also { refreshTokens[it] = account }
                val google = account.provider == "google"
                exchange.reply(200, ExchangeCodeForRefreshTokenResult.serializer(), ExchangeCodeForRefreshTokenResult(token(account), EXPIRES_IN, refreshToken, account.scope, "Bearer",
                    id_token = if (google) idToken(account) else null,
                    firebaseCustomToken = if (google) null else AuthServer.customToken("${account.provider}-${account.key}"),
                    email = account.email, displayName = account.name))
            }
            in renewals -> {
                val refreshToken = parse(body, RefreshAccessTokenRequestData.serializer()).refreshToken
                val account = refreshTokens[refreshToken]?.takeIf { it.provider == renewals[path] } ?: return true.also { exchange.reply(400, "invalid_grant") }
                exchange.reply(200, RefreshAccessTokenResult.serializer(), RefreshAccessTokenResult(token(account), EXPIRES_IN, account.scope.orEmpty(), "Bearer"))
            }
            else -> return false
        }
        return true
    }

    /** Google's ID token naming the account (the sign-in service reads its claims; Google's signature can't be made here). */
    private fun idToken(account: ProviderAccount): String {
        val claims = buildJsonObject { put("sub", account.id); put("email", account.email); put("name", account.name) }
        return "e30.${Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toString().toByteArray())}.sig"
    }

    private fun token(account: ProviderAccount) = "${account.provider}.${account.key}.${randomHex()}"

    private fun randomHex() = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
}
