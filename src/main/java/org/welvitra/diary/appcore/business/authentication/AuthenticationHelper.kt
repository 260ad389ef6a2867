package org.welvitra.diary.appcore.business.authentication

import io.reactivex.Completable

/**
 * Writes a just signed-in user's record to the remote database.
 */
interface AuthenticationHelper {
    fun setupFirebaseUserData(user: FirebaseUser): Completable
}
