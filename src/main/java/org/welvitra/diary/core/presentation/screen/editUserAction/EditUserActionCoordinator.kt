/*
 * Builds this screen's coordinator from its view state and two composers, then starts event
 * emission and fires a load event for the initial data.
 */
package org.welvitra.diary.core.presentation.screen.editUserAction

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class EditUserActionCoordinator(
    viewState: EditUserActionViewState,
    eventComposer: EditUserActionEventComposer,
    resultComposer: EditUserActionResultComposer
) : BaseCoordinator<EditUserActionViewState, EditUserActionEvent, EditUserActionEventComposer>("EditUserAction", viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()
        // The data goes out in serializable form; the event composer turns it back with
        // toUserAction.
        fireEvent(LoadEvent(viewState.data.toSerializable()))
    }
}
