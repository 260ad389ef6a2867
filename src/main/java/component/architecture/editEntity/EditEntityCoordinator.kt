/*
 * Runs the shared edit-screen flow for one entity of a given model: depending on configs, it
 * builds a new entity from item info or serialized data, or loads an existing one through
 * EntityUseCase.Load. Results return through listenToResult, and the first ready entity runs
 * onEntityReadyOnce and starts a subscription that reloads the entity, debounced 300 ms, when it
 * or its mentioned entities change or when loadEntitySJ emits. Save successes can post an in-app
 * notification. Unless autoStartLoading is false, loading starts inside the base constructor;
 * entityId can be read only after the entity is ready.
 */
package component.architecture.editEntity

import business.useCase.MediaUseCase

import component.architecture.EditEntityConfigs
import component.architecture.SaveEntitySuccess
import component.architecture.ToFinishView

import entity.ContainMedia
import entity.Entity
import entity.toItem
import entity.mentionedEntities
import entity.support.EntityData
import entity.support.toItem
import entity.support.ui.UIEntity
import entity.support.ui.UIJIFile
import entity.support.ui.item
import entity.support.ui.toUI

import java.util.concurrent.CancellationException

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.factory
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.ResultComposer
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.editEntitySimple.EditEntitySimpleCoordinator
import org.welvitra.diary.core.presentation.screen.entry.EntryCoordinator
import org.welvitra.diary.core.presentation.screen.note.NoteCoordinator
import org.welvitra.diary.core.presentation.screen.user.OnNewEntityMarkScheduledItemAsEndedEvent
import org.welvitra.diary.core.presentation.screen.user.ShowInAppNotificationEvent
import org.kodein.di.DirectDI

import presentation.communication.ViewControllerId
import presentation.screen.editEntitySimple.EditEntitySimpleConfigs
import presentation.screen.entry.EntryConfigs
import presentation.screen.note.NoteConfigs
import presentation.screen.user.DoOnce
import presentation.support.InAppNotification

import serializable.toSerializable

/**
 * ENTITY is the edited type, and VIEW_STATE must expose onDeleting and notFoundOrDeleted, which
 * the reload listener checks.
 */
