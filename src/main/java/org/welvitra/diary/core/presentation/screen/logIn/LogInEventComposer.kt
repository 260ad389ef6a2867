/*
 * Turns log-in screen events into lists of log-in use cases under the EventComposer contract. Each
 * branch builds at most one use case. The composer's own preferences, Firebase auth and id-token
 * storage are shared by those use cases, while os, analytics, the OAuth helper and credential
 * storage are resolved from the DI container as each event is handled. The Google, anonymous and
 * server-auth-code branches all build LogInWithGoogle, differing only in isAnonymous, provider and
 * withServerAuthCode. An event that matches no branch, or an OAuth event whose provider does not
 * convert, yields an empty list.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import component.auth.LogInData
import component.auth.SignInProvider

import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.welvitra.diary.core.component.drive.WebDavCredentials
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * The injector is queried inside each branch rather than once here, so each resolved dependency
 * comes from the container's bindings at call time and is not stored in a field.
 */
class LogInEventComposer(
    val viewState: LogInViewState,
    val preferences: Preferences,
    val firebaseAuth: FirebaseAuth,
    val idTokenStorage: IdTokenStorage,
    val injector: DirectDI
): EventComposer<LogInEvent> {
    /**
     * For LogInRequestEvent the provider must convert to a non-null SignInProvider, because the !!
     * operator throws NullPointerException on null. The two cloud-provider OAuth events check the
     * same conversion with a safe call and return an empty list instead.
     * LogInWithAppleRequestEvent requires event data that converts to LogInData.Apple, since the
     * cast throws ClassCastException for any other variant. The WebDAV branch packs serverUrl,
     * username and password into one WebDavCredentials for the save-and-log-in use case. The error
     * branch passes only the error text on.
     */
    override fun toUseCase(event: LogInEvent): List<UseCase> = when (event) {
        is LogInRequestEvent -> listOf(
            LogInUseCase.LogInWithGoogle(
                isAnonymous = false,
                os = injector.instance(),
                provider = event.provider.toSignInProvider()!!,
                firebaseAuth = firebaseAuth,
                preferences =  preferences,
                idTokenStorage = idTokenStorage,
                analytics = injector.instance(),
                acceptChallenge = event.acceptChallenge,
                oAuthHelper = injector.instance()
            )
        )
        is LogInWithAppleRequestEvent -> listOf(
            LogInUseCase.LogInWithApple(
                data = event.data.toLogInData() as LogInData.Apple,
                firebaseAuth = firebaseAuth,
                preferences = preferences,
                idTokenStorage = idTokenStorage,
                analytics = injector.instance(),
                acceptChallenge = event.acceptChallenge
            )
        )
        is GoogleLogInWithServerAuthCodeEvent -> listOf(
            LogInUseCase.LogInWithGoogle(
                isAnonymous = false,
                os = injector.instance(),
                provider = SignInProvider.Google,
                firebaseAuth = firebaseAuth,
                preferences =  preferences,
                idTokenStorage = idTokenStorage,
                analytics = injector.instance(),
                acceptChallenge = event.acceptChallenge,
                oAuthHelper = injector.instance(),
                withServerAuthCode = event.serverAuthCode
            )
        )
        is LogInWithWebDAVRequestEvent -> listOf(
            LogInUseCase.SaveWebDAVCredentialsAndLogIn(
                credentialStorage = injector.instance(),
                credentials = WebDavCredentials(
                    serverUrl = event.serverUrl,
                    username = event.username,
                    password = event.password
                ),
                acceptChallenge = event.acceptChallenge,
                firebaseAuth = firebaseAuth,
                preferences = preferences,
                idTokenStorage = idTokenStorage,
                analytics = injector.instance()
            )
        )
	    is LogInAnonymouslyRequestEvent -> listOf(
		    LogInUseCase.LogInWithGoogle(
				isAnonymous = true,
				os = injector.instance(),
				provider = null,
				firebaseAuth = firebaseAuth,
				preferences =  preferences,
				idTokenStorage = idTokenStorage,
				analytics = injector.instance(),
				acceptChallenge = event.acceptChallenge,
				oAuthHelper = injector.instance()
			)
	    )
		is CloudProviderStartOAuthEvent -> event.provider.toSignInProvider()?.let { provider ->
			listOf(
				LogInUseCase.StartCloudProviderOAuth(
					preferences = preferences,
					os = injector.instance(),
					provider = provider,
					acceptChallenge = event.acceptChallenge,
					isWeb = event.isWeb
				)
			)
		} ?: emptyList()
		is CloudProviderOAuthCallbackReceivedEvent -> event.provider.toSignInProvider()?.let { provider ->
			listOf(
				LogInUseCase.CompleteCloudProviderOAuth(
					oAuthHelper = injector.instance(),
					firebaseAuth = firebaseAuth,
					idTokenStorage = idTokenStorage,
					analytics = injector.instance(),
					preferences = preferences,
					code = event.code,
					provider = provider,
					state = event.state,
					hostname = event.hostname
				)
			)
		} ?: emptyList()
		is CloudProviderOAuthCallbackErrorEvent -> listOf(
			LogInUseCase.OAuthBrowserError(error = event.error)
		)
        // Events of older versions of this screen that nothing fires any more.
        else -> emptyList()
    }
}
