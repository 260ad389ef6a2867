/*
 * When a Completable is subscribed, starts a password change for the currently signed-in Firebase
 * Auth user and leaves the result to SetPasswordCompleteListener.
 */
package org.welvitra.diary.data.repository

import com.google.firebase.auth.FirebaseAuth

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class SetPasswordOnSubscribe(private val password: String): CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val user = FirebaseAuth.getInstance().currentUser
        // The safe-call chain gives null only when no user is signed in, so the error below fires
        // only then. Otherwise the listener settles the emitter later.
        if (user?.updatePassword(password)?.addOnCompleteListener(SetPasswordCompleteListener(emitter)) == null) {
            emitter.onError(IllegalStateException("setPassword: user null"))
        }
    }
}
