/*
 * Maps each trash bin event to a one-element list holding a trash use case. The item id is passed
 * where the event carries one, and repositories are looked up from the injector.
 */
package org.welvitra.diary.core.presentation.screen.trashBin

import org.welvitra.diary.core.business.useCase.TrashUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

import utils.getRepositories

class TrashBinEventComposer(
    val viewState: TrashBinViewState,
    val injector: DirectDI
) : EventComposer<TrashBinEvent> {

    /**
     * The expression-bodied when has no else branch, so it relies on TrashBinEvent being sealed: a
     * new subclass fails to compile until it gets a case here. Repositories are fetched again for
     * every event.
     */
    override fun toUseCase(event: TrashBinEvent): List<UseCase> = when (event) {
        is LoadTrashItemsEvent -> listOf(TrashUseCase.ListTrashItems(getRepositories(injector)))
        is RestoreTrashItemEvent -> listOf(TrashUseCase.Restore(event.trashItemId, getRepositories(injector)))
        is PermanentDeleteTrashItemEvent -> listOf(TrashUseCase.PermanentDeleteTrashItem(event.trashItemId, getRepositories(injector)))
        is EmptyTrashEvent -> listOf(TrashUseCase.EmptyTrash(getRepositories(injector)))
    }
}
