/*
 * Reads the first UserInfo record from the supplied Realm, and queries only when call() runs, such
 * as when a Single built from it is subscribed.
 */
package org.welvitra.diary.business.user

import io.realm.Realm
import org.welvitra.diary.models.UserInfo
import java.util.concurrent.Callable

internal class LocalUserInfoCallable(private val realm: Realm): Callable<UserInfo> {
    override fun call(): UserInfo {
        return queryLocalUserInfo()
    }

    private fun queryLocalUserInfo(): UserInfo {
        return realm.where(UserInfo::class.java).findFirst()
    }
}
