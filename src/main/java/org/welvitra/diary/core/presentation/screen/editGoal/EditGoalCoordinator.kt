/*
 * Drives the goal edit screen. The base coordinator is set up with the goal model, and it builds
 * new goal data from new-item info, parses existing data from a serialized string and maps
 * entities to UI goals. Once the entity is first ready, it may prepare a default private note. It
 * then keeps two debounced subscriptions in the coordinator scope: one reloads the entity when
 * scheduled items, embeddings or notes change. The other reloads subtask schedulers at start and
 * whenever this goal, schedulers or embeddings change. Event emission starts at construction.
 */
package org.welvitra.diary.core.presentation.screen.editGoal

import component.architecture.EditEntityConfigs
import component.architecture.editEntity.EditEntityCoordinator
import entity.toItem
import entity.Goal
import entity.support.ui.UIEntity
import entity.entityData.GoalData
import entity.support.ui.toUIGoal
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DirectDI
import presentation.communication.ViewControllerId
import serializable.GoalDataSerializable

class EditGoalCoordinator(id: ViewControllerId, injector: DirectDI, repositories: Repositories, viewState: EditGoalViewState, eventComposer: EditGoalEventComposer, resultComposer: EditGoalResultComposer) : EditEntityCoordinator<Goal, EditGoalViewState, EditGoalEvent, EditGoalEventComposer>(
    id = id,
    configs = viewState.configs,
    model = GoalModel,
    repositories = repositories,
    preferences = repositories.preferences,
    injector = injector,
    viewType = "EditGoal",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer,
    newEntityData = { newItemInfo ->
        GoalData.fromNewItemInfo(newItemInfo)
    },
    parseEntityData = { dataString ->
        GoalDataSerializable.serializer().parse(dataString).toGoalData()
    },
    false,
    null,
    toUI = { it.toUIGoal(repositories, true) }
) {


    // Calls the base implementation before adding this screen's own setup.
    override fun onEntityReadyOnce(ui: UIEntity<Goal>) {
        super.onEntityReadyOnce(ui)
        when (val configs = configs) {
            is EditEntityConfigs.New.WithData -> {
                throw IllegalStateException()
            }
            is EditEntityConfigs.New.WithItemInfo -> {
                // A default private note is prepared only when the new item came with text that is
                // not blank; empty or whitespace-only text skips it.
                if (configs.newItemInfo.text.isNotBlank()) {
                    processUseCase(EmbeddingUseCase.PrepareDefaultPrivateNote(ui.entity.toItem(), configs.newItemInfo, repositories))
                }
            }
            else -> {}
        }
        // Bursts of updates closer than 300 ms apart collapse into a single reload request.
        EventBus.onDatabasesUpdatedFlow(ScheduledItemModel, EmbeddingModel, NoteModel)
            .debounce(300)
            .onEach {
                loadEntitySJ.tryEmit(Unit)
            }.launchIn(coordinatorScope)

        merge(
            EventBus.onSingleItemUpdatedFlow(ui.entity.toItem()),
            EventBus.onDatabasesUpdatedFlow(SchedulerModel, EmbeddingModel)
        ).debounce(500)
            .onStart {
                // Because onStart sits after debounce, this value reaches onEach at once, so
                // schedulers load immediately instead of waiting for a first update plus 500 ms.
                emit(Unit)
            }
            .onEach {
                processUseCase(OrganizerUseCase.LoadSubtaskSchedulers(ui.entity.toItem(), repositories))
            }.launchIn(coordinatorScope)
    }
    init {
        // Emission starts as soon as the coordinator is built, after the superclass constructor
        // has run.
        startEventEmission()
    }
}
