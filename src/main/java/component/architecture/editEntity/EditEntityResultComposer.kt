/*
 * Turns use-case results into changes on an entity edit screen's view state, covering load, save,
 * delete and media import. updateState matches each result by type and calls the state's chainable
 * methods, which mutate the given state instance. It then returns that same instance, and any
 * result it does not recognise goes to the base composer. Progress is shown when deletion or media
 * import starts and hidden when they finish.
 */
package component.architecture.editEntity

import business.useCase.MediaUseCase

import component.architecture.DeleteEntityStarted
import component.architecture.DeleteEntitySuccess
import component.architecture.LoadEntityNotFound
import component.architecture.LoadEntitySuccess
import component.architecture.SaveEntitySuccess
import component.architecture.UseCaseResult

import entity.Entity
import entity.support.EntityData
import entity.support.ui.UIEntity

import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.architecture.BaseResultComposer

/**
 * finishViewOnDoneEditing is passed to editDone, so each subclass chooses whether finishing an
 * edit also closes the view.
 */
abstract class EditEntityResultComposer<ENTITY : Entity, VIEW_STATE : EditEntityViewState<ENTITY>>(
    viewState: VIEW_STATE,
    val finishViewOnDoneEditing: Boolean = false,
) : BaseResultComposer<VIEW_STATE>(viewState) {
    override fun updateState(result: UseCaseResult, state: VIEW_STATE): VIEW_STATE {
        when (result) {
            is GotEntityData<*> -> {
                // Unchecked cast: the entity type argument is erased at runtime, so only the outer
                // type is verified here.
                val gotData = result as GotEntityData<ENTITY>
                state.gotData(gotData.ui, gotData.data, false)
            }
            is DeleteEntityStarted -> {
                state.deletionStarted()
                    .showProgress()
            }
            is DeleteEntitySuccess -> {
                state.notFoundOrDeletedFun()
                    .hideProgress()
                    .finishView()
            }
            is SaveEntitySuccess<*> -> {
                if (result.doneEditing) {
                    state.editDone(finishViewOnDoneEditing)
                } else {
                    // Passing true marks this as a plain save, so gotData does not flag the new UI
                    // as changed elsewhere.
                    state.gotData(result.ui as UIEntity<ENTITY>, result.data as EntityData<ENTITY>, true)
                }
            }
            is EntityUseCase.DoneEditing.Success -> {
                state.editDone(finishViewOnDoneEditing)
            }
            is LoadEntitySuccess<*> -> {
                state.gotData(result.ui as UIEntity<ENTITY>, result.data as EntityData<ENTITY>, false)
            }
            is LoadEntityNotFound -> {
                // Reads isNew from the state given to the constructor, not the incoming state; for
                // a new entity the not-found result leaves the state unchanged.
                if (!viewState.isNew) {
                    state.notFoundOrDeletedFun()
                        .finishView()
                }
            }
            is MediaUseCase.NewMedias.Started -> {
                state.showProgress()
            }
            is MediaUseCase.NewMedias.FileNotFound -> {
                state.showErrorNotification(DI.strings.error_file_not_found)
            }
            is MediaUseCase.NewMedias.Done -> {
                state.addFilesFromDragDrop(result.medias)
                val suggestions = result.timeAndPlaces
                if (suggestions.isNotEmpty()) state.suggestDateAndPlaceFromPhotos(suggestions)
                state.hideProgress()
            }
            is GotDroppedFiles -> state.addFilesFromDragDrop(result.files)
            else -> return super.updateState(result, state)
        }
        return state
    }
}
