package org.welvitra.diary.core.component

import com.badoo.reaktive.completable.Completable

/**
 * Sets the password of the signed-in account (the account settings' SetPassword use case calls it;
 * the Firebase classes carry it as setPassword). Errors when no user is signed in.
 */
interface PasswordSetter {
    fun setPassword(password: String): Completable
}
