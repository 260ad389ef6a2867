/*
 * Ties the input dialog's view state, event composer and result composer together through
 * BaseCoordinator.
 */
package org.welvitra.diary.screen.inputDialog

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.Repositories

class InputDialogCoordinator(
        repositories: Repositories,
        viewState: InputDialogViewState,
        eventComposer: InputDialogEventComposer,
        resultComposer: InputDialogResultComposer
): BaseCoordinator<InputDialogViewState, InputDialogEvent, InputDialogEventComposer>(viewState, eventComposer, resultComposer) {
    /**
     * Runs the base class's stream setup inside init, so it happens once per instance, at
     * construction time.
     */
    init {
        coordinateDataStreamAndStartEventEmission()
    }
}
