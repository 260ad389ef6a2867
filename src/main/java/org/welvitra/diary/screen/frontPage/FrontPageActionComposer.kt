/*
 * Turns front-page actions into results, with one stream per action type. Each mapper changes the
 * PickedPhotosHolder carried by its action as a side effect. Adding and clearing give a single
 * success result, and removing also reports whether the holder became empty. Starting a new entry
 * hands off the picked photos and empties the holder.
 */
package org.welvitra.diary.screen.frontPage

import io.reactivex.Observable
import io.reactivex.functions.Function
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.EmptyResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.appcore.entity.support.all

class FrontPageActionComposer: BaseActionComposer() {
    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {

        // ofType splits the single action stream by class, so an action of any other class yields
        // no result here.
        return arrayListOf(
                actions.ofType(AddDevicePhotoToPicked::class.java).map(AddDevicePhotoToPickedMapper),
                actions.ofType(RemoveDevicePhotoFromPicked::class.java).flatMap(RemoveDevicePhotoFromPickedMapper),
                actions.ofType(ClearAllPickedDevicePhotos::class.java).map(ClearAllPickedDevicePhotosMapper),
                actions.ofType(NewEntryWithRecentPhotos::class.java).map(NewEntryWithRecentPhotosMapper)
        )
    }

    object AddDevicePhotoToPickedMapper : Function<AddDevicePhotoToPicked, Result> {
        override fun apply(it: AddDevicePhotoToPicked): AddDevicePhotoToPickedSuccess {
            it.holder.add(it.photo)
            return AddDevicePhotoToPickedSuccess()
        }
    }

    /**
     * Returns a stream rather than a single Result so that one removal can emit two results, which
     * is why it is used with flatMap.
     */
    object RemoveDevicePhotoFromPickedMapper : Function<RemoveDevicePhotoFromPicked, Observable<Result>> {
        override fun apply(it: RemoveDevicePhotoFromPicked): Observable<Result> {
            it.holder.remove(it.photo)
            val observable = Observable.just(RemoveDevicePhotoFromPickedSuccess() as Result)
            // startWith puts its item first. Removing the last photo emits SelectedPhotosEmpty,
            // then RemoveDevicePhotoFromPickedSuccess; otherwise EmptyResult comes first.
            if (it.holder.isEmpty()) {
                return observable.startWith(SelectedPhotosEmpty())
            }
            return observable.startWith(EmptyResult)
        }
    }

    object ClearAllPickedDevicePhotosMapper : Function<ClearAllPickedDevicePhotos, Result> {
        override fun apply(it: ClearAllPickedDevicePhotos): ClearAllDevicePhotoFromPickedSuccess {
            it.holder.clearAll()
            return ClearAllDevicePhotoFromPickedSuccess()
        }
    }

    object NewEntryWithRecentPhotosMapper : Function<NewEntryWithRecentPhotos, Result> {
        override fun apply(it: NewEntryWithRecentPhotos): Result {
            // toMutableList makes a new list before clearAll runs, so the photos passed on survive
            // the holder being emptied.
            val list = it.holder.getAll().toMutableList()
            it.holder.clearAll()
            return ToNewEntryWithRecentPhotos(ArrayList(list))
        }
    }

}
