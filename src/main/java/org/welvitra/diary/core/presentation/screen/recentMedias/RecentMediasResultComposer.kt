/*
 * Turns use-case results into updates of the recent-medias view state by matching on the result
 * type. Each handled branch calls a mutation on the viewState held by the base class and returns
 * what that call returns, without using the state parameter. Any result not matched here goes to
 * the base class's updateState.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

import component.architecture.UseCaseResult

import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class RecentMediasResultComposer(viewState: RecentMediasViewState): BaseResultComposer<RecentMediasViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: RecentMediasViewState): RecentMediasViewState {
        return when (result) {
            is EnvironmentUseCase.GetRecentMedias.Started -> {
                // also runs showProgress on the object that started() returns and still yields
                // that object as the new state; the ended() branch below does the same with
                // hideProgress.
                viewState.started().also {
                    it.showProgress()
                }
            }
            is EnvironmentUseCase.GetRecentMedias.Ended -> {
                viewState.ended().also {
                    it.hideProgress()
                }
            }
            is EnvironmentUseCase.GetRecentMedias.FromCache -> {
                viewState.gotCachedRecentMedias(result.media)
            }
            is EnvironmentUseCase.GetRecentMedias.Success -> {
                viewState.run { gotRecentMedias(result.media, result.limit) }
            }
            is ToAddPhotoToSelected -> {
                viewState.selectMedia(result.devicePhotoId)
            }
            is ToRemovePhotoFromSelected -> {
                viewState.deselectMedia(result.devicePhotoId)
            }
            is ToClearAll -> {
                viewState.clearAll()
            }
            is UserUseCase.CheckStoragePermission.Success -> {
                viewState.hasStoragePermission(result.hasPermission)
            }
            else -> {
                super.updateState(result, state)
            }
        }
    }
}
