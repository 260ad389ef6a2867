/*
 * Signs users in against identity REST endpoints and maps each reply into the app's own result
 * types. Every method builds its request body by string interpolation, posts it through the
 * injected Networking (or through RefreshTokenHelper for token refresh) and switches on the three
 * NetworkingResult variants. Success bodies are decoded with the shared JSON instance into
 * LogInPayload, RefreshTokenResult or UsersDataPayload, or in the custom-token path read field by
 * field with the user id taken from the id token's own payload. The sign-in and link methods
 * return their failures inside result objects, while refreshIdToken and getUserData throw them
 * inside retrying(1). Apart from the two injected clients, no state is kept between calls.
 */
package org.welvitra.diary.core.component.auth

import com.soywiz.klock.TimeSpan

import common.isMainThread

import component.auth.LogInData
import component.auth.LogInPayload
import component.auth.provider
import component.backend.BackendLogInResult
import component.backend.PostEndPoint
import component.backend.withUserUrl

import entity.LoggingInUserInfo

import io.ktor.http.encodeURLParameter

import java.io.FileNotFoundException
import java.util.concurrent.CancellationException

import kotlin.io.encoding.Base64

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.RefreshTokenHelper
import org.welvitra.diary.core.component.escapeJsonString
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.retrying
import org.welvitra.diary.core.component.toBackendResultValue
import org.welvitra.diary.core.data.FirebaseUser
import org.welvitra.diary.core.data.firebase.FirebaseAuthException
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import serializable.toSerializable
import com.soywiz.klock.seconds

/**
 * KMP implementation of FirebaseAuth using raw REST endpoints + KMP Networking.
 */
