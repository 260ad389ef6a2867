/*
 * Wraps an OAuthHelper as an OAuthAccessTokenProvider. Each token request asks the helper for the
 * saved user's token for the given provider. If there is no token, it throws
 * OAuthProviderException carrying the caller's label. JvmName fixes the Java-facing class name of
 * these top-level functions.
 */
@file:JvmName("UserScopeDependenciesInitializerKt")

package org.welvitra.diary.core.component.di

import component.auth.OAuthHelper
import component.auth.SignInProvider

import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.drive.OAuthAccessTokenProvider

/**
 * name only labels errors. For example, "BoxAccessTokenProvider" yields the message
 * "BoxAccessTokenProvider: getAccessTokenOfSavedUser empty".
 */
fun oAuthAccessTokenProvider(oAuthHelper: OAuthHelper, name: String): OAuthAccessTokenProvider {
    return object : OAuthAccessTokenProvider {
        /**
         * The lookup goes by provider alone, and a null result from the helper becomes the thrown
         * exception.
         */
        override suspend fun getAccessToken(
            provider: SignInProvider,
            integrationId: String?
        ): String = oAuthHelper.getAccessTokenOfSavedUser(provider)
            ?: throw OAuthProviderException("$name: getAccessTokenOfSavedUser empty")
    }
}
