/*
 * Coordinates the edit-completion-action screen: it hands the view state, event composer and
 * result composer to the shared base, and it starts loading as soon as it is created.
 */
package org.welvitra.diary.core.presentation.screen.editCompletionAction

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class EditCompletionActionCoordinator(
    viewState: EditCompletionActionViewState,
    eventComposer: EditCompletionActionEventComposer,
    resultComposer: EditCompletionActionResultComposer
) : BaseCoordinator<EditCompletionActionViewState, EditCompletionActionEvent,
        EditCompletionActionEventComposer>
    (
    viewType = "EditCompletionAction",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {
    /**
     * Building the coordinator is enough to start the load. Emission starts first, so the base is
     * already emitting when the load event is fired.
     */
    init {

        startEventEmission()
        fireEvent(LoadEvent(viewState.data.toSerializable()))
    }
}