abstract class EditEntityCoordinator<
        ENTITY : Entity,
        VIEW_STATE : EditEntityViewState<ENTITY>,
        EVENT : Event, EVENT_COMPOSER : EventComposer<EVENT>
        >(
    val id: ViewControllerId,
    val configs: EditEntityConfigs,
    val model: EntityModel<ENTITY>,
    val repositories: Repositories,
    val preferences: Preferences,
    val injector: DirectDI,
    viewType: String, viewState: VIEW_STATE, eventComposer: EVENT_COMPOSER, resultComposer: ResultComposer,
    val newEntityData: suspend (NewItemInfo) -> EntityData<ENTITY>,
    open val parseEntityData: (String) -> EntityData<ENTITY>,
    enableSavedNotification: Boolean = true,
    getSavedNotification: ((UIEntity<ENTITY>) -> InAppNotification)? = null,
    val toUI: (suspend (ENTITY) -> UIEntity<ENTITY>?)? = null,
    autoStartLoading: Boolean = true
) : BaseCoordinator<VIEW_STATE, EVENT, EVENT_COMPOSER>(viewType, viewState, eventComposer, resultComposer) {
    /**
     * Set only by the base onEntityReadyOnce, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entityId: String
    /**
     * The new-entity path and the load-result path share this guard, so onEntityReadyOnce runs
     * once whichever path delivers the entity first.
     */
    var doOnceEntityReady = DoOnce()
    /**
     * No replay and a one-slot buffer that drops the oldest value, so tryEmit never suspends and
     * repeated reload requests collapse into one; emissions before listenToDataChanged subscribes
     * are lost.
     */
    val loadEntitySJ = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    init {
        // Pass false to defer loading to an explicit startLoading call after construction.
        if (autoStartLoading) startLoading()
        listenToResult { result ->
            if (result is SaveEntitySuccess<*> && result.doneEditing && enableSavedNotification) {
                // Without a custom builder, a plain saved message is shown.
                val notification = if (getSavedNotification == null) InAppNotification.simple(DI.strings.notify_saved)
                else {
                    val ui = result.ui as UIEntity<ENTITY>
                    getSavedNotification.invoke(ui)
                }
                AppCoordinator.fireUserEvent(ShowInAppNotificationEvent(notification))
            } else if (result is EntityUseCase.Load.Success) {
                // Every reload yields another Load.Success, so starting the subscription inside
                // doOnce keeps reloads from stacking extra listeners.
                doOnceEntityReady.doOnce {
                    val ui = result.ui as UIEntity<ENTITY>
                    onEntityReadyOnce(ui)
                    listenToDataChanged(ui)
                }
            }
        }
    }

    fun startLoading() {
        when (configs) {
            is EditEntityConfigs.New -> {
                // Runs in coordinatorScope, so it is cancelled with the coordinator.
                coordinatorScope.launch {
                    val data: EntityData<ENTITY> = when (configs) {
                        is EditEntityConfigs.New.WithItemInfo -> try {
                            newEntityData(configs.newItemInfo)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            // Any other failure finishes the view and skips creation entirely.
                            fireResult(ToFinishView)
                            return@launch
                        }
                        is EditEntityConfigs.New.WithData -> parseEntityData(configs.entityData)
                    }
                    val entity = model.factory.fromData(data, configs.id, repositories.shouldEncrypt) as ENTITY
                    // A custom toUI takes precedence; a null result ends the coroutine silently,
                    // so the entity never becomes ready.
                    val entityUi = (if (toUI != null) toUI.invoke(entity) else entity.toUI(repositories, true) as UIEntity<ENTITY>)
                        ?: return@launch
                    gotNewEntity(entityUi, data)
                    // process import files
                    if (configs is EditEntityConfigs.New.WithItemInfo) {
                        val info = configs.newItemInfo
                        val medias = info.files
                        // Imported files are attached only when the entity type can hold media.
                        if (medias.isNotEmpty() && entityUi.entity is ContainMedia) {
                            dropMedias(medias)
                        }
                    }
                    val scheduledDateItem = configs.scheduledDateItem
                    // Fired for every new entity, with a null item when configs carry none.
                    AppCoordinator.fireUserEvent(OnNewEntityMarkScheduledItemAsEndedEvent(data, scheduledDateItem?.toSerializable()))
                }
            }
            is EditEntityConfigs.Existing -> {
                // The result comes back through the listener in init, which then runs the ready
                // handling.
                processUseCase(EntityUseCase.Load(configs.id.toItem(model), repositories))
            }
        }
    }

    fun dropMedias(medias: List<DeviceFileInfo>) {
        processUseCase(MediaUseCase.NewMedias(medias, null, repositories, null))
    }

    fun droppedFiles(files: List<UIJIFile>) {
        // Forwarded as a result, so handling lives with whatever listens for GotDroppedFiles.
        fireResult(GotDroppedFiles(files))
    }

    /**
     * Overrides that skip super leave entityId unset.
     */
    open fun onEntityReadyOnce(ui: UIEntity<ENTITY>) {
        entityId = ui.entityId
    }

    private fun gotNewEntity(ui: UIEntity<ENTITY>, data: EntityData<ENTITY>) {
        fireResult(GotEntityData(ui, data))
        // Re-registers this screen under an id keyed by the new entity id and stores configs that
        // open it as existing, chosen by subclass type; e.g. a NoteCoordinator stores
        // NoteConfigs.View(entityId, false).
        AppCoordinator.getInstance().updateViewControllerInfo(id, ViewControllerId(viewType, ui.entityId), mutableMapOf(
                "configs" to when (this) {
                    is EntryCoordinator -> EntryConfigs.Existing(ui.entityId, false).toSerializable().stringify()
                    is NoteCoordinator -> NoteConfigs.View(ui.entityId, false).toSerializable().stringify()
                    is EditEntitySimpleCoordinator -> EditEntitySimpleConfigs.Existing(ui.item).toSerializable().stringify()
                    else -> EditEntityConfigs.Existing(ui.entityId, configs.parentEntityId).toSerializable().stringify()
                }
        ))

        doOnceEntityReady.doOnce {
            onEntityReadyOnce(ui)
        }
        // Called outside doOnce, so each call to gotNewEntity adds one more subscription.
        listenToDataChanged(ui)
    }

    private fun listenToDataChanged(ui: UIEntity<ENTITY>) {
        // Changes to any mentioned entity also trigger a reload, since the UI may display them.
        val items = listOf(ui.entity.toItem()) + ui.entity.mentionedEntities
        // A burst of updates within 300 ms, such as three saves 100 ms apart, yields one reload.
        merge(EventBus.onItemsUpdatedFlow(items), loadEntitySJ).debounce(300L).onEach {
            // No reload while a delete is in progress or after the entity was found missing, which
            // would otherwise load a removed entity.
            if (viewState.onDeleting) return@onEach
            if (viewState.notFoundOrDeleted) return@onEach
            // Reloads by the item captured when the subscription started.
            processUseCase(EntityUseCase.Load(ui.item, repositories))
        }.launchIn(coordinatorScope)
    }

    override fun destroy() {
        loge { "EditEntityCoordinator destroy: notify database changed for $model, testing haha" }
        // Listeners for this model are told the database changed before the coordinator's scope is
        // torn down.
        EventBus.notifyDatabaseChanged(model)
        super.destroy()
    }


}
