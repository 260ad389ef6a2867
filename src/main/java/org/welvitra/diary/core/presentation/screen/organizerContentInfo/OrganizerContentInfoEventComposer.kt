/*
 * Turns each screen event into use cases: loading fetches the organizer's content info, and
 * editing sends the added, removed and affected items, both with the view state's organizer and
 * the injected repositories.
 */
package org.welvitra.diary.core.presentation.screen.organizerContentInfo

import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import serializable.toItems
import utils.getRepositories
import entity.Entity

class OrganizerContentInfoEventComposer(val viewState: OrganizerContentInfoViewState, val injector: DirectDI) : EventComposer<OrganizerContentInfoEvent> {
    override fun toUseCase(event: OrganizerContentInfoEvent): List<UseCase> {
        // Without an else branch, every event subtype needs its own case here for this to compile.
        return when (event) {
            is LoadEvent -> listOf(OrganizerUseCase.GetOrganizerContentInfo(viewState.organizer, injector.getRepositories()))
            is EditContentOrganizersEvent -> listOf(OrganizerUseCase.EditContentOrganizers(viewState.organizer, event.add.toItems(), event.remove.toItems(), event.affectedModels.map { it.toEntityModel<Entity>() }, injector.getRepositories()))
        }
    }
}
