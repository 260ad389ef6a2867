package org.welvitra.diary.core.component.sync

/**
 * Tells its listeners the signed-in Firebase user id whenever the sign-in state changes (null once
 * signed out).
 */
interface FirebaseAuthStateChangeDetector {
    fun addListener(onStateChanged: (authId: String?) -> Unit)
    fun removeListener(onStateChanged: (authId: String?) -> Unit)
}