class FirebaseAuthImpl(
    val networking: Networking,
    val refreshTokenHelper: RefreshTokenHelper,
) : FirebaseAuth {

    /**
     * Exchanges a Google or Apple id token for a session through signInWithIdp. Tokens are
     * URL-encoded because postBody is itself a form-style query string inside the JSON.
     * CustomToken and WebDAVLogin reach error(), which throws IllegalStateException before any
     * request is made, so callers must send those through signInWithCustomToken.
     */
    override suspend fun logIn(data: LogInData): LogInResult {
        val url =
            "${ApiEndpoints.authUrl}/v1/accounts:signInWithIdp?key=YOUR_FIREBASE_API_KEY"
        val body = when (data) {
            is LogInData.Google -> {
                """{"postBody":"id_token=${data.idToken.encodeURLParameter()}&providerId=google.com","requestUri":"http://localhost","returnIdpCredential":true,"returnSecureToken":true}"""
            }

            is LogInData.Apple -> {
                // rawUserInfo is an empty string when both names are null. Otherwise the
                // serialized AppleUserInfo is escaped so that it can sit as a quoted string value
                // inside the outer JSON body.
                val userInfoString = if (data.givenName == null && data.familyName == null) ""
                else AppleUserInfo(data.givenName, data.familyName).stringify().escapeJsonString()
                """{
                   "postBody": "id_token=${data.idToken.encodeURLParameter()}&access_token=${data.authorizationCode.encodeURLParameter()}&providerId=apple.com",
                   "requestUri": "http://localhost",
                   "returnIdpCredential": true,
                   "returnSecureToken": true,
                   "rawUserInfo": "$userInfoString"
                }"""
            }

            is LogInData.CustomToken, is LogInData.WebDAVLogin -> error("CustomToken/WebDAV should use signInWithCustomToken, not logIn")
        }
        // The result is exactly one of Success, HttpError or Error, and each is handled below.
        val result = networking.post(url, body, Networking.applicationJsonHeaders)
        loge { "FirebaseAuthImpl logIn: got result, isMain: ${isMainThread()}" }

        return when (result) {
            is NetworkingResult.Success -> {
                // Email falls back to originalEmail when the payload has no email. The provider
                // comes from the input data, not from the reply.
                val payload = parse(JSON, LogInPayload.serializer(), result.data)
                LogInResult.Success(
                    user = FirebaseUser(
                        anonymous = false,
                        uid = payload.uid,
                        email = payload.email ?: payload.originalEmail,
                        photoUrl = payload.photoUrl,
                        displayName = payload.fullName,
                        provider = data.provider
                    ),
                    idToken = payload.idToken,
                    refreshToken = payload.refreshToken,
                    expiresTime = payload.expiresTime
                )
            }

            is NetworkingResult.HttpError -> {
                // A 400 whose body contains FEDERATED_USER_ID_ALREADY_LINKED becomes
                // UserCollision, carrying whatever email extractCollisionEmail finds, possibly an
                // empty string. Every other HTTP failure is logged and returned as Error with code
                // "unknown".
                if (result.statusCode == 400 && result.data.contains("FEDERATED_USER_ID_ALREADY_LINKED"))
                    LogInResult.UserCollision(extractCollisionEmail(result.data))
                else {
                    val exception =
                        FirebaseAuthException("unknown", "logIn error: status: ${result.statusCode}, message: ${result.data}")
                    logException(exception)
                    LogInResult.Error(exception)
                }
            }

            is NetworkingResult.Error -> LogInResult.Error(
                NetworkingException(result.url, result.message)
            )
        }
    }

    /**
     * Creates a new anonymous account through signUp, asking only for secure tokens in return.
     */
    override suspend fun logInAnonymously(): LogInResult {
        val url =
            "${ApiEndpoints.authUrl}/v1/accounts:signUp?key=YOUR_FIREBASE_API_KEY"
        // Anonymous sign-up sends no credentials, so the resulting user has anonymous set and no
        // provider.
        val result = networking.post(url, """{"returnSecureToken":true}""", Networking.applicationJsonHeaders)
        return when (result) {
            is NetworkingResult.Success -> {
                // Unlike logIn, the email is taken as-is, with no originalEmail fallback.
                val payload = parse(JSON, LogInPayload.serializer(), result.data)
                LogInResult.Success(
                    user = FirebaseUser(
                        anonymous = true,
                        uid = payload.uid,
                        email = payload.email,
                        photoUrl = payload.photoUrl,
                        displayName = payload.fullName,
                        provider = null
                    ),
                    idToken = payload.idToken,
                    refreshToken = payload.refreshToken,
                    expiresTime = payload.expiresTime
                )
            }

            is NetworkingResult.HttpError -> {
                // The same message is built twice: one exception instance is logged and a
                // separate, equal one is returned.
                logException(
                    FirebaseAuthException(
                        "unknown",
                        "logInAnonymously error: ${result.statusCode} ${result.data}"
                    )
                )
                LogInResult.Error(
                    FirebaseAuthException(
                        "unknown",
                        "logInAnonymously error: ${result.statusCode} ${result.data}"
                    )
                )
            }

            is NetworkingResult.Error -> LogInResult.Error(
                NetworkingException(result.url, result.message)
            )
        }
    }

    /**
     * Sends the same signInWithIdp request as logIn, adding the current session's idToken so that
     * the provider identity attaches to that account. returnIdpCredential is false here. For
     * Apple, the body carries neither the authorization code nor rawUserInfo, unlike logIn.
     */
    override suspend fun linkAnonymous(
        firebaseIdToken: String,
        data: LogInData
    ): LinkAnonymousResult {
        val url =
            "${ApiEndpoints.authUrl}/v1/accounts:signInWithIdp?key=YOUR_FIREBASE_API_KEY"
        val body = when (data) {
            is LogInData.Google -> {
                """{"postBody":"id_token=${data.idToken.encodeURLParameter()}&providerId=google.com","requestUri":"http://localhost","idToken":"$firebaseIdToken","returnIdpCredential":false,"returnSecureToken":true}"""
            }

            is LogInData.Apple -> {
                """{"postBody":"id_token=${data.idToken.encodeURLParameter()}&providerId=apple.com","requestUri":"http://localhost","idToken":"$firebaseIdToken","returnIdpCredential":false,"returnSecureToken":true}"""
            }

            is LogInData.CustomToken, is LogInData.WebDAVLogin -> error("Linking is not supported for CustomToken/WebDAV providers")
        }
        val result = networking.post(url, body, Networking.applicationJsonHeaders)
        return when (result) {
            is NetworkingResult.Success -> {
                val payload = parse(JSON, LogInPayload.serializer(), result.data)
                LinkAnonymousResult.Success(
                    user = FirebaseUser(
                        anonymous = false,
                        uid = payload.uid,
                        email = payload.email ?: payload.originalEmail,
                        photoUrl = payload.photoUrl,
                        displayName = payload.fullName,
                        provider = data.provider
                    ),
                    idToken = payload.idToken,
                    refreshToken = payload.refreshToken,
                    expiresTime = payload.expiresTime
                )
            }

            is NetworkingResult.HttpError -> {
                loge { "FirebaseAuthImpl linkAnonymous: httpError: $result" }
                // Here a collision reports a fixed text instead of an email parsed from the body.
                // Any other HTTP failure is logged and reported as Canceled, and transport
                // failures become Error.Other.
                if (result.statusCode == 400 && result.data.contains("FEDERATED_USER_ID_ALREADY_LINKED"))
                    LinkAnonymousResult.Error.UserCollision("This email (Google Sign In)")
                else {
                    logException(
                        FirebaseAuthException(
                            "unknown",
                            "linkAnonymous error: ${result.statusCode} ${result.data}"
                        )
                    )
                    LinkAnonymousResult.Canceled
                }
            }

            is NetworkingResult.Error -> LinkAnonymousResult.Error.Other(
                NetworkingException(result.url, result.message)
            )
        }
    }

    /**
     * Signs in with a custom token. The reply is read by hand, and the user has no email, photo,
     * name or provider.
     */
    override suspend fun signInWithCustomToken(customToken: String): LogInResult {
        val url = "${ApiEndpoints.authUrl}/v1/accounts:signInWithCustomToken?key=YOUR_FIREBASE_API_KEY"
        val body = """{"token":"$customToken","returnSecureToken":true}"""
        val result = networking.post(url, body, Networking.applicationJsonHeaders)

        return when (result) {
            is NetworkingResult.Success -> {
                // Every failure in parsing is caught below and turned into Error. That covers a
                // missing key from getValue, a non-numeric expiresIn from toInt, and a bad token
                // or a missing claim.
                try {
                    val rootObject = JSON.parseToJsonElement(result.data)
                        .jsonObject

                    val idToken = rootObject.getValue("idToken").jsonPrimitive.content
                    val refreshToken = rootObject.getValue("refreshToken").jsonPrimitive.content
                    // expiresIn arrives as a string of seconds, for example "3600". It becomes
                    // 3600 and is added to the current time to give expiresTime.
                    val expiresInSeconds = rootObject.getValue("expiresIn").jsonPrimitive.content.toInt()

                    val claims = decodeIdTokenClaims(idToken)
                    // The uid prefers the user_id claim and falls back to sub. If neither is
                    // present, error() throws, and the catch below turns that into Error.
                    val uid = claims["user_id"]?.jsonPrimitive?.contentOrNull
                        ?: claims["sub"]?.jsonPrimitive?.contentOrNull
                        ?: error("ID token missing user_id/sub claim")

                    LogInResult.Success(
                        user = FirebaseUser(anonymous = false, uid = uid, email = null, photoUrl = null, displayName = null, provider = null),
                        idToken = idToken,
                        refreshToken = refreshToken,
                        expiresTime = dateTimeNow() + expiresInSeconds.seconds
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that coroutine cancellation still propagates
                    // instead of being swallowed into an Error result.
                    throw e
                } catch (e: Throwable) {
                    logException(e)
                    LogInResult.Error(e)
                }
            }

            is NetworkingResult.HttpError -> {
                val exception = FirebaseAuthException(
                    "unknown",
                    "signInWithCustomToken error: status: ${result.statusCode}, message: ${result.data}"
                )
                logException(exception)
                LogInResult.Error(exception)
            }

            is NetworkingResult.Error -> LogInResult.Error(
                NetworkingException(result.url, result.message)
            )
        }
    }

    /**
     * Decode the payload (second segment) of a JWT-like token and return the JSON object.
     * Throws [IllegalArgumentException] if the token does not have at least 2 segments.
     */
    private fun decodeIdTokenClaims(idToken: String): JsonObject {
        // For "a.b.c" the segments are [a, b, c], and only b is decoded. A token with no dot fails
        // the require below.
        val segments = idToken.split('.')
        require(segments.size >= 2) { "Malformed ID token: expected at least 2 segments" }
        val payloadBase64 = segments[1]
        // The payload is base64url-encoded; padding is optional.
        val payloadBytes: ByteArray = Base64.UrlSafe
            .withPadding(Base64.PaddingOption.PRESENT_OPTIONAL)
            .decode(payloadBase64)
        // Decoding exceptions from Base64, JSON parsing or the jsonObject cast are not caught
        // here. They reach the caller's catch in signInWithCustomToken.
        val payloadText = payloadBytes.decodeToString()
        return JSON.parseToJsonElement(payloadText).jsonObject
    }

    /**
     * Refreshes through RefreshTokenHelper instead of networking, with a form-encoded body, and
     * decodes the reply straight into RefreshTokenResult. Every non-success branch throws, so the
     * failure is visible to retrying(1) and leaves the method as an exception rather than as a
     * result value.
     */
    override suspend fun refreshIdToken(refreshToken: String): RefreshTokenResult {
        return retrying(1) {
            val url = "${ApiEndpoints.tokenUrl}/v1/token?key=YOUR_FIREBASE_API_KEY"
            val body = "grant_type=refresh_token&refresh_token=$refreshToken"
            val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded")
            val result = refreshTokenHelper.post(url, body, headers)
            when (result) {
                is NetworkingResult.Success -> {
                    parse(JSON, RefreshTokenResult.serializer(), result.data)
                }

                is NetworkingResult.HttpError -> throw FirebaseAuthException(
                    "Error when refresh token: ${result.statusCode} ${result.data}"
                )

                is NetworkingResult.Error -> {
                    // A FileNotFoundException from the transport is reported as a
                    // FirebaseAuthException. Any other transport error keeps its cause inside
                    // NetworkingException.
                    if (result.error is FileNotFoundException) {
                        throw FirebaseAuthException(
                            "Refresh token, fileNotFound, message: ${result.error.message}"
                        )
                    } else {
                        throw NetworkingException(result.url, result.message, result.error)
                    }
                }
            }
        }
    }

    /**
     * Looks up account data for an id token through accounts:lookup inside retrying(1). Failures
     * are thrown, not returned.
     */
    override suspend fun getUserData(firebaseIdToken: String): UsersDataPayload {
        return retrying(1) {
            val url = "${ApiEndpoints.authUrl}/v1/accounts:lookup?key=YOUR_FIREBASE_API_KEY"
            val body = """{"idToken":"$firebaseIdToken"}"""
            val result = networking.post(url, body, Networking.applicationJsonHeaders)
            when (result) {
                is NetworkingResult.Success -> {
                    parse(JSON, UsersDataPayload.serializer(), result.data)
                }

                is NetworkingResult.HttpError -> {
                    // The HTTP failure is logged with one exception instance and thrown as
                    // another. A transport failure is thrown without its cause, unlike in
                    // refreshIdToken.
                    logException(
                        FirebaseAuthException(
                            "unknown",
                            "getUserData error: ${result.statusCode} ${result.data}"
                        )
                    )
                    throw FirebaseAuthException(
                        "unknown",
                        "getUserData error: ${result.statusCode} ${result.data}"
                    )
                }

                is NetworkingResult.Error -> {
                    throw NetworkingException(result.url, result.message)
                }
            }
        }
    }

    /**
     * Posts the serialized user info to the backend login endpoint. Its URL is built from the uid
     * and the id token, and no headers are passed. The networking result is converted through the
     * endpoint's response serializer and then into BackendLogInResult.
     */
    override suspend fun registerWithServer(
        info: LoggingInUserInfo,
        firebaseIdToken: String
    ): BackendLogInResult {
        val url = PostEndPoint.Login.withUserUrl(info.uid, firebaseIdToken)
        val body = info.toSerializable().stringify()
        val result = networking.post(url, body, null)
        return result.toBackendResultValue(PostEndPoint.Login.responseSerializer)
            .toBackendLogInResult()
    }

    /**
     * The email named in a sign-in error body, looked for under any "email" key; empty when the
     * body names none or is not JSON.
     */
    private fun extractCollisionEmail(errorBody: String): String {
        // Searches depth-first. An object's own "email" key wins first, then its values are
        // searched in order, then the elements of any array. For
        // {"error":{"message":"m","errors":[{"email":"x"}]}}, the root and "error" have no email,
        // "m" yields null, and the array's object yields "x".
        fun find(element: JsonElement): String? = when (element) {
            is JsonObject -> element["email"]?.jsonPrimitive?.contentOrNull ?: element.values.firstNotNullOfOrNull { find(it) }
            is JsonArray -> element.firstNotNullOfOrNull { find(it) }
            else -> null
        }
        // Any failure gives an empty string. That includes a body that is not JSON, or an "email"
        // value that is an object, which makes jsonPrimitive throw.
        return try {
            find(JSON.parseToJsonElement(errorBody)).orEmpty()
        } catch (e: Exception) {
            ""
        }
    }
}
