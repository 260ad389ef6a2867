/*
 * Groups the sign-in use cases for the login screen; each one's executeAsFlow returns a cold Flow
 * of UseCaseResult values and turns thrown exceptions into an error result through catchToError.
 * Cloud-provider OAuth runs in two steps that share state only through Preferences.
 * StartCloudProviderOAuth stores a pending state, the accept-challenge flag and, for Microsoft, a
 * PKCE verifier, then emits the authorize URL. CompleteCloudProviderOAuth later checks the
 * returned state against the stored one, clears it and exchanges the code. The sign-in paths build
 * a LogInData for LogInFirebase and map its LogInResult onto the result classes nested in
 * LogInWithGoogle, while LinkAnonymous links the current Firebase account to a credential and then
 * calls the backend.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import common.isMainThread
import common.mainDispatcher

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.auth.GetGoogleAccountResult
import component.auth.LogInData
import component.auth.OAuthAuthorizeUrl
import component.auth.OAuthHelper
import component.auth.SecureCredentialStorage
import component.auth.SignInProvider
import component.backend.Backend
import component.backend.ExchangeCodeForRefreshTokenResult
import component.integration.PkceHelper
import component.platform.OS
import component.platform.hostingUrlNN

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

import operation.auth.LogInFirebase

import org.welvitra.diary.appcore.business.operation.LoginUserWithBackend
import org.welvitra.diary.core.component.Analytics
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.RandomString
import org.welvitra.diary.core.component.setPCloudRegionBaseUrl
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.welvitra.diary.core.component.auth.LinkAnonymousResult
import org.welvitra.diary.core.component.auth.LogInResult
import org.welvitra.diary.core.component.drive.WebDavCredentials
import org.welvitra.diary.core.data.FirebaseUser
import org.welvitra.diary.core.extensionFunction.loge

import utils.extractHostFromUrl

/**
 * Serves only as a namespace: the nested use cases share nothing through this class, only through
 * the Preferences, storage and auth objects each one is given.
 */
class LogInUseCase {


