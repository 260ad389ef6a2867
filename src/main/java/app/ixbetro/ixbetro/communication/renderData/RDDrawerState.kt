package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerViewState

/**
 * Converts the drawer state for rendering. Null model, user info and error stay null, and items
 * keep their order and count.
 */
fun DrawerViewState.toRD() = RDDrawerState(
    showContentForModel = showContentForModel?.let { toRD(it) },
    items = items.map { toRD(it) },
    userInfo = userInfo?.let { toRD(it) },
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
