/*
 * Exchanges a one-time authorization code for Google tokens through a backend, saves the resulting
 * account record as one serialized string under a single preferences key, and later reads that
 * record back to supply an access token. getGoogleAccountFromCode writes the record.
 * getAccessTokenOfSavedUser reads it and, when the record reports shouldRefresh, posts the refresh
 * token, overwrites the record with the new access token and expiry, and emits that token. clear
 * writes null under the same key. Because all three share one key, only one account is kept, and
 * each write replaces the previous one.
 */
package component.auth

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeFromFunction
import com.badoo.reaktive.maybe.maybeOfNotNull
import com.badoo.reaktive.maybe.notNull
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.singleOfError
import component.backend.ExchangeCodeForRefreshTokenRequestData
import component.backend.ExchangeCodeForRefreshTokenResult
import component.backend.RefreshGoogleAccessTokenRequestData
import component.backend.RefreshGoogleAccessTokenResult
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.RemoteStorageAuthException
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import serializable.GoogleAccountAuthInfoSerializable
import serializable.toSerializable

class GoogleAuthHelper(
        private val networking: Networking,
        private val preferences: Preferences
) {
    /**
     * Every read and write in this class uses this key, so records saved under a different key
     * would never be found again.
     */
    private val preferenceKey = "googleAccountAuthInfo"
    /**
     * Emits the record only after it has been written to preferences, so once this succeeds, a
     * later getAccessTokenOfSavedUser can read it. hostingUrl is sent in the request body together
     * with the code.
     */
    fun getGoogleAccountFromCode(code: String, hostingUrl: String): Single<GoogleAccountAuthInfo> {
        // The host is requested first; its result is only logged
        return singleFromCoroutine { networking.get("https://diary-backend.example") }
                .flatMap { getResult ->
                    loge { "GoogleAuthHelper getGoogleAccountFromCode: result: $getResult, host: $hostingUrl" }
                    // Chained inside flatMap, so the exchange request starts only after the first
                    // request's Single has succeeded.
                    return@flatMap singleFromCoroutine { networking.post("https://diary-backend.example/getGoogleAccountFromCode",
                            ExchangeCodeForRefreshTokenRequestData.serializer() stringify ExchangeCodeForRefreshTokenRequestData(code, hostingUrl),
                            null
                    ) }.flatMap { result ->
                        when (result) {
                            is NetworkingResult.Success -> {
                                // A null parse result becomes an empty Maybe, which skips map and
                                // flatMapSingle and reaches switchIfEmpty below; that turns it
                                // into a RemoteStorageAuthException carrying the raw reply body.
                                maybeOfNotNull(ExchangeCodeForRefreshTokenResult.serializer() parse result.data)
                                        .map {
                                            // The receipt time is stored next to expires_in so the
                                            // saved record carries when the token was issued. A
                                            // reply without an id or refresh token fails the Single.
                                            GoogleAccountAuthInfo(
                                                    it.id_token!!,
                                                    it.access_token,
                                                    it.refresh_token!!,
                                                    it.expires_in,
                                                    dateTimeNow(),
                                                    it.scope
                                            )
                                        }
                                        .flatMapSingle { authInfo ->
                                            completableFromFunction {
                                                // asSingle(authInfo) re-emits the same record once
                                                // the write completes, so the caller receives
                                                // exactly what was stored; if setString throws, the
                                                // Single fails instead.
                                                preferences.setString(preferenceKey, authInfo.toSerializable().stringify())
                                            }.asSingle(authInfo)
                                        }
                                        .switchIfEmpty(singleOfError(RemoteStorageAuthException("Failed to parse GoogleSignInPayload: ${result.data}")))
                            }
                            is NetworkingResult.HttpError -> {
                                // A non-success HTTP reply fails with the response body and the
                                // requested URL, with no retry.
                                singleOfError(RemoteStorageAuthException("${result.data}, for: ${result.url}"))
                            }
                            is NetworkingResult.Error -> {
                                // Transport-level failures are reported as NetworkingException
                                // rather than RemoteStorageAuthException, so callers can tell the
                                // two apart.
                                singleOfError(NetworkingException(result.url, result.message))
                            }
                        }
                    }
                }
    }

    /**
     * Completes empty when no record is saved or the stored record converts to null. Otherwise it
     * emits either the stored access token or a freshly refreshed one. The preference is read only
     * when the Maybe is subscribed.
     */
    fun getAccessTokenOfSavedUser(): Maybe<String> {
        return maybeFromFunction { preferences.getString(preferenceKey, null) }
                .notNull()
                .map { (GoogleAccountAuthInfoSerializable.serializer() parse it).toGoogleAccountAuthInfo() }
                .notNull()
                .flatMapSingle { savedAuthInfo: GoogleAccountAuthInfo ->
                    if (savedAuthInfo.shouldRefresh) {
                        // Only the saved refresh token is sent; the id token, refresh token and
                        // scope are reused unchanged in the rewritten record.
                        singleFromCoroutine { networking.post("https://diary-backend.example/refreshTokenForSavedGoogleAccount",
                                RefreshGoogleAccessTokenRequestData.serializer() stringify RefreshGoogleAccessTokenRequestData(savedAuthInfo.refreshToken),
                                null) }.flatMap { refreshResult: NetworkingResult ->
                            when (refreshResult) {
                                is NetworkingResult.Success -> {
                                    // doOnBeforeSuccess saves the updated record before the token
                                    // reaches the subscriber. The current time becomes the new
                                    // receipt time, paired with the new expires_in, so the next
                                    // shouldRefresh check is based on this refresh.
                                    singleOf(RefreshGoogleAccessTokenResult.serializer() parse refreshResult.data)
                                            .doOnBeforeSuccess { refreshed ->
                                                preferences.setString(preferenceKey, GoogleAccountAuthInfo(
                                                        savedAuthInfo.idToken,
                                                        refreshed.access_token,
                                                        savedAuthInfo.refreshToken,
                                                        refreshed.expires_in,
                                                        dateTimeNow(),
                                                        savedAuthInfo.scope
                                                ).toSerializable().stringify())
                                            }.map { it.access_token }

                                }
                                is NetworkingResult.HttpError -> {
                                    // The saved record is left as it was, so the next call will
                                    // try the refresh again.
                                    singleOfError(RemoteStorageAuthException("getAccessTokenOfSavedUser error: ${refreshResult.data}"))

                                }
                                is NetworkingResult.Error -> {
                                    singleOfError(NetworkingException(refreshResult.url, refreshResult.message))

                                }
                            }
                        }
                    } else {
                        // No network call happens here; the token is returned exactly as stored.
                        singleOf(savedAuthInfo.access_token)
                    }
                }
    }

    /**
     * Nothing happens until the Completable is subscribed. After it completes,
     * getAccessTokenOfSavedUser drops the null read and completes empty, as long as the preference
     * reads back as null.
     */
    fun clear(): Completable {
        return completableFromFunction {
            preferences.setString(preferenceKey, null)
        }
    }

}
