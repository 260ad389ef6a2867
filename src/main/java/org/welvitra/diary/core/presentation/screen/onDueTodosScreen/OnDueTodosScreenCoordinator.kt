package org.welvitra.diary.core.presentation.screen.onDueTodosScreen

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.screen.onDueTodos.OnDueTodosCoordinator

class OnDueTodosScreenCoordinator(
    val  onDueTodosCoordinator: OnDueTodosCoordinator,
    repositories: Repositories,
    viewState: OnDueTodosScreenViewState,
    eventComposer: OnDueTodosScreenEventComposer,
    resultComposer: OnDueTodosScreenResultComposer
) : BaseCoordinator<OnDueTodosScreenViewState, OnDueTodosScreenEvent, OnDueTodosScreenEventComposer>("OnDueTodosScreen", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()
    }

    override fun destroy() {
        // The child coordinator is torn down before the base class runs its own cleanup.
        onDueTodosCoordinator.destroy()
        super.destroy()
    }
}
