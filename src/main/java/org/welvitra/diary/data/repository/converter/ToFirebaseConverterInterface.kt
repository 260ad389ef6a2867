/*
 * Contract for preparing BaseModel items and UserInfo as copies shaped for Firebase.
 */
package org.welvitra.diary.data.repository.converter

import org.welvitra.diary.models.UserInfo
import org.welvitra.diary.screen.base.BaseModel

interface ToFirebaseConverterInterface {
    fun <T: BaseModel> convert(item: T): T
    fun userInfo(userInfo: UserInfo): UserInfo
}
