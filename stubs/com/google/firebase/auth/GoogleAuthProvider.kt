// Stand-in for Firebase Auth's com.google.firebase.auth.GoogleAuthProvider (firebase-auth is not served).
package com.google.firebase.auth

object GoogleAuthProvider {
    /** A credential from a Google sign-in's ID token; only the ID token is read (see [AuthCredential]). */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}
