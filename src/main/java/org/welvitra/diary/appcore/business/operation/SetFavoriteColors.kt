/*
 * Writes a new list of favorite colors into the user info, then saves it locally, remotely and in
 * preferences, in that order.
 */
package org.welvitra.diary.appcore.business.operation

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.setFavoriteColors
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.operation.Operation

class SetFavoriteColors(val colors: List<Color>, val userDAO: UserDAO, val preferences: Preferences): Operation {
    suspend fun run() {
        // If there is no remote user info, the method returns before local storage, the remote
        // copy or preferences are touched, so nothing changes.
        val remoteInfo = userDAO.getRemoteUserInfo() ?: return
        val info = remoteInfo.copy(
                favoriteColors = colors
        )
        userDAO.saveUserInfoToLocal(info)
        userDAO.saveUserInfoToRemote(info)
        preferences.setFavoriteColors(colors)
    }
}
