// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException (firebase-auth is not served).
package com.google.firebase.auth

/** The operation needs a sign-in more recent than the user's last one. */
class FirebaseAuthRecentLoginRequiredException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
