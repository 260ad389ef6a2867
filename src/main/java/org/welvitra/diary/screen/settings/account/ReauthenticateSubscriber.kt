/*
 * Wraps Firebase reauthentication as an RxJava Completable source: subscribe builds a Google
 * credential from the id token and calls reauthenticate on the signed-in user.
 */
package org.welvitra.diary.screen.settings.account

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

import org.welvitra.diary.appcore.extensionFunction.loge

// Re-authenticates the current Firebase user with a Google id token.
class ReauthenticateSubscriber(private val idToken: String) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        FirebaseAuth.getInstance().let { auth ->
            val currentUser = auth.currentUser
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            // With no signed-in user, the emitter errors at once. Otherwise the task listener
            // completes it, or errors with the task's exception, falling back to
            // IllegalStateException.
            currentUser?.let { firebaseUser ->
                firebaseUser.reauthenticate(credential)?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        emitter.onComplete()
                        loge { "AccountSettingsViewController reauthenticate: User re-authenticated." }
                    } else {
                        emitter.onError(task.exception ?: IllegalStateException("Can't reauthenticate"))
                    }

                }
            } ?: run {
                emitter.onError(IllegalStateException("Can't reauthenticate"))
            }
        }
    }
}
