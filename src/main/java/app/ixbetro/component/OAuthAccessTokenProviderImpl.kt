/*
 * Supplies OAuth access tokens for the cloud sign-in providers. Google tokens come from the last
 * signed-in Google account through GoogleAccountCredential with the Drive appdata scope, on the IO
 * dispatcher. Microsoft, Dropbox, Box and PCloud use the saved user in OAuthHelper, while Apple
 * and WebDAV always throw. If Google reports missing consent while a screen is showing, the
 * consent intent is launched and an exception is still thrown, so the caller has to ask again
 * after the user grants access. The companion object holds the scope constants and checks whether
 * a granted scope list covers them.
 */
package app.ixbetro.component

import app.ixbetro.os.ActivityRequestCode
import app.ixbetro.os.AndroidAppContext
import app.ixbetro.utils.activity

import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential

import component.auth.OAuthHelper
import component.auth.SignInProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.drive.OAuthAccessTokenProvider
import org.welvitra.diary.core.extensionFunction.getToTranslate
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator

class OAuthAccessTokenProviderImpl(
    val appContext: AndroidAppContext,
    val oAuthHelper: OAuthHelper
) : OAuthAccessTokenProvider {

    /**
     * No branch reads integrationId. The result is either a non-null token or an
     * OAuthProviderException.
     */
    override suspend fun getAccessToken(provider: SignInProvider, integrationId: String?): String {
        return when (provider) {
            SignInProvider.Google -> {
                getFromLastSignedInAccount()
            }
            SignInProvider.Microsoft, SignInProvider.Dropbox, SignInProvider.Box, SignInProvider.PCloud -> {
                // A null result means no saved user for this provider, and it becomes an exception
                // instead of an empty token.
                oAuthHelper.getAccessTokenOfSavedUser(provider)
                    ?: throw OAuthProviderException("OAuthAccessTokenProviderImpl getAccessToken null, no saved user for $provider")
            }
            SignInProvider.Apple -> {
                throw OAuthProviderException("OAuthAccessTokenProviderImpl getAccessToken: Apple is not an access-token provider on Android (Firebase-native)")
            }
            SignInProvider.WebDAV -> {
                throw OAuthProviderException("OAuthAccessTokenProviderImpl getAccessToken unsupported provider: WebDAV")
            }
        }
    }

    /**
     * The work is moved to Dispatchers.IO because GoogleAccountCredential.getToken blocks on a
     * network call.
     */
    private suspend fun getFromLastSignedInAccount(): String {
        return withContext(Dispatchers.IO) {
            val account = GoogleSignIn.getLastSignedInAccount(appContext.app)
                ?: throw OAuthProviderException("OAuthAccessTokenProviderImpl getLastSignedInAccount null, please log in again.".getToTranslate())
            val token: String? = try {
                GoogleAccountCredential.usingOAuth2(appContext.app, DRIVE_SCOPES).apply {
                    selectedAccount = account.account
                }
                    .token
            } catch (e: UserRecoverableAuthException) {
                // viewContext is null when no screen is showing, so there is nothing to start the
                // consent screen from.
                val topActivity = AppCoordinator.appLifeCycleDelegate.viewContext

                if (topActivity != null) {
                    // Let the user grant the missing permissions, then ask them to sign in again
                    topActivity.activity.startActivityForResult(e.intent, ActivityRequestCode.RESOLVE_USER_RECOVERABLE_AUTH.ordinal)
                    // The exception is thrown even after the consent screen is launched, because
                    // no token exists until the user grants access. The outcome comes back under
                    // the RESOLVE_USER_RECOVERABLE_AUTH request code.
                    throw OAuthProviderException("Google account missing permissions, please try logging in again.".getToTranslate())

                } else throw OAuthProviderException(
                    "OAuthAccessTokenProviderImpl, message: ${e.message}"
                )
            }
            // A null token is reported the same way as a missing account.
            token ?: throw OAuthProviderException("OAuthAccessTokenProviderImpl getLastSignedInAccount null, please log in again.".getToTranslate())
        }
    }

    /**
     * This fetches a live Google token, so it can throw the same exceptions as getAccessToken.
     */
    override suspend fun getDebugInfo(): String = "AccessToken: ${getAccessToken(SignInProvider.Google)}"

    companion object {

        const val DRIVE_SCOPE_APPDATA = "https://www.googleapis.com/auth/drive.appdata"

        private val DRIVE_SCOPES = listOf(
            DRIVE_SCOPE_APPDATA
        )

        const val CALENDAR_SCOPE_EVENTS = "https://www.googleapis.com/auth/calendar.events"

        const val CALENDAR_SCOPE_EVENTS_READONLY = "https://www.googleapis.com/auth/calendar.events.readonly"

        const val CALENDAR_SCOPE_READONLY = "https://www.googleapis.com/auth/calendar.readonly"

        private val CALENDAR_SCOPES = listOf(
            CALENDAR_SCOPE_EVENTS,
            CALENDAR_SCOPE_EVENTS_READONLY,
            CALENDAR_SCOPE_READONLY
        )

        fun getDriveScopes(): List<String> = DRIVE_SCOPES

        fun getCalendarScopes(): List<String> = CALENDAR_SCOPES

        /**
         * Only the appdata scope is checked.
         */
        fun hasDriveScopes(scopes: List<String>): Boolean = scopes.contains(DRIVE_SCOPE_APPDATA)

        /**
         * All three calendar scopes must be present. For example, a list with only events and
         * events.readonly gives false.
         */
        fun hasCalendarScopes(scopes: List<String>): Boolean =
            scopes.contains(CALENDAR_SCOPE_EVENTS)
                && scopes.contains(CALENDAR_SCOPE_EVENTS_READONLY)
                && scopes.contains(CALENDAR_SCOPE_READONLY)
    }

    override suspend fun forceRefreshAccessToken(
        provider: SignInProvider,
        integrationId: String?,
        savedToken: String?
    ): String {
        // This only passes the call to the interface's default implementation.
        return super.forceRefreshAccessToken(provider, integrationId, savedToken)
    }
}
