package org.welvitra.diary.appcore.presentation.screen.drawer

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.entity.UserInfo

/**
 * The drawer: the detail items of the model whose section is open, the signed-in user's summary,
 * and a one-shot flag for a sent feedback.
 */
class DrawerViewState(
        var showContentForModel: EntityModel<out DetailItem>? = null,
        var items: List<DetailItem> = emptyList(),
        var userInfo: UserInfo? = null,
        var entriesCount: Long = 0,
        var darkMode: Boolean = false,
        var isPremiumUser: Boolean = false,
        var notifyFeedbackSent: Boolean = false
) : ViewState() {

    /**
     * Clearing the model stops the next render from opening the same section again; the items stay.
     */
    override fun reset() {
        super.reset()
        showContentForModel = null
        notifyFeedbackSent = false
    }

    fun show(model: EntityModel<out DetailItem>, items: List<DetailItem>): DrawerViewState {
        showContentForModel = model
        this.items = items
        renderContent()
        return this
    }

    fun gotUserInfo(userInfo: UserInfo?, entriesCount: Long, darkMode: Boolean, isPremiumUser: Boolean): DrawerViewState {
        this.userInfo = userInfo
        this.entriesCount = entriesCount
        this.darkMode = darkMode
        this.isPremiumUser = isPremiumUser
        renderContent()
        return this
    }

    fun feedbackSent(): DrawerViewState {
        notifyFeedbackSent = true
        renderContent()
        return this
    }
}
