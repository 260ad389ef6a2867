package org.welvitra.diary.core.presentation.screen.drawer

import entity.Organizer
import entity.UserInfo
import entity.support.ThemeMode
import entity.support.ui.UIJIFile
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.architecture.ViewState
import presentation.communication.ViewControllerId

/**
 * The drawer's user summary and the organizers of the model it shows. The embedded dashboard is
 * addressed by dashboardViewId.
 */
class DrawerViewState(
    val dashboardViewId: ViewControllerId,
    var showContentForModel: EntityModel<out Organizer>? = null,
    var items: List<Organizer> = emptyList(),
    var userInfo: UserInfo? = null,
    var avatarJIFile: UIJIFile? = null,
    var entriesCount: Long = 0,
    var themeMode: ThemeMode = ThemeMode.System,
    var isPremiumUser: Boolean = false,
    var systemNotificationDisabled: Boolean = false
) : ViewState() {

    /**
     * Clearing the model stops the next render from opening the same section again; the items
     * stay.
     */
    override fun reset() {
        super.reset()
        showContentForModel = null
    }

    fun show(model: EntityModel<out Organizer>, items: List<Organizer>): DrawerViewState {
        showContentForModel = model
        this.items = items
        renderContent()
        return this
    }

    fun gotUserInfo(userInfo: UserInfo?, avatarJIFile: UIJIFile?, entriesCount: Long, themeMode: ThemeMode, premium: Boolean): DrawerViewState {
        this.userInfo = userInfo
        this.avatarJIFile = avatarJIFile
        this.entriesCount = entriesCount
        this.themeMode = themeMode
        this.isPremiumUser = premium
        renderContent()
        return this
    }

    fun gotNotificationSetting(disabled: Boolean): DrawerViewState {
        systemNotificationDisabled = disabled
        renderContent()
        return this
    }
}
