/*
 * Folds the stream of results into view states: scan starts from the injected view state and emits
 * it first, then emits whatever the reducer returns for each result, in order.
 */
package org.welvitra.diary.screen.photosSyncDetail

import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.ResultComposer
import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.business.usecase.PhotoUseCase

class PhotosSyncDetailResultComposer(private val viewState: PhotosSyncDetailViewState): ResultComposer {
    override fun getComposer(): ObservableTransformer<Result, out ViewState> {
        return ObservableTransformer<Result, PhotosSyncDetailViewState> {
            it.scan(viewState, StateReducer())
        }
    }

    class StateReducer: BiFunction<PhotosSyncDetailViewState, Result, PhotosSyncDetailViewState> {
        override fun apply(state: PhotosSyncDetailViewState, result: Result): PhotosSyncDetailViewState {
            // Runs for every result, including ones no branch matches; those get the reset state
            // back unchanged.
            state.reset()
            var s = state
            // Upload errors are matched before the general ErrorResult branch, so they reach
            // handleError; any other ErrorResult is thrown, which makes scan end the stream with
            // that error.
            when (result) {
                is ToRefreshData -> s = state.refreshData()
                is GotPhotos -> s = state.renderPhotos(result.waitForWifi, result.waitForDrive, result.failToSync)
                is ToOperateOnPhoto -> s = state.startOperateOnPhoto(result.photo)
                is PhotoUseCase.Upload.Error -> s = state.handleError(result.error) as PhotosSyncDetailViewState
                is ErrorResult -> throw (result.error)
            }
            return s
        }
    }
}
