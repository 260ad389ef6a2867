/*
 * Records a just-signed-in user in two stages. run first writes the user's uid, email, photo, name
 * and anonymous flag into preferences on the main scheduler. It then moves to the ios scheduler
 * and has the Firebase helper store basic user information, plus a uid-to-email mapping for
 * non-anonymous users. The steps are chained with andThen, so each one starts only after the
 * previous one completes, and an error ends the chain.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.completable.observeOn
import com.badoo.reaktive.completable.subscribeOn
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.setAnonymous
import org.welvitra.diary.core.component.setUserEmail
import org.welvitra.diary.core.component.setUserName
import org.welvitra.diary.core.component.setUserPhotoUri
import org.welvitra.diary.core.component.setUserUID
import org.welvitra.diary.core.data.FirebaseUser
import org.welvitra.diary.core.data.firebase.FirebaseUserInfoHelper
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.isMainThread
import org.welvitra.diary.core.operation.Operation

class SaveJustSignedInUserInfo(
        val firebaseUser: FirebaseUser,
        val preferences: Preferences,
        val firebaseUserInfoHelper: FirebaseUserInfoHelper,
        val idToken: String,
        val connectWithGoogleCalendar: Boolean
): Operation {

    private fun setupFirebaseUserData(user: FirebaseUser): Completable {
        val c1 = firebaseUserInfoHelper.setBasicUserInformation(user, idToken, connectWithGoogleCalendar)
        // A non-anonymous user must have an email, or the !! throws while the chain is being
        // built. Anonymous users get an empty Completable, which completes at once.
        val c2 = if (!user.anonymous) firebaseUserInfoHelper.setUidEmailMapping(user.uid, user.email!!, idToken)
        else completableOfEmpty()
        return c1
                .andThen(c2)
                .doOnBeforeComplete {
                    loge { "SaveJustSignedInUserInfo setupFirebaseUserData: completed" }
                }
    }

    private fun updatePreference(): Completable = completableFromFunction {
        preferences.setUserUID(firebaseUser.uid)
        preferences.setUserEmail(firebaseUser.email)
        preferences.setUserPhotoUri(firebaseUser.photoUrl)
        // A null display name is stored as an empty string, while email and photo are passed
        // through unchanged.
        preferences.setUserName(firebaseUser.displayName ?: "")
        preferences.setAnonymous(firebaseUser.anonymous)
    }
            .subscribeOn(DI.schedulers.main)
            .doOnBeforeComplete {
                loge { "SaveJustSignedInUserInfo updatePreference: ok, main: ${isMainThread()}" }
            }

    fun run(): Completable {
        loge { "SaveJustSignedInUserInfo run: $firebaseUser, onMain: ${isMainThread()}" }
        // The preference writes run only on subscription. setupFirebaseUserData is called here,
        // while the chain is being built.
        return updatePreference()
                .observeOn(DI.schedulers.ios)
                .andThen(setupFirebaseUserData(firebaseUser))
                .doOnBeforeComplete {
                    loge { "SaveJustSignedInUserInfo run: done, main: ${isMainThread()}" }
                }
    }
}
