/*
 * Extension on any IdTokenStorage that returns its id token, or throws FirebaseAuthException with
 * "unknown" in place of a user id when none comes back.
 */
@file:JvmName("IdTokenStorageKt")

package org.welvitra.diary.core.component

import org.welvitra.diary.core.data.firebase.FirebaseAuthException

suspend fun IdTokenStorage.getFirebaseIdTokenNotNull(): String {
    return getStoredFirebaseIdTokenOrRefresh() ?: throw FirebaseAuthException("unknown", "getFirebaseIdTokenNotNull")
}
