/*
 * Carries the drawer screen's view state as a render-data record and builds it from
 * DrawerViewState. Nested values (the content model, items, user info and error) go through their
 * own toRD conversions, while counts and flags are copied unchanged.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerViewState

data class RDDrawerState(
    val showContentForModel: RDEntityModel?,
    val items: List<RDEntity>,
    val userInfo: RDUserInfo?,
    val entriesCount: Long,
    val darkMode: Boolean,
    val isPremiumUser: Boolean,
    val notifyFeedbackSent: Boolean,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)

/**
 * The nullable fields showContentForModel, userInfo and error stay null when the source value is
 * null. The items list keeps its order because map preserves it, and an empty list stays empty.
 */
fun DrawerViewState.toRD() = RDDrawerState(
    showContentForModel = showContentForModel?.toRD(),
    items = items.map { it.toRD() },
    userInfo = userInfo?.toRD(),
    entriesCount = entriesCount,
    darkMode = darkMode,
    isPremiumUser = isPremiumUser,
    notifyFeedbackSent = notifyFeedbackSent,
    renderContent = renderContent,
    finished = finished,
    progressIndicatorShown = progressIndicatorShown,
    progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
    error = error?.toRD()
)
