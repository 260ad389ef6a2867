/*
 * Turns use-case results into new file manager view states. A folder load that has started, a
 * folder load that succeeded and an organizer load that succeeded each map to one state method,
 * and every other result goes to the base composer's handling.
 */
package org.welvitra.diary.core.presentation.screen.fileManager

import business.useCase.FolderUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class FileManagerResultComposer(viewState: FileManagerViewState): BaseResultComposer<FileManagerViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: FileManagerViewState): FileManagerViewState {
        // Both folder-load branches pass the search text and limit from the result into the state.
        return when (result) {
            is FolderUseCase.LoadForFileManagerView.Started -> state.loadingStarted(result.config, result.textSearch, result.limit)
            is FolderUseCase.LoadForFileManagerView.Success -> state.gotData(result.content, result.uiView, result.view, result.textSearch, result.limit, result.hasMore)
            is OrganizerUseCase.LoadFileManagerOrganizers.Success -> state.gotOrganizers(result.areas, result.journeys)
            else -> super.updateState(result, state)
        }
    }
}
