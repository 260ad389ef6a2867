/*
 * Contract for two user writes that each take an ID token: a uid-to-email mapping and basic user
 * data with a Google Calendar flag, each returned as a Completable.
 */
package org.welvitra.diary.core.data.firebase

import com.badoo.reaktive.completable.Completable
import org.welvitra.diary.core.data.FirebaseUser

interface FirebaseUserInfoHelper {
    fun setUidEmailMapping(uid: String, email: String, idToken: String): Completable
    fun setBasicUserInformation(firebaseUser: FirebaseUser, idToken: String, connectWithGoogleCalendar: Boolean): Completable
}
