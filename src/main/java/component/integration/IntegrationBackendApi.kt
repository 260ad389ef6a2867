/*
 * Sends OAuth code exchanges and refresh-token requests for calendar integrations to the backend,
 * and turns the replies into an IntegrationTokenResponse. exchangeCode and refreshToken each build
 * their own JSON body, then hand it to postWithAuth. postWithAuth fetches a Firebase ID token,
 * adds the uid and that token to the query string, posts the body and decodes the reply. HTTP 400
 * and 401 replies become IntegrationReAuthRequiredException, and other HTTP or network failures
 * become IntegrationTokenRefreshException. Each thrown exception carries the provider id string.
 */
package component.integration

import component.auth.OAuthAuthorizeUrl
import component.backend.IntegrationTokenResponse
import entity.support.integration.IntegrationProvider
import io.ktor.http.encodeURLParameter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.data.firebase.FirebaseAuthException
import org.welvitra.diary.core.extensionFunction.loge

/**
 * Backend calls to exchange/refresh integration OAuth codes.
 *
 * Wire format (snake_case):
 * ```
 * {
 *   "code": "...",
 *   "code_verifier": "...",
 *   "dedicated_client": true   // present only for GoogleCalendar
 * }
 * ```
 *
 * **Authentication (both endpoints):**
 * - Query: `uid` — the signed-in Firebase user id.
 * - Query: `auth` — current Firebase **ID token**.
 *
 * [IdTokenStorage] supplies the ID token.
 */
class IntegrationBackendApi(
    private val uid: String,
    private val networking: Networking,
    private val idTokenStorage: IdTokenStorage,
) {

    /**
     * Exchange the authorization [code] for an access token + refresh token + (optional)
     * expiry.
     */
    suspend fun exchangeCode(
        provider: IntegrationProvider,
        code: String,
        codeVerifier: String,
    ): IntegrationTokenResponse {
        // The same provider id string is used as the last URL path segment and as the id in any
        // exception postWithAuth throws.
        val providerId = OAuthAuthorizeUrl.integrationProviderIdString(provider)
        val body = Json.encodeToString(
            JsonObject.serializer(),
            JsonObject(
                buildMap<String, JsonElement> {
                    put("code", JsonPrimitive(code))
                    put("code_verifier", JsonPrimitive(codeVerifier))
                    // For any other provider the body holds only code and code_verifier.
                    if (provider is IntegrationProvider.GoogleCalendar) {
                        put("dedicated_client", JsonPrimitive(true))
                    }
                },
            ),
        )
        // The path is relative, and postWithAuth adds the backend base URL in front and the uid
        // and auth query after it.
        val url = "/api/integration/exchange-code/$providerId"
        return postWithAuth(url, body, providerId)
    }

    /**
     * Use the stored [refreshToken] to obtain a fresh access token.
     */
    suspend fun refreshToken(
        provider: IntegrationProvider,
        refreshToken: String,
    ): IntegrationTokenResponse {
        val providerId = OAuthAuthorizeUrl.integrationProviderIdString(provider)
        val body = Json.encodeToString(
            JsonObject.serializer(),
            JsonObject(
                buildMap<String, JsonElement> {
                    // A refresh body sends refresh_token in place of code and code_verifier, plus
                    // the same Google Calendar flag.
                    put("refresh_token", JsonPrimitive(refreshToken))
                    if (provider is IntegrationProvider.GoogleCalendar) {
                        put("dedicated_client", JsonPrimitive(true))
                    }
                },
            ),
        )
        val url = "/api/integration/refresh-token/$providerId"
        return postWithAuth(url, body, providerId)
    }

    // region private

    private suspend fun postWithAuth(
        path: String,
        body: String,
        providerId: String,
    ): IntegrationTokenResponse {
        // Without an ID token the request stops here, before any network call, with a
        // FirebaseAuthException rather than an integration exception.
        val idToken = idTokenStorage.getStoredFirebaseIdTokenOrRefresh()
            ?: throw FirebaseAuthException(forUID = uid, message = "Integration: no firebase id token")
        val fullUrl = buildString {
            append(ApiEndpoints.backendUrl)
            append(path)
            append("?uid=")
            // Both values are URL-encoded so that characters such as & or = inside the uid or
            // token cannot split the query string.
            append(uid.encodeURLParameter())
            append("&auth=")
            append(idToken.encodeURLParameter())
        }
        val headers = Networking.applicationJsonHeaders
        // A Success body is decoded straight into the token response, so a body that does not fit
        // that shape throws a kotlinx serialization exception rather than an integration
        // exception.
        return when (val result = networking.post(fullUrl, body, headers)) {
            is NetworkingResult.Success -> JSON_LENIENT.decodeFromString(
                IntegrationTokenResponse.serializer(),
                result.data,
            )
            is NetworkingResult.HttpError -> {
                loge { "IntegrationBackendApi $providerId http error: ${result.statusCode}" }
                when (result.statusCode) {
                    // For example, a 401 throws IntegrationReAuthRequiredException, while a 503
                    // throws IntegrationTokenRefreshException with the message "HTTP 503".
                    400, 401 -> throw IntegrationReAuthRequiredException(providerId)
                    else -> throw IntegrationTokenRefreshException(
                        integrationId = providerId,
                        message = "HTTP ${result.statusCode}",
                    )
                }
            }
            is NetworkingResult.Error -> {
                loge { "IntegrationBackendApi $providerId network error" }
                // Transport failures keep the networking layer's own message.
                throw IntegrationTokenRefreshException(providerId, result.message)
            }
        }
    }

    // endregion

    companion object {
        /**
         * ignoreUnknownKeys lets the reply hold extra fields without breaking decoding.
         */
        private val JSON_LENIENT = Json { ignoreUnknownKeys = true }
    }
}
