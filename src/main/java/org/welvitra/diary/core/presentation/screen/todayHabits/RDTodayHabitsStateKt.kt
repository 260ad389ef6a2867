/*
 * Builds an RDTodayHabitsState from the view state by converting each record in both lists, then
 * copies the render flags and notification inside also, because those fields are not constructor
 * parameters.
 */
package org.welvitra.diary.core.presentation.screen.todayHabits

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIHabitRecord

fun TodayHabitsViewState.toRD() = RDTodayHabitsState(
        today = today.map { it.toRDUIHabitRecord()  },
        others = others.map { it.toRDUIHabitRecord()  }
).also {
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    it.showInAppNotification = showInAppNotification?.toRD()
}
