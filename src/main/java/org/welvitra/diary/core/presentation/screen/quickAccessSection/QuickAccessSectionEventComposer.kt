/*
 * Maps quick access section events to the use cases the coordinator runs. It reads the organizer
 * from the shared view state and the repositories from the injector.
 */
package org.welvitra.diary.core.presentation.screen.quickAccessSection

import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

import utils.getRepositories

class QuickAccessSectionEventComposer(
    val viewState: QuickAccessSectionViewState,
    val injector: DirectDI
): EventComposer<QuickAccessSectionEvent> {

    /**
     * The when has no else branch, so any new QuickAccessSectionEvent subclass needs its own case
     * here or the code will not compile.
     */
    override fun toUseCase(event: QuickAccessSectionEvent): List<UseCase> {
        return when(event) {
            is LoadEvent -> listOf(
                OrganizerUseCase.GetQuickAccessSection(viewState.organizer, injector.getRepositories())
            )
        }
    }
}
