/*
 * Coordinator for the all-tasks screen; it passes its name, view state and composers to the base
 * coordinator.
 */
package org.welvitra.diary.core.presentation.screen.allTasks

import org.welvitra.diary.core.component.architecture.BaseCoordinator

class AllTasksCoordinator(viewState: AllTasksViewState, eventComposer: AllTasksEventComposer, resultComposer: AllTasksResultComposer) :
    BaseCoordinator<AllTasksViewState, AllTasksEvent, AllTasksEventComposer>("AllTasks", viewState, eventComposer, resultComposer) {
    /**
     * This runs after the base constructor, so emission starts once the state and composers are
     * set.
     */
    init {
        startEventEmission()
    }
}
