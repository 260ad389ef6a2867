/*
 * Pairs remote user info with a flag marking a new user.
 */
package org.welvitra.diary.appcore.business.operation

import org.welvitra.diary.core.entity.UserInfo

data class RemoteUserInfoResult(val userInfo: UserInfo, val newUser: Boolean)
