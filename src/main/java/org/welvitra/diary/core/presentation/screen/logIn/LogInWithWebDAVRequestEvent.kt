package org.welvitra.diary.core.presentation.screen.logIn

import kotlinx.serialization.Serializable

/**
 * Serialization still writes the password in full; only toString masks it.
 */
@Serializable
data class LogInWithWebDAVRequestEvent(
    val serverUrl: String,
    val username: String,
    val password: String,
    val acceptChallenge: Boolean
): LogInEvent() {
    // The password is masked so it never shows up in logs.
    override fun toString(): String {
        return "LogInWithWebDAVRequestEvent(serverUrl=$serverUrl, username=$username, password=***, acceptChallenge=$acceptChallenge)"
    }
}
