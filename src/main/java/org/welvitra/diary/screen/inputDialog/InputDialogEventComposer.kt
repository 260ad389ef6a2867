/*
 * Turns input dialog events into use-case streams for the coordinator to run.
 */
package org.welvitra.diary.screen.inputDialog

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.data.repository.Repositories

class InputDialogEventComposer (
        val viewState: InputDialogViewState,
        val repositories: Repositories
): BaseEventComposer<InputDialogEvent>() {

    /**
     * Returns an empty list, so no event is mapped to any use case.
     */
    override fun toActionObservable(events: Observable<InputDialogEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf()
    }
}
