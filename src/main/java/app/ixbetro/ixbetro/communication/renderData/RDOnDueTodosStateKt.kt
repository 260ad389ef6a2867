package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState

// toRD extension
fun OnDueTodosViewState.toRD() = RDOnDueTodosState(
        todoSections.toRD(),
        notifyTodoSectionDone?.toRD(),
        notifyTodoSectionDismissed?.toRD(),
        renderContent,
        finished,
        progressIndicatorShown,
        progressIndicatorVisibilityChanged,
        error?.toRD()
)
