/*
 * Relays Firebase sign-in changes to registered callbacks, passing the current user's uid, or null
 * after sign-out. The Firebase listener is attached once, at construction, and only if a user uid
 * is already stored; otherwise callbacks added later never fire.
 */
package app.ixbetro.ixbetro.android

import com.google.firebase.auth.FirebaseAuth
import org.welvitra.diary.core.component.getUserUID
import org.welvitra.diary.core.component.sync.FirebaseAuthStateChangeDetector
import org.welvitra.diary.core.component.DI

class FirebaseAuthStateChangeDetectorImpl : FirebaseAuthStateChangeDetector {

    private val listeners = mutableListOf<(authId: String?) -> Unit>()

    init {
        // Auth changes are only watched when a user id is already stored
        val authId: String? = DI.preferences.getUserUID()
        if (authId != null) {
            FirebaseAuth.getInstance().addAuthStateListener {
                // Iterates over a copy so that a callback may add or remove listeners during
                // dispatch.
                for (listener in listeners.toList()) {
                    listener.invoke(it.currentUser?.uid)
                }
            }
        }
    }
    override fun addListener(onStateChanged: (authId: String?) -> Unit) {
      listeners.add(onStateChanged)
    }
    override fun removeListener(onStateChanged: (authId: String?) -> Unit) {
      listeners.remove(onStateChanged)
    }
}
