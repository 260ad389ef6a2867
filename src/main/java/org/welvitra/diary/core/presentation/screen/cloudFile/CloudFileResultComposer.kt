/*
 * Maps file-info loading results onto the cloud-file view state. A start records the URL and sets
 * the loading flag, a success stores the name and length, and an error clears loading and raises a
 * notification. Any other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.cloudFile

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.JIFileUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import presentation.support.InAppNotification

class CloudFileResultComposer(viewState: CloudFileViewState): BaseResultComposer<CloudFileViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: CloudFileViewState): CloudFileViewState {
        // A success is applied only when its URL matches the current fileUrl (see gotFileInfo), so
        // a reply for an older URL leaves the state untouched.
        return when (result) {
            is JIFileUseCase.LoadFileInfoFromUrl.Started -> state.loadFileInfoStarted(result.url)
            is JIFileUseCase.LoadFileInfoFromUrl.Success -> state.gotFileInfo(result.url, result.name, result.fileLength)
            is JIFileUseCase.LoadFileInfoFromUrl.Error -> {
                // Loading stops and a notification is raised; fileUrl keeps its value. A null error
                // message falls back to fixed text.
                state.loadingFileInfo = false
                state.renderContent()
                state.showInAppNotification(InAppNotification.error(result.error.message?: "unknown error"))
                // The same state object is returned, changed in place, as in the other branches.
                state
            }
            else -> super.updateState(result, state)
        }
    }
}
