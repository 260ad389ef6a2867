// Stand-in for Firebase Auth's com.google.firebase.auth.AuthResult (firebase-auth is not served).
package com.google.firebase.auth

/** The outcome of a successful sign-in: the signed-in user. */
class AuthResult internal constructor(val user: FirebaseUser)
