/*
 * Used as a doOnError side effect, it logs a failed user-info update together with the map that
 * was being written.
 */
package org.welvitra.diary.data.repository

import io.reactivex.functions.Consumer

import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.logException

class UpdateUserInfoErrorHandler(private val userInfo: UserInfoFB): Consumer<Throwable> {
    override fun accept(t: Throwable) {
       logError(t)
    }

    fun logError(e: Throwable) {
        // The lambda builds the map from userInfo when the log line is made; the exception itself
        // is logged next.
        loge { "FirebaseImpl updateUserInfo: error ${userInfo.toUpdateMap()}" }
            logException(e)
    }
}
