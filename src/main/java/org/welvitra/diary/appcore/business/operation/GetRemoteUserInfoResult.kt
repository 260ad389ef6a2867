package org.welvitra.diary.appcore.business.operation

import entity.UserInfo

/**
 * Private to this file, so only code here can create or match these results.
 */
private sealed class GetRemoteUserInfoResult {
    data class Success(val remoteUserInfo: UserInfo, val newUser: Boolean): GetRemoteUserInfoResult()
    object FailedToConnect: GetRemoteUserInfoResult()
    object NeedAuthentication: GetRemoteUserInfoResult()
    data class Error(val throwable: Throwable): GetRemoteUserInfoResult()
}
