package org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator
import org.welvitra.diary.core.data.Repositories

class OnDueTodosScreenCoordinator(val onDueTodosCoordinator: OnDueTodosCoordinator,
                                  repositories: Repositories,
                                  viewState: OnDueTodosScreenViewState,
                                  eventComposer: OnDueTodosScreenEventComposer,
                                  resultComposer: OnDueTodosScreenResultComposer):
        BaseCoordinator<OnDueTodosScreenViewState, OnDueTodosScreenEvent, OnDueTodosScreenEventComposer>
        ("OnDueTodosScreen", viewState, eventComposer, resultComposer) {

    /**
     * No events are listened to here; this screen only starts emission.
     */
    init {
        startEventEmission()
    }

    override fun destroy() {
        // The owned feature coordinator is torn down with the screen, before the base destroy.
        onDueTodosCoordinator.destroy()
        super.destroy()
    }
}
