package org.welvitra.diary.core.presentation.screen.frontPage

import entity.support.ui.UIEmbedding
import org.welvitra.diary.core.component.architecture.ViewState
import presentation.communication.ViewControllerId
import value.BulletinItem

data class FrontPageViewState(
    val viewId: ViewControllerId,
    val timelineViewId: ViewControllerId,
    val dashboardViewId: ViewControllerId,
    var onPickingEntries: Boolean = false,
    var onPickingEntriesToggled: Boolean = true,
    var queryTodosSuccess: Boolean = false,
    var sortDateCreatedDescending: Boolean = true,
    var todoEmpty: Boolean = false,
    var bulletinItems: List<BulletinItem> = emptyList(),
    var panels: List<UIEmbedding.Panel>? = null
) : ViewState() {
    /**
     * Once true it is never cleared here, so every later bulletin update yields an empty list.
     */
    private var bulletinSessionLocked = false
    /**
     * Stays null until the first update whose list has a first item.
     */
    private var sessionBulletinKey: String? = null

    /**
     * Picking mode, sort order, bulletins and panels survive the reset.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        onPickingEntriesToggled = false
        queryTodosSuccess = false
        todoEmpty = false
    }

    fun stopPickingEntries(): FrontPageViewState = this.also {
        it.onPickingEntries = false
        it.onPickingEntriesToggled = true
    }

    fun notifyQueryTodosSuccess(): FrontPageViewState = this.also {
        it.queryTodosSuccess = true
    }

    fun updateSort(dateCreatedDescending: Boolean): FrontPageViewState = this.also {
        it.sortDateCreatedDescending = dateCreatedDescending
    }

    fun notifyTodoEmpty(): FrontPageViewState = this.also {
        it.todoEmpty = true
    }

    fun startPickingEntries(): FrontPageViewState = this.also {
        it.onPickingEntries = true
        it.onPickingEntriesToggled = true
    }

    /**
     * Only the first item is considered. For example, a call with [A, B] stores A's key and shows
     * A, and a later list starting with an item of the same key shows that item. A list starting
     * with a different item, or an empty list after a key is set, locks the session for good.
     */
    fun setBulletinItems(items: List<BulletinItem>): FrontPageViewState {
        val bulletin = items.firstOrNull()
        bulletinItems = when {
            bulletinSessionLocked -> emptyList()
            sessionBulletinKey == null -> {
                sessionBulletinKey = bulletin?.sessionKey()
                listOfNotNull(bulletin)
            }

            bulletin != null && bulletin.sessionKey() == sessionBulletinKey -> listOf(bulletin)
            else -> {
                bulletinSessionLocked = true
                emptyList()
            }
        }
        renderContent()
        return this
    }

    /**
     * The key is the kind plus the payload's string form, so matching depends on those toString
     * results.
     */
    private fun BulletinItem.sessionKey(): String = when (this) {
        is BulletinItem.View -> "view:$viewControllerInfo"
        is BulletinItem.Notification -> "notification:$notification"
    }

    fun gotPanels(panels: List<UIEmbedding.Panel>): FrontPageViewState = this.also {
        it.panels = panels
        renderContent()
    }
}
