/*
 * Builds the picker's result streams from its actions. Add-photo actions expand into add and stop
 * results, while start-picking actions first request storage permission and then map the outcome.
 */
package org.welvitra.diary.feature.photoPicker

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result

class PhotoPickerActionComposer(val viewState: PhotoPickerViewState): BaseActionComposer() {
    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        // Each ofType stream ignores other action types. flatMap lets one action emit several
        // results or wait on the permission prompt.
        return arrayListOf(actions.ofType(FireAddPhotosAction::class.java).flatMap(FireAddPhotosMapper),
                actions.ofType(StartPickingPhoto::class.java).flatMap(RequestStoragePermissionMapper).map(PermissionResultMapper))
    }
}
