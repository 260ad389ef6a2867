package org.welvitra.diary.appcore.presentation.screen.drawer

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.UserInfo

/**
 * The user summary the drawer shows, read in one go: the user, the number of normal entries, and
 * the dark-mode and premium flags.
 */
data class ToUpdateInfo(
        val userInfo: UserInfo,
        val entriesCount: Long,
        val darkMode: Boolean,
        val isPremiumUser: Boolean
) : Result(), UseCaseResult
