// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (firebase-auth is not served).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sign-in without a Firebase Auth server. Nobody is signed in until the code signs in with a Google
 * credential whose ID token names an account (see [AuthCredential]); anonymous sign-in, which only the
 * server can grant, fails. Nothing is kept across process restarts.
 */
class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(firebaseAuth: FirebaseAuth)
    }

    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    /** Accounts signed in since the process started, by uid. */
    private val users = HashMap<String, FirebaseUser>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val identity = credential.googleIdentity()
            ?: return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The credential holds no readable Google ID token"))
        val user = synchronized(users) { users.getOrPut(identity.subject) { FirebaseUser(this, identity) } }
        changeUser(user)
        return Tasks.forResult(AuthResult(user))
    }

    fun signInAnonymously(): Task<AuthResult> =
        Tasks.forException(FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "There is no Firebase Auth server to grant an anonymous account"))

    fun signOut() {
        changeUser(null)
    }

    /** [listener] is called at once with the current state, then on every sign-in and sign-out. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    internal fun hasUser(uid: String): Boolean = synchronized(users) { uid in users }

    private fun changeUser(user: FirebaseUser?) {
        currentUser = user
        for (listener in listeners) listener.onAuthStateChanged(this)
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
