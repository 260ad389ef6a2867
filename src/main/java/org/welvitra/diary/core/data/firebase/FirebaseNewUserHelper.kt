package org.welvitra.diary.core.data.firebase

import com.badoo.reaktive.completable.Completable
import org.welvitra.diary.core.data.FirebaseUser

/**
 * Writes a newly signed-in user's records: the uid-to-email mapping and the user info.
 */
interface FirebaseNewUserHelper {
    fun setUidEmailMapping(uid: String, email: String): Completable
    fun setUserInfo(firebaseUser: FirebaseUser): Completable
}
