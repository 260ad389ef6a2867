// Stand-in for Firebase Auth's com.google.firebase.auth.AuthCredential (firebase-auth is not served).
package com.google.firebase.auth

import org.json.JSONObject
import java.util.Base64

/**
 * A Google credential, as made by [GoogleAuthProvider.getCredential]. There is no Firebase Auth
 * server to check it; the account is read from the claims of its ID token (a JWT: "sub", "email",
 * "name", "picture").
 */
class AuthCredential internal constructor(private val idToken: String?) {

    internal class GoogleIdentity(val subject: String, val email: String?, val name: String?, val picture: String?)

    /** The account named by the ID token, or null when the token is missing or not a readable JWT. */
    internal fun googleIdentity(): GoogleIdentity? {
        val parts = idToken?.split('.') ?: return null
        if (parts.size != 3) return null
        val claims = try {
            JSONObject(String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8))
        } catch (e: Exception) {
            return null
        }
        val subject = claims.optString("sub").takeIf { it.isNotEmpty() } ?: return null
        fun claim(name: String) = if (claims.has(name)) claims.getString(name) else null
        return GoogleIdentity(subject, claim("email"), claim("name"), claim("picture"))
    }
}
