/*
 * Holds a signed-in account's identity; anonymous users and unset profile fields are allowed.
 */
package org.welvitra.diary.core.data

import component.auth.SignInProvider

data class FirebaseUser (
    val anonymous: Boolean,
    val uid: String,
    val email: String?,
    val photoUrl: String?,
    val displayName: String?,
    val provider: SignInProvider?
)
