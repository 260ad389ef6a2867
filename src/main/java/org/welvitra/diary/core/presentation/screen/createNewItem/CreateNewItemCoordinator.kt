/*
 * Runs the create-new-item screen's background work. It starts event emission, then watches six
 * organizer databases and fires a parser reload once they have been quiet for three seconds. When
 * a reload finishes it re-fires the current planner text, so the text is parsed again with the
 * fresh parser. For planning configs it also loads the parser once at start.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import business.useCase.NLPUseCase
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import presentation.screen.createNewItem.CreateNewItemConfigs

class CreateNewItemCoordinator(
    val configs: CreateNewItemConfigs,
    val repositories: Repositories,
    viewState: CreateNewItemViewState,
    eventComposer: CreateNewItemEventComposer,
    resultComposer: CreateNewItemResultComposer
): BaseCoordinator<CreateNewItemViewState, CreateNewItemEvent, CreateNewItemEventComposer>(
    viewType = "CreateNewItem",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {
    init {
        startEventEmission()
        //watch for update of organizers to load parser
        EventBus.onDatabasesUpdatedFlow(
            ProjectModel,
            ActivityModel,
            AreaModel,
            LabelModel,
            PersonModel,
            PlaceModel
        )
            .debounce(3000)
            .onEach {
                // debounce(3000) collapses a burst of updates into one reload. For example, edits
                // at 0s, 1s and 2s give a single reload about 3s after the last one.
                fireEvent(ReloadParserEvent)
            }
            .launchIn(coordinatorScope)

        listenToResult {
            when (it) {
                is NLPUseCase.LoadNLPParser.Success -> {
                    // Only reloads started by ReloadParserEvent re-parse. The start-up load passes
                    // a null event and the archive flow passes ArchiveOrganizerEvent, so neither
                    // of them re-fires the text.
                    if (it.event is ReloadParserEvent && viewState.plannerLine != null) {
                        val plannerLine = viewState.plannerLine!!
                        // The unchanged line input is re-sent so its parse reflects the reloaded
                        // organizers.
                        fireEvent(
                            PlannerTextFieldUpdatedEvent(plannerLine.lineInput)
                        )
                    }
                }
                else -> {}
            }
        }

        if (configs is CreateNewItemConfigs.Planning) {
            // A null event marks this as the initial load, not a reload.
            processUseCase(
                NLPUseCase.LoadNLPParser(
                    forPlannerItem = configs.forCalendarSession,
                    repositories = repositories,
                    event = null
                )
            )
        }
    }
}
