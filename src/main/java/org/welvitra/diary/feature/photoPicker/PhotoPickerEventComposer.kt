/*
 * Maps picker UI events to actions. Finishing a selection and taking a photo both become
 * FireAddPhotosAction. A change in added photos becomes a delayed refresh result. A pick request
 * becomes StartPickingPhoto, which carries the permission helper. The four streams are returned
 * together as one list.
 */
package org.welvitra.diary.feature.photoPicker

import io.reactivex.Observable
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.screen.action.ItemsUpdated
import java.util.concurrent.TimeUnit

class PhotoPickerEventComposer(
        val viewState: PhotoPickerViewState,
        val permissionHelper: PermissionHelper
) : BaseEventComposer<PhotoPickerEvent>() {
    override fun toActionObservable(events: Observable<PhotoPickerEvent>): ArrayList<Observable<out Action>> {
        // viewState.selectedPhotos is read each time the event arrives, not when this stream is
        // built.
        val doneSelectingActions: Observable<Action> = events.ofType(DoneSelectingEvent::class.java).map {
            FireAddPhotosAction(viewState.selectedPhotos)
        }

        val takePhotoAction: Observable<Action> = events.ofType(TakePhotoSuccessEvent::class.java).map {
            FireAddPhotosAction(listOf(it.photo))
        }

        // Each AddedPhotosChange is re-emitted 500 ms later as a Refresh update. delay shifts
        // events without merging them, so three quick changes give three refreshes.
        val refresh:Observable<Action> = events.ofType(AddedPhotosChange::class.java).delay(500, TimeUnit.MILLISECONDS)
                .map { JustResult(AddedPhotosUpdated(ItemsUpdated.Refresh)) }

        val pickPhoto: Observable<Action> = events.ofType(PickPhotoRequestEvent::class.java).map{
            StartPickingPhoto(permissionHelper)
        }


        return arrayListOf(doneSelectingActions, takePhotoAction, refresh, pickPhoto)
    }
}
