/*
 * Immutable drawer snapshot in RD types. DrawerViewState.toRD builds it and RDDrawerState.toMap
 * flattens it.
 */
package org.welvitra.diary.core.presentation.screen.drawer

import presentation.communication.renderData.RDEntity
import presentation.communication.renderData.RDEntityModel
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDThemeMode
import presentation.communication.renderData.RDUIJIFile
import presentation.communication.renderData.RDUserInfo
import presentation.communication.renderData.RDViewControllerId

/**
 * Base fields such as renderContent and finished are not constructor parameters, so equals,
 * hashCode and copy ignore them.
 */
data class RDDrawerState(
    val dashboardViewId: RDViewControllerId,
    val showContentForModel: RDEntityModel?,
    val items: List<RDEntity>,
    val userInfo: RDUserInfo?,
    val avatarJIFile: RDUIJIFile?,
    val entriesCount: Long,
    val themeMode: RDThemeMode,
    val isPremiumUser: Boolean,
    val systemNotificationDisabled: Boolean
) : RDState()
