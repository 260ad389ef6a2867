/*
 * Hands the popup dialog's view state, event composer and result composer to BaseCoordinator under
 * the name "PopupDialog", then starts event emission on construction.
 */
package org.welvitra.diary.core.presentation.screen.popupDialog

import org.welvitra.diary.core.component.architecture.BaseCoordinator

class PopupDialogCoordinator(
    viewState: PopupDialogViewState,
    eventComposer: PopupDialogEventComposer,
    resultComposer: PopupDialogResultComposer
    ) : BaseCoordinator<
        PopupDialogViewState,
        PopupDialogEvent,
        PopupDialogEventComposer
        >("PopupDialog", viewState, eventComposer, resultComposer) {

    init {
        // This runs after the base constructor, so the base already holds its collaborators.
        startEventEmission()
    }
}
