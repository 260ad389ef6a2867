/*
 * Throwable for Google auth failures that always carries a non-null message.
 */
package component.auth

data class GoogleAuthException(override val message: String) : Throwable(message)
