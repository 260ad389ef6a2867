/*
 * Maps each journal section event to the use cases that handle it; LoadEvent yields one
 * GetJournalSection built from the organizer and the injected repositories.
 */
package org.welvitra.diary.core.presentation.screen.journalSection

import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.repositories

class JournalSectionEventComposer(
    val viewState: JournalSectionViewState,
    val injector: DirectDI
) : EventComposer<JournalSectionEvent> {
    /**
     * viewState.organizer is read each time an event arrives, not once at construction.
     */
    override fun toUseCase(event: JournalSectionEvent): List<UseCase> = when (event) {
        is LoadEvent -> listOf(OrganizerUseCase.GetJournalSection(viewState.organizer, injector.repositories))
    }
}
