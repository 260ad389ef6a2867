/*
 * Specialises the generic entity-edit coordinator for tasks by supplying the task model, data
 * builder, parser and saved notification. Event emission starts at construction. When the entity
 * first becomes ready, a task made from item info is saved at once and may get a default private
 * note. Two debounced update streams then run in coordinatorScope: one reloads the entity, the
 * other reloads subtask schedulers.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import component.architecture.EditEntityConfigs
import component.architecture.editEntity.EditEntityCoordinator
import entity.Task
import entity.entityData.TaskData
import entity.entityData.toData
import entity.support.ui.UIEntity
import entity.toItem
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.kodein.di.DirectDI
import presentation.communication.ViewControllerId
import presentation.support.InAppNotification
import serializable.TaskDataSerializable

/**
 * parseEntityData decodes a string with the TaskDataSerializable serializer, then converts it to
 * TaskData. The saved notification opens the timeline at the task's creation date.
 */
class EditTaskCoordinator(
        id: ViewControllerId,
        configs: EditEntityConfigs,
        preferences: Preferences,
        repositories: Repositories,
        injector: DirectDI,
        viewState: EditTaskViewState,
        eventComposer: EditTaskEventComposer,
        resultComposer: EditTaskResultComposer
) : EditEntityCoordinator<Task, EditTaskViewState, EditTaskEvent, EditTaskEventComposer>(
        id = id,
        configs = configs,
        model = TaskModel,
        repositories = repositories,
        preferences = preferences,
        injector = injector,
        viewType = "EditTask",
        viewState = viewState,
        eventComposer = eventComposer,
        resultComposer = resultComposer,
        newEntityData = { TaskData.fromNewItemInfo(it) },
        parseEntityData = { parse(TaskDataSerializable.serializer(), it).toTaskData() },
        getSavedNotification = {
            InAppNotification.snackBarViewOnTimeline(DI.strings.notify_saved_something(DI.strings.task), it.entity.metaData.dateCreated.toDateTimeDate())
        }
) {
    init {
        // Started here so events flow from construction, with no later call by the owner.
        startEventEmission()
    }

    // Base handling runs first. The subscriptions below live in coordinatorScope and stop when it
    // is cancelled.
    override fun onEntityReadyOnce(ui: UIEntity<Task>) {
        super.onEntityReadyOnce(ui)
        // Copied to a local val so each branch can smart-cast it; other config kinds do nothing.
        when (val configs = this.configs) {
            is EditEntityConfigs.New.WithItemInfo -> {
                // Persists the newly built entity at once, pairing its data with its id.
                fireEvent(InitialSaveEvent(ui.entity.toData(), ui.entityId))
                // create prepare private default note if needed
                if (configs.newItemInfo.text.isNotBlank()) {
                    // Skipped when the item text is empty or only whitespace.
                    processUseCase(EmbeddingUseCase.PrepareDefaultPrivateNote(ui.entity.toItem(), configs.newItemInfo, repositories))
                }
            }
            is EditEntityConfigs.New.WithData -> {
                // Data-based new configs fail here with a message-less exception.
                throw IllegalStateException()
            }
            else -> {}
        }
        // load note new create from embedding
        EventBus.onDatabasesUpdatedFlow(ScheduledItemModel, EmbeddingModel, NoteModel)
                .debounce(300)
                .onEach {
                    // Updates arriving within 300 ms of each other collapse into one reload;
                    // tryEmit does not suspend.
                    loadEntitySJ.tryEmit(Unit)
                }.launchIn(coordinatorScope)
        // load subtask scheduler
        merge(EventBus.onSingleItemUpdatedFlow(ui.entity.toItem()), EventBus.onDatabasesUpdatedFlow(SchedulerModel, EmbeddingModel))
                .debounce(500)
                .onStart { emit(Unit) }
                .onEach {
                    // onStart runs this once immediately; later updates trigger it only after 500
                    // ms pass with no newer update.
                    processUseCase(OrganizerUseCase.LoadSubtaskSchedulers(ui.entity.toItem(), repositories))
                }.launchIn(coordinatorScope)
    }
}
