/*
 * Represents a Google account only by its ID token string.
 */
package component.auth

data class GoogleAccount(val idToken: String)
