/*
 * Supplies OAuth access tokens as Reaktive Singles for a sign-in provider. For Google, it reads
 * the local user info from the user-scope repositories to decide whether calendar scopes are
 * needed. It then gets a token for the last signed-in Google account on the DI.schedulers.ios
 * scheduler. Apple tokens come from the OAuth helper's saved user. A missing user scope, account
 * or saved user fails the Single with an OAuthProviderException, and the companion holds the scope
 * strings and checks for them.
 */
package app.ixbetro.ixbetro.component

import app.ixbetro.os.ActivityRequestCode
import app.ixbetro.os.AndroidAppContext
import app.ixbetro.ixbetro.utils.activity
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.single
import com.badoo.reaktive.single.singleOfError
import com.badoo.reaktive.single.subscribeOn
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import component.auth.OAuthHelper
import component.auth.SignInProvider
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.drive.OAuthAccessTokenProvider
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.getToTranslate
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import utils.getRepositories

class OAuthAccessTokenProviderImpl(
        val appContext: AndroidAppContext,
        val oAuthHelper: OAuthHelper
): OAuthAccessTokenProvider {
    override fun getAccessToken(provider: SignInProvider): Single<String> {
        return when (provider) {
            SignInProvider.Google -> {
                // If userScopeKodein, its repositories or userDAO is null, the safe-call chain
                // yields null and the elvis returns an error Single. A null user info maps to
                // false, so only the Drive app-data scope is then requested.
                AppCoordinator.userScopeKodein?.getRepositories()?.userDAO?.localUserInfoMaybe
                        ?.asSingleOfNullable()
                        ?.map { it?.connectWithGoogleCalendar == true }
                        ?.flatMap { connectWithGoogleCalendar -> getFromLastSignedInAccount(
                                connectWithGoogleCalendar = connectWithGoogleCalendar
                        ) }
                        ?: singleOfError(OAuthProviderException("OAuthAccessTokenProviderImpl getAccessToken null, no userScope"))
            }
            SignInProvider.Apple -> {
                // The helper's result is a Maybe, so completing empty becomes the "no saved user"
                // error.
                oAuthHelper.getAccessTokenOfSavedUser(provider)
                        .asSingleOrError(OAuthProviderException("OAuthAccessTokenProviderImpl getAccessToken null, no saved user"))
            }
        }
    }

    private fun getFromLastSignedInAccount(connectWithGoogleCalendar: Boolean): Single<String> {
        // credential.token is a blocking network call, which is why the whole Single is subscribed
        // on the io scheduler and not run on the caller's thread.
        return single<String> { emitter ->
            val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(appContext.app)
                    ?: throw OAuthProviderException(("OAuthAccessTokenProviderImpl getLastSignedInAccount null, please log in again.").getToTranslate())
            try {
                val credential = GoogleAccountCredential.usingOAuth2(
                        appContext.app,
                        if (connectWithGoogleCalendar) listOf(
                                DRIVE_SCOPE_APPDATA,
                                CALENDAR_SCOPE_EVENTS,
                                CALENDAR_SCOPE_EVENTS_READONLY,
                                CALENDAR_SCOPE_READONLY
                        ) else listOf(DRIVE_SCOPE_APPDATA)
                )
                // The account must be selected before reading token, since the credential
                // otherwise has no account to request it for.
                credential.selectedAccount = lastSignedInAccount.account
                emitter.onSuccess(credential.token!!)
            } catch (e: Throwable) {
                // This exception carries an intent that asks the user to grant the missing
                // consent.
                if (e is UserRecoverableAuthException) {
                    val viewContext = AppCoordinator.appLifeCycleDelegate.viewContext
                    if (viewContext != null) {
                        // launch the user recoverable permission dialog
                        viewContext.activity.startActivityForResult(
                                e.intent,
                                ActivityRequestCode.RESOLVE_USER_RECOVERABLE_AUTH.ordinal
                        )
                        // The Single still fails after the dialog opens, so the caller must
                        // request the token again once the user has granted access.
                        emitter.onError(OAuthProviderException(("Google account missing permissions, please try logging in again.").getToTranslate()))
                    } else {
                        // With no visible activity to host the dialog, only the original message
                        // is kept.
                        emitter.onError(OAuthProviderException("OAuthAccessTokenProviderImpl, message: ${e.message}"))
                    }
                } else {
                    // Any other failure, including a null token hitting !!, passes through
                    // unchanged.
                    emitter.onError(e)
                }
            }
        }.subscribeOn(DI.schedulers.ios)
    }

    override fun getDebugInfo(): Single<String> {
        // Always asks for the Google token, whatever provider the user signed in with.
        return getAccessToken(SignInProvider.Google).map { "AccessToken: $it" }
    }

    companion object {
        const val DRIVE_SCOPE_APPDATA = "https://www.googleapis.com/auth/drive.appdata"
        const val CALENDAR_SCOPE_EVENTS = "https://www.googleapis.com/auth/calendar.events"
        const val CALENDAR_SCOPE_EVENTS_READONLY = "https://www.googleapis.com/auth/calendar.events.readonly"
        const val CALENDAR_SCOPE_READONLY = "https://www.googleapis.com/auth/calendar.readonly"

        val driveScopes: List<String> = listOf(
                DRIVE_SCOPE_APPDATA,
        )

        val calendarScopes: List<String> = listOf(
                CALENDAR_SCOPE_EVENTS,
                CALENDAR_SCOPE_EVENTS_READONLY,
                CALENDAR_SCOPE_READONLY
        )

        /**
         * True when the Drive app-data scope is present.
         */
        fun hasDriveScopes(scopes: List<String>): Boolean {
            return scopes.contains(DRIVE_SCOPE_APPDATA)
        }

        /**
         * All three calendar scopes are required; a list with only the events scope and the events
         * read-only scope returns false.
         */
        fun hasCalendarScopes(scopes: List<String>): Boolean {
            return scopes.contains(CALENDAR_SCOPE_EVENTS) &&
                    scopes.contains(CALENDAR_SCOPE_EVENTS_READONLY) &&
                    scopes.contains(CALENDAR_SCOPE_READONLY)
        }
    }
}
