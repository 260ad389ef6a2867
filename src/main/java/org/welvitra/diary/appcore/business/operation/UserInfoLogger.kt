/*
 * Consumer that logs each UserInfo it receives, used as a doOnSuccess callback. logLocalUserInfo
 * can also be called directly.
 */
package org.welvitra.diary.appcore.business.operation

import io.reactivex.functions.Consumer
import org.welvitra.diary.appcore.data.userInfo.UserInfo
import org.welvitra.diary.appcore.extensionFunction.loge

object UserInfoLogger: Consumer<UserInfo> {
    override fun accept(t: UserInfo) {
        logLocalUserInfo(t)
    }

    fun logLocalUserInfo(info: UserInfo) {
        loge { "Got local UserInfo $info" }
    }
}
