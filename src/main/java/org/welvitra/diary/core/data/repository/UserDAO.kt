/*
 * Declares user-info storage: suspend reads and writes against a local store and a remote one,
 * plus one blocking local read.
 */
package org.welvitra.diary.core.data.repository

import entity.UserInfo

interface UserDAO {
    suspend fun saveUserInfoToLocal(userInfo: UserInfo)
    fun getLocalUserInfoBlocking(): UserInfo?
    suspend fun getLocalUserInfo(): UserInfo
    suspend fun getLocalUserInfoMaybe(): UserInfo?
    suspend fun saveUserInfoToRemote(userInfo: UserInfo)
    suspend fun getRemoteUserInfo(): UserInfo?
}
