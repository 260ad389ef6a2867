/*
 * Gives the outcome of getting a Google account: success with the account, or an error for missing
 * scopes or a wrapped throwable.
 */
package component.auth

sealed class GetGoogleAccountResult {
    data class Success(
        val googleAccount: GoogleAccount,
    ) : GetGoogleAccountResult()

    sealed class Error : GetGoogleAccountResult() {
        data class MissingPermissions(
            val account: GoogleAccount,
            val missingScopes: List<String>,
        ) : Error()

        data class Other(
            val error: Throwable,
        ) : Error() {
            /**
             * Falls back to the stack trace when the throwable has no message.
             */
            val message: String = error.message
                ?: "Unknown error: ${error.stackTraceToString()}"
        }
    }
}
