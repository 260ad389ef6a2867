/*
 * Converts the view state into RDOnDueTodosState. Sections use the core toRD, aliased as toCoreRD
 * to avoid clashing with the generic toRD. Notifications and error convert only when non-null.
 */
@file:JvmName("RDOnDueTodosStateKt")

package org.welvitra.diary.core.presentation.screen.onDueTodos

import org.welvitra.diary.core.presentation.communication.renderData.toRD as toCoreRD
import presentation.communication.renderData.toRD

fun OnDueTodosViewState.toRD(): RDOnDueTodosState {
    return RDOnDueTodosState(todoSections = todoSections.toCoreRD(),
            notifyTodoSectionDone = notifyTodoSectionDone?.toRD(),
            notifyTodoSectionDismissed = notifyTodoSectionDismissed?.toRD()).also { rd ->
        rd.renderContent = renderContent
        rd.finished = finished
        rd.progressIndicatorShown = progressIndicatorShown
        rd.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        rd.error = error?.toRD()
    }

}
