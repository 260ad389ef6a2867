package org.welvitra.diary.appcore.business.operation

import entity.UserInfo

/**
 * Internal to the module: SyncUserInfo creates and matches these results.
 */
internal sealed class GetRemoteUserInfoResult {
    data class Success(val remoteUserInfo: UserInfo, val newUser: Boolean): GetRemoteUserInfoResult()
    object FailedToConnect: GetRemoteUserInfoResult()
    object NeedAuthentication: GetRemoteUserInfoResult()
    data class Error(val throwable: Throwable): GetRemoteUserInfoResult()
}
