/*
 * Registers a just-signed-in Firebase user with the backend and copies the user's profile into
 * Preferences. Both entry points first resolve the user, then call the backend, then write
 * preferences on the main dispatcher. run also sets premium from the registration result and
 * stores any welcome entry, returning whether the account is new.
 */
package org.welvitra.diary.appcore.business.operation

import common.isMainThread
import common.mainDispatcher
import component.backend.Backend
import component.onboarding.WelcomeEntrySerializable
import entity.LoggingInUserInfo
import kotlinx.coroutines.withContext
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.welvitra.diary.core.component.setAnonymous
import org.welvitra.diary.core.component.setBackendWelcomeEntry
import org.welvitra.diary.core.component.setPremium
import org.welvitra.diary.core.component.setSignInProvider
import org.welvitra.diary.core.component.setUserEmail
import org.welvitra.diary.core.component.setUserName
import org.welvitra.diary.core.component.setUserPhotoUri
import org.welvitra.diary.core.component.setUserUID
import org.welvitra.diary.core.data.FirebaseUser
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class LoginUserWithBackend(
    val firebaseUser: FirebaseUser,
    val preferences: Preferences,
    val acceptChallenge: Boolean,
    val idToken: String,
    val auth: FirebaseAuth,
    val language: String
): Operation {
    /**
     * The backend link runs first, so preferences are written only if linkAnonymous returns
     * without throwing.
     */
    suspend fun linkAnonymous(backend: Backend) {
        val user = resolveUser()
        backend.linkAnonymous(user)
        withContext(mainDispatcher) {
            updatePreferenceOnCurrentThread(user)
        }
    }

    suspend fun run(): Boolean {
        loge {
            "SaveJustSignedInUserInfo run: $firebaseUser, onMain: ${isMainThread()}"
        }
        val user = resolveUser()
        // Anonymous users send only uid, challenge flag and language; other users need a non-null
        // email after resolveUser, and a missing display name is sent as an empty string.
        val info = if (user.anonymous) LoggingInUserInfo.Anonymous(
            user.uid,
            acceptChallenge,
            language
        ) else LoggingInUserInfo.WithEmail(
            user.uid,
            acceptChallenge,
            user.email!!,
            user.displayName ?: "",
            user.photoUrl,
            user.provider,
            language
        )

        val result = auth.registerWithServer(info, idToken)
        withContext(mainDispatcher) {
            updatePreferenceOnCurrentThread(user)
            // Premium is only ever set to true here, so an earlier premium flag stays when no
            // subscription is valid.
            if (result.subscriptionInfos.any { it.isValid() }) preferences.setPremium(true)
            // Written only when the backend returns a welcome entry; otherwise the stored value is
            // left as it was.
            result.welcomeEntry?.let { preferences.setBackendWelcomeEntry(WelcomeEntrySerializable("", it).stringify()) }
        }
        return result.isNew
    }

    private suspend fun resolveUser(): FirebaseUser {
        // The token lookup runs only for non-anonymous users without an email; if no returned user
        // matches the uid, email stays null.
        if (firebaseUser.anonymous || firebaseUser.email != null) {
            return firebaseUser
        } else {
            val data = auth.getUserData(idToken)
            val userData = data.users.firstOrNull { it.localId == firebaseUser.uid }
            return firebaseUser.copy(email = userData?.email)
        }
    }

    /**
     * Both callers run this inside withContext(mainDispatcher); the sign-in provider is stored
     * under the user's uid.
     */
    private fun updatePreferenceOnCurrentThread(user: FirebaseUser) {
        preferences.setUserUID(user.uid)
        preferences.setSignInProvider(user.uid, user.provider)
        preferences.setUserEmail(user.email)
        preferences.setUserPhotoUri(user.photoUrl)
        preferences.setUserName(user.displayName ?: "")
        preferences.setAnonymous(user.anonymous)
        loge {
            "SaveJustSignedInUserInfo updatePreference: ok, main: ${isMainThread()}"
        }
    }
}
