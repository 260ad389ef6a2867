/*
 * Turns popup dialog events into use cases: an AddInboxItemEvent becomes one InboxUseCase.AddItem
 * built from the converted item and the repositories taken from the injector.
 */
package org.welvitra.diary.core.presentation.screen.popupDialog

import business.useCase.InboxUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class PopupDialogEventComposer(
    val viewState: PopupDialogViewState,
    val injector: DirectDI
) : EventComposer<PopupDialogEvent> {

    override fun toUseCase(event: PopupDialogEvent): List<UseCase> {
        // There is no else branch because PopupDialogEvent is sealed, so a new subclass will not
        // compile until it is handled here.
        return when (event) {
            is AddInboxItemEvent -> {
                val item = event.data.toInboxItemToAdd()
                return listOf(InboxUseCase.AddItem(item, injector.getRepositories()))
            }
        }
    }
}
