/*
 * Drives a whiteboard note screen by either loading an existing note or building and saving a new
 * one. It then loads the note's elements, view settings and templates, and keeps them refreshed.
 * Both paths meet at a DoOnce guard: the load-success listener and gotNewEntity each try to run
 * onEntityReadyOnce and listenToDataChanged, and only the first caller gets through. The follow-up
 * use cases read noteId and noteItem from viewState, so those must hold the note before the guard
 * fires. Failure while preparing a new note closes the view.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import business.useCase.MediaUseCase
import business.useCase.WhiteboardUseCase

import component.architecture.ToFinishView

import entity.Note
import entity.entityData.NoteData
import entity.support.EntityData
import entity.support.toItem
import entity.support.ui.UINote
import entity.support.ui.toUINote

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.getFactory
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.includeNestedOrganizersIfNeeded
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.user.OnNewEntityMarkScheduledItemAsEndedEvent
import org.kodein.di.DirectDI

import presentation.communication.ViewControllerId
import presentation.screen.user.DoOnce
import presentation.screen.whiteboard.WhiteboardConfigs

import serializable.toSerializable

class WhiteboardCoordinator(
    id: ViewControllerId,
    val whiteboardConfigs: WhiteboardConfigs,
    val repositories: Repositories,
    val preferences: Preferences,
    injector: DirectDI,
    viewState: WhiteboardViewState,
    eventComposer: WhiteboardEventComposer,
    resultComposer: WhiteboardResultComposer
) : BaseCoordinator<WhiteboardViewState, WhiteboardEvent, WhiteboardEventComposer>("Whiteboard", viewState, eventComposer, resultComposer) {

    val id: ViewControllerId = id
    /**
     * Keeps the ready step to at most one run, whichever of the two paths reaches it first.
     */
    private val doOnceEntityReady = DoOnce()

    init {

        startEventEmission()
        startLoading()

        // Every Load success arrives here, including reloads started by listenToDataChanged, but
        // only the first one passes the guard.
        listenToResult {
            when(it) {
                is EntityUseCase.Load.Success -> {
                    doOnceEntityReady.doOnce {
                        onEntityReadyOnce()
                        listenToDataChanged()
                    }
                }
            }
        }
    }

    private fun startLoading() {
        when (whiteboardConfigs) {
            is WhiteboardConfigs.View -> {
                processUseCase(
                    EntityUseCase.Load(
                        whiteboardConfigs.id.toItem(NoteModel),
                        repositories
                    )
                )
            }
            is WhiteboardConfigs.New -> {
                coordinatorScope.launch {
                    val data = try {
                        var newItemInfo = whiteboardConfigs.newItemInfo
                        // Without an explicit order, the note is placed 2.0 past the first note by
                        // order; for example, a first order of 5.0 gives 7.0, and no notes at all
                        // gives 2.0.
                        if (newItemInfo.order == null) {
                            newItemInfo = newItemInfo.copy(order = (repositories.notes.firstDeprecated(
                                OldQuerySpec.sortedByOrder()
                            )?.order ?: 0.0) + 2.0)
                        }
                        val newItemInfoFinal = newItemInfo.includeNestedOrganizersIfNeeded(repositories)
                        NoteData.withNewItemInfo(newItemInfoFinal, NoteType.Whiteboard)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        fireResult(ToFinishView)
                        return@launch
                    }
                    val note = NoteModel.getFactory().fromData(data, id.differentiator ?: "", repositories.shouldEncrypt) as Note
                    note.toUINote(repositories, true, note.organizers).also {
                        gotNewEntity(it, data)
                    }
                }
            }
        }
    }

    private fun gotNewEntity(
        ui: UINote,
        data: EntityData<Note>
    ) {
        // Set before the ready step runs, because the element, settings and data-change calls all
        // read noteId.
        viewState.noteId = ui.entity.id
        viewState.gotNote(ui)
        // The new note is stored (with its place on the timeline) before its elements are.
        processUseCase(EntityUseCase.SaveTimelineItem(data, null, NoteModel, ui.entity.id, repositories))

        // Swaps this controller's id for one keyed by the new note's id and stores View configs in
        // place of New, so later restores refer to the saved note.
        AppCoordinator.instance.updateViewControllerInfo(
            id,
            ViewControllerId("Whiteboard", ui.entity.id),
            mapOf(
                "configs" to WhiteboardConfigs.View(ui.entity.id).toSerializable().stringify()
            )
        )

        if (whiteboardConfigs is WhiteboardConfigs.New) {
            // Attached files go to the media use case only when there is at least one.
            whiteboardConfigs.newItemInfo.files.takeIf { it.isNotEmpty() }?.let {
                processUseCase(MediaUseCase.NewMedias(it, null, repositories, null))
            }
        }

        AppCoordinator.fireUserEvent(OnNewEntityMarkScheduledItemAsEndedEvent(data, null))

        // Runs the ready step here for new notes, since no Load success may arrive to trigger it.
        doOnceEntityReady.doOnce {
            onEntityReadyOnce()
            listenToDataChanged()
        }
    }

    private fun onEntityReadyOnce() {
        processUseCase(WhiteboardUseCase.LoadElements(viewState.noteId, repositories))
        processUseCase(WhiteboardUseCase.LoadViewSettings(viewState.noteId, repositories))
        processUseCase(WhiteboardUseCase.LoadWhiteboardTemplates(repositories))
    }

    private fun listenToDataChanged() {
        // The 300 ms debounce merges bursts of updates into one reload, and the reload is skipped
        // while the note is being deleted or once it is missing.
        EventBus.onItemsUpdatedFlow(listOf(viewState.noteItem))
            .debounce(300)
            .onEach {
                if (!viewState.onDeleting && !viewState.notFoundOrDeleted) {
                    processUseCase(EntityUseCase.Load(viewState.noteItem, repositories))
                }
            }
            .launchIn(coordinatorScope)

        // Embedding changes under this note reload only the elements, not the note itself.
        EventBus.onEmbeddingsChangedForParentFlow(viewState.noteId)
            .debounce(300)
            .onEach {
                processUseCase(WhiteboardUseCase.LoadElements(viewState.noteId, repositories))
            }
            .launchIn(coordinatorScope)
    }
}
