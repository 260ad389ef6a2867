/*
 * Declares the suspending authentication calls the app depends on: several ways to sign in,
 * linking an anonymous account, reading user data, refreshing tokens and registering with the
 * backend.
 */
package org.welvitra.diary.core.component.auth

import component.auth.LogInData
import component.backend.BackendLogInResult
import entity.LoggingInUserInfo

interface FirebaseAuth {
    suspend fun logIn(data: LogInData): LogInResult
    suspend fun logInAnonymously(): LogInResult
    suspend fun linkAnonymous(
            firebaseIdToken: String,
            data: LogInData
    ): LinkAnonymousResult

    suspend fun getUserData(firebaseIdToken: String): UsersDataPayload

    /**
     * IdTokenStorageImpl calls this when no stored ID token is still usable, then saves the
     * returned tokens.
     */
    suspend fun refreshIdToken(refreshToken: String): RefreshTokenResult

    suspend fun signInWithCustomToken(customToken: String): LogInResult

    suspend fun registerWithServer(info: LoggingInUserInfo, firebaseIdToken: String): BackendLogInResult
}
