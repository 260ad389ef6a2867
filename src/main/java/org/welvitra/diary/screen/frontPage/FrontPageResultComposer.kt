/*
 * Folds each result into FrontPageViewState by calling the matching mutator on the current state,
 * and passes any result not listed to BaseResultComposer.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result

class FrontPageResultComposer(viewState: FrontPageViewState): BaseResultComposer<FrontPageViewState>(viewState) {
    override fun updateState(result: Result, state: FrontPageViewState): FrontPageViewState {
        // The mutators change the passed state in place and return it, so chained calls land on
        // one object; ToNewEntryWithRecentPhotos stores the photos, sets
        // newEntryWithSelectedPhotos and also sets closeRecentPhotos.
        return when(result) {
            is ToNewEntryWithRecentPhotos -> state.newEntryWithRecentPhotos(result.photos).closeRecentPhotos()
            is ToShowRecentPhotos -> state.showRecentPhotos()
            is ToCloseRecentPhotos -> state.closeRecentPhotos()
            is AddDevicePhotoToPickedSuccess -> state.addedRecentPhotoToSelected()
            is SelectedPhotosEmpty -> state.recentPhotosSelectedEmpty()
            is StartMultipleChoiceMode -> state.startPickingEntries()
            is StopMultipleChoiceMode -> state.stopPickingEntries()
            is QueryTodosSuccess -> state.queryTodosSuccess()
            is TodosEmpty -> state.todoEmpty()
            else -> super.updateState(result, state)
        }
    }
}
