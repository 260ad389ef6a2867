/*
 * Writes a signed-in user's basic details to the Realtime Database. Each method returns a Reaktive
 * Completable whose block runs only when it is subscribed.
 */
package app.ixbetro.ixbetro.component

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.google.firebase.database.FirebaseDatabase
import org.welvitra.diary.core.data.FirebaseUser
import org.welvitra.diary.core.data.firebase.FirebaseNewUserHelper

class FirebaseNewUserHelperImpl : FirebaseNewUserHelper {

    override fun setUidEmailMapping(uid: String, email: String): Completable {
        return completableFromFunction {
            // Stores the email under the uid key in uidMappings and leaves the other mappings in
            // place.
            FirebaseDatabase.getInstance().reference.child("uidMappings").updateChildren(mapOf(uid to email))

        }
    }


    override fun setUserInfo(firebaseUser: FirebaseUser): Completable {
        return completableFromFunction {

            val userInfoRef = FirebaseDatabase.getInstance().reference
                    .child("users")
                    .child(firebaseUser.uid)
                    .child("userInfo")
            // Keys start with '/' and are paths under userInfo. Null fields are left out, so
            // updateChildren keeps whatever value is already stored for them.
            val map: MutableMap<String, String> = mutableMapOf()
            firebaseUser.photoUrl?.let {
                map["/photoUri"] = it
            }
            firebaseUser.displayName?.let {
                map["/displayName"] = it
            }
            firebaseUser.email?.let {
                map["/email"] = it
            }
            map["/uid"] = firebaseUser.uid

            userInfoRef.updateChildren(map as Map<String, Any>)
        }
    }
}
