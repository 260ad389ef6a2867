// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthUserCollisionException (firebase-auth is not served).
package com.google.firebase.auth

/** The credential already belongs to another user. */
class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
