package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.todo.TodoViewState
import org.welvitra.diary.core.extensionFunction.toInfo

fun TodoViewState.toRD(): RDTodoState {
    val todoActual = if (initialized) todo else null
    return RDTodoState(
        selectedDate = selectedDate?.toRD(),
        todoSectionsSizeChanged = todoSectionsSizeChanged,
        photos = photos.map { it.toRDUIPhoto() },
        photosUpdated = photosUpdated,
        renderContent = renderContent,
        finished = finished,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
        error = error?.toRD(),
        todoInfo = todoActual?.toInfo()?.toRD(),
        // Last day of the current section; only when the schedule has a specified section interval
        currentSectionEndDate = todoActual?.schedule?.sectionInterval.let { if (it != null && !it.isNoSpecify) it else null }?.let {
            // If the start is the 1st and plusInterval adds seven days, the result is the 8th
            // minus one day. That gives the 7th, so the end is inclusive. A null start gives null.
            todoActual?.getDateStart()?.plusInterval(it)?.plusDays(-1)?.toRD()
        }
    )
}