    /**
     * Called when the user completes OAuth in the browser.
     * Exchanges the authorization code for ID/Firebase tokens and signs in.
     */
    class CompleteCloudProviderOAuth(
        private val oAuthHelper: OAuthHelper,
        private val firebaseAuth: FirebaseAuth,
        private val idTokenStorage: IdTokenStorage,
        private val analytics: Analytics,
        private val preferences: Preferences,
        val code: String,
        val provider: SignInProvider,
        val state: String,
        /** Used for pCloud to derive the API base URL. */
        val hostname: String? = null
    ) : UseCase() {
        /**
         * Each early return below emits one LogInWithGoogle.Error and ends the flow without
         * emitting Started or signing in; an exception from the exchange or from LogInFirebase is
         * emitted as LogInWithGoogle.Error by the handler passed to catchToError.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = catchToError(
            flow<UseCaseResult> {
                // Validate OAuth state for CSRF protection
                val expectedState = preferences.getString("oauth_pending_state", null)
                // A null stored state means StartCloudProviderOAuth never ran or an earlier
                // completion already cleared the key below, so a second callback carrying the same
                // code and state is rejected here. For example, stored "abc:x" and returned
                // "abc:x" pass, while "abc:y" fails.
                if (expectedState == null || expectedState != state) {
                    emit(LogInWithGoogle.Error(IllegalStateException("Invalid OAuth state: CSRF validation failed")))
                    return@flow
                }

                // Both values are read before the keys are cleared below. The accept-challenge
                // flag falls back to true when its key is absent.
                val codeVerifier = preferences.getString("oauth_pending_code_verifier", null)
                val acceptChallenge = preferences.getBoolean("oauth_pending_accept_challenge", true)

                // Microsoft requires the PKCE verifier.
                if (provider == SignInProvider.Microsoft && codeVerifier == null) {
                    // Returning here leaves the pending state stored, because the keys are cleared
                    // only after this check passes.
                    emit(LogInWithGoogle.Error(IllegalStateException("Microsoft sign-in missing PKCE verifier")))
                    return@flow
                }

                // Clear stored state after validation
                preferences.setString("oauth_pending_state", null)
                preferences.setString("oauth_pending_code_verifier", null)

                // pCloud: persist the API base URL derived from the hostname
                if (provider == SignInProvider.PCloud) {
                    val baseUrl = hostname?.let { "https://$it" }
                    if (baseUrl == "https://api.pcloud.com" || baseUrl == "https://eapi.pcloud.com") {
                        preferences.setPCloudRegionBaseUrl(baseUrl)
                    }
                }

                // Uses the acceptChallenge value read from preferences, which
                // StartCloudProviderOAuth stored, because this class has no constructor value for
                // it.
                val login = LogInFirebase(acceptChallenge, firebaseAuth, idTokenStorage, preferences, analytics)
                // Started is emitted only after the state and PKCE checks pass, so progress is
                // shown only for a callback that goes on to be exchanged.
                emit(LogInWithGoogle.Started)

                // Exchange code: Google returns id_token; custom providers return firebaseCustomToken
                val result: ExchangeCodeForRefreshTokenResult = oAuthHelper.exchangeCodeAndGetFullResult(
                    code,
                    "https://oauth-callback.example/oauth/cloud-provider-callback",
                    provider,
                    codeVerifier
                )

                // The redirect URI passed to the exchange above is the same literal that
                // StartCloudProviderOAuth puts into the authorize URL, and OAuth token exchange
                // expects the two to match, so change both together. This when has no else branch,
                // so a new SignInProvider value needs a branch here.
                val loginData: LogInData = when (provider) {
                    SignInProvider.Google -> {
                        // A missing id_token ends the flow from inside run, so sign-in is skipped.
                        val idToken = result.id_token
                            ?: run {
                                emit(LogInWithGoogle.Error(IllegalStateException("Google OAuth exchange returned no id_token")))
                                return@flow
                            }
                        LogInData.Google(idToken)
                    }
                    SignInProvider.Microsoft,
                    SignInProvider.Dropbox,
                    SignInProvider.Box,
                    SignInProvider.PCloud -> {
                        // These providers sign in through a Firebase custom token returned by the
                        // exchange; email and display name are passed on as the exchange result
                        // holds them.
                        val token = result.firebaseCustomToken
                            ?: run {
                                emit(LogInWithGoogle.Error(IllegalStateException("No firebaseCustomToken for ${provider::class.simpleName}")))
                                return@flow
                            }
                        LogInData.CustomToken(
                            token,
                            provider,
                            result.email,
                            result.displayName,
                            null
                        )
                    }
                    SignInProvider.Apple,
                    SignInProvider.WebDAV -> {
                        // Apple and WebDAV have their own use cases, so reaching this branch is an
                        // error. By this point the code has already been spent on the exchange
                        // above.
                        emit(LogInWithGoogle.Error(IllegalStateException("${provider::class.simpleName} does not use CompleteCloudProviderOAuth")))
                        return@flow
                    }
                }

                val logInResult = login.runWithData(loginData)
                // Maps each LogInResult case onto the matching LogInWithGoogle result, so the UI
                // handles every provider with one set of results.
                val useCaseResult = when (logInResult) {
                    is LogInResult.Success -> LogInWithGoogle.Success(logInResult.user)
                    is LogInResult.Canceled -> LogInWithGoogle.Canceled!!
                    is LogInResult.Error -> LogInWithGoogle.Error(logInResult.error)
                    is LogInResult.UserCollision -> LogInWithGoogle.UserCollision(logInResult.email)
                    is LogInResult.Blocked -> LogInWithGoogle.Blocked
                }
                emit(useCaseResult)
            }
        ) { e -> LogInWithGoogle.Error(e) }
    }

    /**
     * Starts cloud-provider OAuth and emits [LaunchOAuthUrl] for the UI to open.
     */
    class StartCloudProviderOAuth(
        private val preferences: Preferences,
        private val os: OS,
        val provider: SignInProvider,
        val acceptChallenge: Boolean,
        /** When true, the state also carries the web marker and the hosting host. */
        val isWeb: Boolean = false
    ) : UseCase() {
        data class LaunchOAuthUrl(val url: String, val isWeb: Boolean) : UseCaseResult

        /**
         * The state is RandomString().newString(32) followed by the provider id, as
         * "<random>:<providerId>" natively or "<random>:<providerId>:web:<host>" on the web.
         * CompleteCloudProviderOAuth compares the whole string, so the value stored here must be
         * exactly what the provider sends back.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = (flow {
            val baseState = RandomString().newString(32)
            // Native flow: encode provider into state.
            // Web flow: encode provider, the web marker and the hosting host.
            val state = when {
                isWeb -> {
                    val providerId = OAuthAuthorizeUrl.providerIdString(provider)
                    // If no host can be extracted from the hosting URL, a fixed fallback domain
                    // keeps the state in its four-part web form.
                    val webDomain = extractHostFromUrl(os.hostingUrl) ?: "web-app.example"
                    "$baseState:$providerId:web:$webDomain"
                }
                else -> {
                    val providerId = OAuthAuthorizeUrl.providerIdString(provider)
                    "$baseState:$providerId"
                }
            }
            // Stored before the URL is emitted, so the pending state exists by the time the
            // browser callback reaches CompleteCloudProviderOAuth. Starting again overwrites it,
            // and a callback from the earlier attempt then fails the state check.
            preferences.setString("oauth_pending_state", state)
            preferences.setBoolean("oauth_pending_accept_challenge", acceptChallenge)
            // Only Microsoft gets a PKCE verifier. For every other provider the stored verifier is
            // reset to null, so a verifier left by an earlier Microsoft attempt is not sent with
            // another provider's code.
            val codeVerifier = if (provider == SignInProvider.Microsoft) {
                PkceHelper.generateCodeVerifier().also {
                    preferences.setString("oauth_pending_code_verifier", it)
                }
            } else {
                preferences.setString("oauth_pending_code_verifier", null)
                null
            }
            // Only the challenge derived from the verifier goes into the URL; the verifier stays
            // in preferences until CompleteCloudProviderOAuth sends it with the code.
            val codeChallenge = codeVerifier?.let { PkceHelper.generateCodeChallenge(it) }
            val url = OAuthAuthorizeUrl.build(
                provider,
                "https://oauth-callback.example/oauth/cloud-provider-callback",
                state,
                codeChallenge
            )
            emit(LaunchOAuthUrl(url, isWeb))

        }).catchToError({ e -> LogInWithGoogle.Error(e) })
    }

    /**
     * Cancels linking of the anonymous account on the main dispatcher.
     */
    class CancelLinkAnonymous(val os: OS) : UseCase() {

        object Success: SuccessResult

        class Error(error: Throwable): ErrorResult(error)

        /**
         * Runs CancelLinkAnonymousLogOutGoogleAccount on the main dispatcher and emits Success
         * only after it returns; an exception there is emitted as this class's Error instead.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = (flow<UseCaseResult> {
                withContext(mainDispatcher) {
                    CancelLinkAnonymousLogOutGoogleAccount(this@CancelLinkAnonymous)(this)
                }
                emit(Success)
            }).catchToError({ e -> Error(e) }
        )
    }

    /**
     * Links the currently signed-in Firebase account to a Google or Apple credential. Because it
     * is a data class, two instances with equal inputs and dependencies compare equal.
     */
    data class LinkAnonymous(
        val preferences: Preferences,
        val os: OS,
        val provider: SignInProvider,
        val firebaseAuth: FirebaseAuth,
        val idTokenStorage: IdTokenStorage,
        val withServerAuthCode: String?,
        val withAppleData: LogInData.Apple?,
        val backend: Backend,
        val oAuthHelper: OAuthHelper
    ) : UseCase() {

        data class Success(val firebaseUser: FirebaseUser) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        object Canceled : UseCaseResult
        object Started : UseCaseResult
        data class UserCollision(val email: String) : UseCaseResult
        data class MissingPermissions(val missingScopes: List<String>) : UseCaseResult

        /**
         * On success the collector sees Started and then one final result. For Microsoft the flow
         * emits Canceled before Started.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = (flow<UseCaseResult> {
                if (provider == SignInProvider.Microsoft) {
                    emit(Canceled)
                    return@flow
                }
                emit(Started)

                // The current Firebase ID token is the link target; if no token is stored and none
                // can be refreshed, the flow ends as Canceled rather than Error.
                val idToken = idTokenStorage.getStoredFirebaseIdTokenOrRefresh()
                if (idToken == null) {
                    emit(Canceled)
                    return@flow
                }
                loge {"LinkAnonymous execute: got idToken"}

                // Credentials come from one of two sources. A server auth code is exchanged using
                // the hosting URL; without one, Google fetches the account on the main dispatcher
                // and Apple uses withAppleData. Any other provider throws, and the throw is
                // emitted as Error.
                val loginData: LogInData = if (withServerAuthCode != null) {
                    // Exchange the server auth code for tokens
                    val hostingUrlNN = os.hostingUrlNN
                    val result = oAuthHelper.getOAuthAccountFromCodeAndSaveToLocal(withServerAuthCode, hostingUrlNN, provider)
                    when (provider) {
                        SignInProvider.Google -> LogInData.Google(result.idToken)
                        // With a server code, the Apple data carries the exchanged ID token plus
                        // the server auth code itself.
                        SignInProvider.Apple -> LogInData.Apple(
                            result.idToken,
                            withServerAuthCode,
                            null,
                            null
                        )
                        SignInProvider.Microsoft, SignInProvider.Box, SignInProvider.Dropbox, SignInProvider.PCloud, SignInProvider.WebDAV -> throw IllegalStateException("Linking is not supported for ${provider::class.simpleName}")
                    }
                } else {
                    // No server auth code: use the Google account or the given Apple data
                    when (provider) {
                        SignInProvider.Google -> {
                            // A null account result is treated as cancellation and ends the flow
                            // with Canceled.
                            val googleAccountResult = withContext(mainDispatcher) {
                                LinkAnonymousGetGoogleAccount(this@LinkAnonymous)(this)
                            }
                            // MissingPermissions is raised as MissingPermissionsThrowable so that
                            // the catchToError handler below can emit it as MissingPermissions
                            // with its scopes rather than as Error.
                            when (googleAccountResult) {
                                null -> {
                                    emit(Canceled)
                                    return@flow
                                }
                                is GetGoogleAccountResult.Error.Other -> throw googleAccountResult.error
                                is GetGoogleAccountResult.Error.MissingPermissions ->
                                    throw MissingPermissionsThrowable(googleAccountResult.missingScopes)
                                is GetGoogleAccountResult.Success ->
                                    LogInData.Google(googleAccountResult.googleAccount.idToken)
                            }
                        }
                        // Without a server code, Apple relies on the caller passing withAppleData;
                        // if it is null, the !! throws and the flow emits Error.
                        SignInProvider.Apple -> withAppleData!!
                        SignInProvider.Microsoft, SignInProvider.Box, SignInProvider.Dropbox, SignInProvider.PCloud, SignInProvider.WebDAV -> throw IllegalStateException("Linking is not supported for ${provider::class.simpleName}")
                    }
                }
                loge { "LinkAnonymous execute: got loginData: ${loginData::class.simpleName}" }

                val linkResult = firebaseAuth.linkAnonymous(idToken, loginData)
                val useCaseResult: UseCaseResult = when (linkResult) {
                    is LinkAnonymousResult.Success -> {
                        // The tokens returned by linking are stored before the read below, so that
                        // read returns the new token or a token refreshed from it. A null result
                        // is raised as an error.
                        idTokenStorage.storeForFirebase(
                            linkResult.idToken,
                            linkResult.refreshToken,
                            linkResult.expiresTime
                        )
                        val newIdToken = idTokenStorage.getStoredFirebaseIdTokenOrRefresh()
                        if (newIdToken == null)
                            throw IllegalStateException("Failed to refresh Firebase id token after linking anonymous account")
                        // The backend call runs before Success is emitted, so if it throws, the
                        // flow emits Error even though the Firebase link has already succeeded.
                        LoginUserWithBackend(
                            linkResult.user,
                            preferences,
                            false,
                            newIdToken,
                            firebaseAuth,
                            DI.environment.deviceLanguageCode
                        ).linkAnonymous(backend)
                        Success(linkResult.user)
                    }
                    is LinkAnonymousResult.Error.UserCollision ->
                        UserCollision(linkResult.email)
                    is LinkAnonymousResult.Error.Other ->
                        Error(linkResult.error)
                    is LinkAnonymousResult.Canceled ->
                        Canceled
                }
                emit(useCaseResult)
            }).catchToError({ e ->
                if (e is MissingPermissionsThrowable) MissingPermissions(e.missingScopes)
                else Error(e)
            }
        )
    }

    class LogInWithApple(
        val data: LogInData.Apple,
        val firebaseAuth: FirebaseAuth,
        val preferences: Preferences,
        val idTokenStorage: IdTokenStorage,
        val analytics: Analytics,
        val acceptChallenge: Boolean
    ) : UseCase() {
        /**
         * Emits Started, runs LogInFirebase with the given Apple data and maps the LogInResult
         * onto LogInWithGoogle results, like the last step of CompleteCloudProviderOAuth.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = catchToError(
            flow<UseCaseResult> {
                emit(LogInWithGoogle.Started)
                val login = LogInFirebase(acceptChallenge, firebaseAuth, idTokenStorage, preferences, analytics)
                val result = login.runWithData(data)
                val useCaseResult = when (result) {
                    is LogInResult.Success -> LogInWithGoogle.Success(result.user)
                    is LogInResult.Canceled -> LogInWithGoogle.Canceled!!
                    is LogInResult.Error -> LogInWithGoogle.Error(result.error)
                    is LogInResult.UserCollision -> LogInWithGoogle.UserCollision(result.email)
                    is LogInResult.Blocked -> LogInWithGoogle.Blocked
                }
                emit(useCaseResult)
            }
        ) { e -> LogInWithGoogle.Error(e) }
    }

    /**
     * Handles anonymous sign-in as well as Google sign-in. Its nested result classes are also
     * emitted by LogInWithApple, the cloud-provider OAuth use cases, SaveWebDAVCredentialsAndLogIn
     * and OAuthBrowserError.
     */
    class LogInWithGoogle(
        val isAnonymous: Boolean,
        val os: OS,
        val provider: SignInProvider?,
        val firebaseAuth: FirebaseAuth,
        val preferences: Preferences,
        val idTokenStorage: IdTokenStorage,
        val analytics: Analytics,
        val acceptChallenge: Boolean,
        val oAuthHelper: OAuthHelper,
        /** When not null, exchanged for tokens to sign in with Google. */
        val withServerAuthCode: String? = null
    ) : UseCase() {

        data class Success(val firebaseUser: FirebaseUser): SuccessResult

        class Error(error: Throwable): ErrorResult(error)

        object Canceled: UseCaseResult

        object Blocked: UseCaseResult

        data class UserCollision(val email: String): UseCaseResult

        /**
         * Emitted only from the catchToError handler, carrying the scopes held by
         * MissingPermissionsThrowable.
         */
        class MissingPermissions(val missingScopes: List<String>): UseCaseResult

        object Started : UseCaseResult

        override fun executeAsFlow(): Flow<UseCaseResult> = (flow<UseCaseResult> {
                emit(Started)

                val firebase = LogInFirebase(acceptChallenge, firebaseAuth, idTokenStorage, preferences, analytics)
                // When isAnonymous is true, provider and withServerAuthCode are ignored. A null
                // LogInResult from either path is emitted as Canceled.
                val signInResult: LogInResult? = if (isAnonymous) {
                    firebase.runAnonymously()
                } else {
                    val loginData: LogInData = if (withServerAuthCode != null) {
                        // Exchange the server auth code for tokens
                        val hostingUrlNN = os.hostingUrlNN
                        // The server-code path always signs in as Google, whatever provider holds.
                        val result = oAuthHelper.getOAuthAccountFromCodeAndSaveToLocal(withServerAuthCode, hostingUrlNN, SignInProvider.Google)
                        LogInData.Google(result.idToken)
                    } else {
                        // No server auth code: get the Google account on the main dispatcher
                        val p = provider!!
                        // provider must be non-null when isAnonymous is false and
                        // withServerAuthCode is null; otherwise the !! above throws and the flow
                        // emits Error.
                        when (p) {
                            SignInProvider.Google -> {
                                loge { "LogIn execute: getting google account, isMain: ${isMainThread()}" }
                                val googleAccountResult = withContext(mainDispatcher) {
                                    LogInWithGoogleGetGoogleAccount(this@LogInWithGoogle)(this)
                                }
                                when (googleAccountResult) {
                                    null -> {
                                        emit(Canceled)
                                        return@flow
                                    }
                                    is GetGoogleAccountResult.Error.Other -> throw googleAccountResult.error
                                    is GetGoogleAccountResult.Error.MissingPermissions -> throw MissingPermissionsThrowable(
                                        googleAccountResult.missingScopes
                                    )
                                    is GetGoogleAccountResult.Success -> {
                                        LogInData.Google(googleAccountResult.googleAccount.idToken)
                                    }
                                }
                            }
                            // Apple and the cloud providers each have a dedicated use case; these
                            // branches throw, and catchToError emits the throw as Error.
                            SignInProvider.Apple -> {
                                throw IllegalStateException("Apple sign in should be handled by LogInWithApple use case")
                            }
                            SignInProvider.Microsoft, SignInProvider.Box, SignInProvider.Dropbox, SignInProvider.PCloud, SignInProvider.WebDAV -> {
                                throw IllegalStateException("${p::class.simpleName} sign in should be handled by its own use case")
                            }
                        }
                    }
                    loge { "LogIn execute: got idToken, isMain: ${isMainThread()}" }
                    firebase.runWithData(loginData)
                }
                if (signInResult == null) {
                    emit(Canceled)
                    return@flow
                }
                val useCaseResult: UseCaseResult
                loge { "LogIn execute: got login result, isMain: ${isMainThread()}" }
                useCaseResult = when (signInResult) {
                    is LogInResult.Success -> {
                        Success(signInResult.user)
                    }
                    is LogInResult.Canceled -> Canceled
                    is LogInResult.Error -> {
                        Error(signInResult.error)
                    }
                    is LogInResult.UserCollision -> { UserCollision(signInResult.email) }
                    is LogInResult.Blocked -> { Blocked }
                }

                emit(useCaseResult!!)

            }).catchToError({ e ->
                if (e is MissingPermissionsThrowable) MissingPermissions(e.missingScopes)
                else Error(e)
            }
        )
    }

    /**
     * Saves WebDAV credentials and signs in with them.
     */
    class SaveWebDAVCredentialsAndLogIn(
        val credentialStorage: SecureCredentialStorage,
        val credentials: WebDavCredentials,
        val acceptChallenge: Boolean,
        val firebaseAuth: FirebaseAuth,
        val preferences: Preferences,
        val idTokenStorage: IdTokenStorage,
        val analytics: Analytics
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = catchToError(
            flow<UseCaseResult> {
                // WebDAV sign-in is not available: its body emits LogInWithGoogle.Error, and any
                // exception is emitted the same way.
                SaveWebDAVCredentialsAndLogInNotAvailable()(this)
            }
        ) { e -> LogInWithGoogle.Error(e) }
    }

    /**
     * Surfaces an OAuth error returned by the browser to the login UI.
     */
    class OAuthBrowserError(val error: String) : UseCase() {
        /**
         * Emits one LogInWithGoogle.Error whose message includes the browser's error text, so the
         * login UI handles it like any other sign-in failure.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = catchToError(
            flow<UseCaseResult> {
                emit(LogInWithGoogle.Error(IllegalStateException("OAuth browser error: $error")))
            }
        ) { e -> LogInWithGoogle.Error(e) }
    }
}
