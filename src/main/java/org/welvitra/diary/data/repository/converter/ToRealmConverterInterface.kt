/*
 * Contract for linking Firebase-loaded items and user info to objects in a given Realm.
 */
package org.welvitra.diary.data.repository.converter

import io.realm.Realm
import org.welvitra.diary.models.UserInfo
import org.welvitra.diary.screen.base.BaseModel

interface ToRealmConverterInterface {
    fun <T : BaseModel> toRealm(firebaseItem: T, realm: Realm): T
    fun userInfo(userInfo: UserInfo, realm: Realm): UserInfo
}
