package org.welvitra.diary.core.presentation.screen.dateHabits

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIPlannerItem

/**
 * Null lists and a null filter stay null rather than becoming empty, and each item is converted
 * separately.
 */
fun DateHabitsViewState.toRD(): RDDateHabitsState {
    val rd = RDDateHabitsState(
        date = date.toRD(),
        loadAll = loadAll,
        scheduled = scheduled?.map { it.toRDUIPlannerItem() },
        notScheduled = notScheduled?.map { it.toRDUIPlannerItem() },
        scheduledHabitIds = scheduledHabitIds,
        initialScheduled = initialScheduled?.map { it.toRD() },
        filter = filter?.run { toRD() }
    )
    // These are set after construction, so a field left out here keeps its default in the render
    // data.
    rd.renderContent = toRenderContent
    rd.finished = finished
    rd.progressIndicatorShown = progressIndicatorShown
    rd.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    rd.showInAppNotification = showInAppNotification?.run { toRD() }
    return rd
}
