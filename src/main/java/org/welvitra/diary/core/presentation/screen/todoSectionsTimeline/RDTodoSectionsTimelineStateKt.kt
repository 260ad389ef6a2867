/*
 * Converts the timeline view state into its render-data form. Each row goes through the core
 * converter, aliased as toCoreRD, and the nullable entities and error go through the shared toRD.
 */
package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import org.welvitra.diary.core.presentation.communication.renderData.toRD as toCoreRD
import presentation.communication.renderData.toRD

fun TodoSectionsTimelineViewState.toRD(): RDTodoSectionsTimelineState {
    return RDTodoSectionsTimelineState(
        items = items.map { it.toCoreRD() },
        withDecorators = withDecorators,
        notifyTodoSectionDone = notifyTodoSectionDone?.toRD(),
        notifyTodoSectionDismissed = notifyTodoSectionDismissed?.toRD()
    ).apply {
        // These RDState fields are not constructor parameters, so they are copied onto the new
        // object after it is built.
        renderContent = this@toRD.renderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        error = this@toRD.error?.toRD()
    }
}
