/*
 * Stores a signed-in user's profile in the Firebase Realtime Database. A Completable first writes
 * the user's info under users/<uid>/userInfo, then records a uid-to-email entry under uidMappings
 * for non-anonymous users only.
 */
package org.welvitra.diary.business

import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import org.welvitra.diary.appcore.business.authentication.AuthenticationHelper
import org.welvitra.diary.appcore.business.authentication.FirebaseUser

class AuthenticationHelperImpl : AuthenticationHelper {
    override fun setupFirebaseUserData(user: FirebaseUser): Completable {
        // Both actions run only on subscription, and the mapping action starts only after the info
        // action has finished without throwing.
        return CompletableFromAction(SaveUserInfoAction(user))
                .andThen(if (user.anonymous) {
                    Completable.complete()
                } else {
                    CompletableFromAction(SaveUidMappingAction(user))
                })
    }

    private class SaveUserInfoAction(val user: FirebaseUser) : Action {
        override fun run() {
            val dataMap = hashMapOf<String, String>()
            // Null profile fields are left out of the map, and updateChildren leaves children that
            // are not in the map as they are.
            user.photoUrl?.let { dataMap.put("/photoUri", it) }
            user.displayName?.let { dataMap.put("/displayName", it) }
            user.email?.let {
                dataMap.put("/email", it)
            }

            dataMap.put("/uid", user.uid)
            FirebaseDatabase.getInstance().reference.child("users").child(user.uid)
                    .child("userInfo").updateChildren(dataMap)

        }

    }

    private class SaveUidMappingAction(val user: FirebaseUser) : Action {
        override fun run() {
            FirebaseDatabase.getInstance().reference
                    .child("uidMappings").updateChildren(mutableMapOf(user.uid to user.email!!))
        }

    }
}
