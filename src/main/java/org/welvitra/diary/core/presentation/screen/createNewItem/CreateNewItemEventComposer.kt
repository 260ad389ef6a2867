/*
 * Maps each create-new-item event to the list of use cases to run. It reads the configs and the
 * current parser from the shared view state, and repositories from the injector. Reload and
 * archive events both rebuild the NLP parser from the forCalendarSessionNN config. Archiving first
 * edits the organizer's entity data inside one composite use case. Text input is parsed only once
 * a parser exists, and an empty list means nothing runs.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import business.useCase.NLPUseCase
import entity.support.ArchivableEntityData
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.CompositeUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import presentation.screen.createNewItem.forCalendarSessionNN
import utils.repositories

class CreateNewItemEventComposer(
    val viewState: CreateNewItemViewState,
    val injector: DirectDI
): EventComposer<CreateNewItemEvent> {
    /**
     * Each use case carries its event where the constructor accepts one, so result listeners can
     * tell which event caused a given result.
     */
    override fun toUseCase(event: CreateNewItemEvent): List<UseCase> = when (event) {
        is ReloadParserEvent -> listOf(
            NLPUseCase.LoadNLPParser(
                forPlannerItem = viewState.configs.forCalendarSessionNN,
                repositories = injector.repositories,
                event = event
            )
        )
        is ArchiveOrganizerEvent -> listOf(
            CompositeUseCase(
                EntityUseCase.EditUsingEntityData(
                    item = event.organizer.toItem(),
                    repositories = injector.repositories,
                    event = event
                ) {
                    (it as ArchivableEntityData).apply {
                        // The cast is a precondition: the organizer's entity data must be
                        // ArchivableEntityData, or the edit lambda throws.
                        archived = true
                    }
                },
                NLPUseCase.LoadNLPParser(
                    forPlannerItem = viewState.configs.forCalendarSessionNN,
                    repositories = injector.repositories,
                    event = event
                )
            )
        )
        is PlannerTextFieldUpdatedEvent -> {
            // Typing before the first parser loads yields no work. The text is re-parsed only
            // after a later ReloadParserEvent completes.
            val nlpParser = viewState.nlpParser ?: return emptyList()
            listOf(NLPUseCase.ParsePlannerInputLine(
                inputLine = event.textField,
                nlpParser
            ))
        }
        is LoadDescriptorSuggestionsEvent -> listOf(
            OrganizerUseCase.SuggestDescriptorsToAdd(
                event.withAreasAndJourneys.map { it.toItem() },
                injector.repositories
            )
        )
        is PlannerTextApplyRepeatEvent -> listOf(
            NLPUseCase.ApplyRepeat(
                event.textField,
                event.repeat.toRepeat(),
                event.trailing,
                injector.repositories
            )
        )
        // Events of older versions of this screen that nothing fires any more.
        else -> emptyList()
    }
}
