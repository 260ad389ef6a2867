/*
 * Wraps an error reported by the UI, keeping its message and stack trace as text.
 */
package presentation

data class UIException(override val message: String, val stackTrace: String): Throwable(message = "Exception on UI: message: $message\nstackTrace: $stackTrace")
