/*
 * Converts the sections timeline view state into render data. Items, the optional done and
 * dismissed notifications and the error each go through their own toRD mapping, and the flags are
 * copied unchanged.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineViewState

fun TodoSectionsTimelineViewState.toRD(): RDTodoSectionsTimelineState {
    // Item order is kept, so each render item lines up index for index with the view state's list.
    val rdItems = items.map { it.toRD() }
    // The optional fields stay null when the source has no value, instead of being replaced by an
    // empty object.
    val rdNotifyTodoSectionDone = notifyTodoSectionDone?.toRD()
    val rdNotifyTodoSectionDismissed = notifyTodoSectionDismissed?.toRD()
    val rdError = error?.toRD()

    return RDTodoSectionsTimelineState(
        items = rdItems,
        withDecorators = withDecorators,
        notifyTodoSectionDone = rdNotifyTodoSectionDone,
        notifyTodoSectionDismissed = rdNotifyTodoSectionDismissed,
        renderContent = renderContent,
        finished = finished,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
        error = rdError
    )
}
