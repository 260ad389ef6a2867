/*
 * Signs a user in through the FirebaseAuth component, either anonymously or with provider-specific
 * LogInData, then finishes the sign-in for successful results. Both public entry points funnel
 * into processResult, which returns every non-Success LogInResult unchanged. For a Success it
 * stores the tokens, registers the user with the backend, saves the UID and runs setupUser on the
 * main dispatcher, then logs an analytics event. Custom-token and WebDAV logins first rebuild the
 * Success so that profile values from the login data override those of the signed-in user.
 */
package operation.auth

import common.mainDispatcher

import component.auth.LogInData
import component.auth.SignInProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.welvitra.diary.appcore.business.operation.LoginUserWithBackend
import org.welvitra.diary.core.component.Analytics
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.setUserUID
import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.welvitra.diary.core.component.auth.LogInResult
import org.welvitra.diary.core.data.FirebaseUser
import org.welvitra.diary.core.data.withDisplayNameFromData
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.app.SetupUserResult

/**
 * acceptChallenge is passed straight to LoginUserWithBackend on every successful login.
 */
class LogInFirebase(
        val acceptChallenge: Boolean,
        val firebaseAuth: FirebaseAuth,
        val idTokenStorage: IdTokenStorage,
        val preferences: Preferences,
        val analytics: Analytics
) : Operation {
    /**
     * Passes null data, so processResult uses the Firebase user as returned, with no display-name
     * override.
     */
    suspend fun runAnonymously(): LogInResult {
        val result = firebaseAuth.logInAnonymously()
        return processResult(result, null)
    }

    suspend fun runWithData(data: LogInData): LogInResult {
        val result = when (data) {
            is LogInData.Google -> {
                firebaseAuth.logIn(data)
            }
            is LogInData.Apple -> {
                firebaseAuth.logIn(data)
            }
            is LogInData.CustomToken -> {
                // Unlike Google and Apple, this path rebuilds the user locally after the
                // custom-token sign-in succeeds.
                val customResult = firebaseAuth.signInWithCustomToken(data.firebaseCustomToken)
                if (customResult is LogInResult.Success) {
                    // Build Firebase User with the profile from the login data, falling back to the signed-in user
                    val user = customResult.user
                    // Each field prefers the login data: a null data.email keeps the user's email,
                    // while a non-null one replaces it. The provider is always taken from
                    // data.signInProvider.
                    val finalEmail = data.email ?: user.email
                    val finalDisplayName = data.displayName ?: user.displayName
                    val finalPhotoUrl = data.photoUrl ?: user.photoUrl
                    val finalUser = user.copy(
                        email = finalEmail,
                        photoUrl = finalPhotoUrl,
                        displayName = finalDisplayName,
                        provider = data.signInProvider
                    )
                    LogInResult.Success(
                        finalUser,
                        customResult.idToken,
                        customResult.refreshToken,
                        customResult.expiresTime
                    )
                } else {
                    // Non-success results pass through unchanged, and processResult then returns
                    // them as-is.
                    customResult
                }
            }
            is LogInData.WebDAVLogin -> {
                // Firebase Custom Token path
                val customResult = firebaseAuth.signInWithCustomToken(data.firebaseCustomToken)
                if (customResult is LogInResult.Success) {
                    // Build Firebase User with display name
                    val user = customResult.user
                    // Only the display name can come from the data here, and the provider is
                    // always set to WebDAV.
                    val finalDisplayName = data.displayName ?: user.displayName
                    val finalUser = user.copy(
                        displayName = finalDisplayName,
                        provider = SignInProvider.WebDAV
                    )
                    LogInResult.Success(
                        finalUser,
                        customResult.idToken,
                        customResult.refreshToken,
                        customResult.expiresTime
                    )
                } else {
                    customResult
                }
            }
        }
        // Passing the data lets processResult apply withDisplayNameFromData to the user before
        // backend registration.
        return processResult(result, data)
    }

    private suspend fun processResult(result: LogInResult, data: LogInData?): LogInResult {
        return when (result) {
            is LogInResult.UserCollision -> result
            is LogInResult.Canceled -> result
            is LogInResult.Error -> result
            is LogInResult.Success -> {
                // The display-name adjustment feeds only the backend call, the saved UID and
                // setupUser. The Success returned at the end still carries the unadjusted user.
                val firebaseUser = data?.let { result.user.withDisplayNameFromData(it) } ?: result.user
                //store token
                idTokenStorage.storeForFirebase(
                        result.idToken,
                        result.refreshToken,
                        result.expiresTime
                )

                // Backend registration runs on Dispatchers.Default. Its return value is passed to
                // setupUser as isNewAccount.
                val isNewAccount = withContext(Dispatchers.Default) {
                    LoginUserWithBackend(
                        firebaseUser = firebaseUser,
                        preferences = preferences,
                        acceptChallenge = acceptChallenge,
                        idToken = result.idToken,
                        auth = firebaseAuth,
                        language = DI.environment.deviceLanguageCode
                    ).run()
                }

                // Each early exit uses return@withContext, so its value becomes the result of
                // processResult.
                withContext(mainDispatcher) {
                    // The UID is saved before setupUser runs, and it stays saved even if setupUser
                    // returns a blocking result.
                    preferences.setUserUID(firebaseUser.uid)

                    val setupResult = AppCoordinator.appViewController.coordinator.setupUser(
                        firebaseUser.uid, firebaseUser.provider, isNewAccount
                    )
                    when (setupResult) {
                        // This return skips analytics, although the tokens are already stored by
                        // this point.
                        SetupUserResult.BlockedExistingAccount -> return@withContext LogInResult.Blocked
                        // Migration in progress: reported as Blocked
                        SetupUserResult.ProceededIntoMigration -> return@withContext LogInResult.Blocked
                        // Another setupUser is already running: reported as Error rather than Success
                        SetupUserResult.AlreadyInProgress -> {
                            return@withContext LogInResult.Error(
                                IllegalStateException("setupUser re-entrancy during sign-in")
                            )
                        }
                        // Only this outcome reaches the analytics event and the Success return.
                        SetupUserResult.Proceeded -> { /* continue */ }
                    }

                    loge { "LogIn execute: log analytics" }
                    // The event name depends only on the email. An anonymous login without an
                    // email logs log_in_anonymously. A custom-token login whose data supplies an
                    // email logs log_in.
                    analytics.logEvent(
                            if (firebaseUser.email == null) {
                                "log_in_anonymously"
                            } else {
                                "log_in"
                            }
                    )
                    result
                }
            }
            is LogInResult.Blocked -> result
        }
    }
}
