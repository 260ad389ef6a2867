/*
 * Declares a message-only error type that extends Throwable directly, so handlers that catch
 * Exception do not catch it.
 */
package component.auth

data class ThirdPartyCookiesDisabledException(override val message: String): Throwable(message)
