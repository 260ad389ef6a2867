// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (firebase-auth is not served).
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * An account of the stand-in [FirebaseAuth]. Every account here is made from a Google credential, so
 * none is anonymous; its uid is the Google account's id ("sub").
 */
class FirebaseUser internal constructor(private val auth: FirebaseAuth, identity: AuthCredential.GoogleIdentity) {

    val uid: String = identity.subject
    val email: String? = identity.email
    val displayName: String? = identity.name
    val photoUrl: Uri? = identity.picture?.let { Uri.parse(it) }
    val isAnonymous: Boolean
        get() = false

    /** Passwords are kept by the Firebase Auth server, which the stand-in has not: the task fails. */
    fun updatePassword(password: String): Task<Void> =
        Tasks.forException(FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "There is no Firebase Auth server to keep a password"))

    /** Succeeds when [credential] names this user's Google account. */
    fun reauthenticate(credential: AuthCredential): Task<Void> {
        val identity = credential.googleIdentity()
            ?: return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The credential holds no readable Google ID token"))
        return if (identity.subject == uid) Tasks.forResult<Void>(null)
        else Tasks.forException(FirebaseAuthException("ERROR_USER_MISMATCH", "The credential belongs to another account"))
    }

    /**
     * This user already has its Google account, and a user has one account per provider: the task
     * fails, with a collision when the credential's account belongs to another user.
     */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        val identity = credential.googleIdentity()
            ?: return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The credential holds no readable Google ID token"))
        return if (identity.subject != uid && auth.hasUser(identity.subject))
            Tasks.forException(FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "The Google account is already used by another user"))
        else Tasks.forException(FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "The user is already linked to a Google account"))
    }

    override fun toString(): String = "FirebaseUser($uid, $email)"
}
