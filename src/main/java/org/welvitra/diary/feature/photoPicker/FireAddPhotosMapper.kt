/*
 * Maps each FireAddPhotosAction into two results emitted in this order: a request to add the
 * photos, then a signal to stop picking recent photos.
 */
package org.welvitra.diary.feature.photoPicker

import io.reactivex.Observable
import io.reactivex.functions.Function
import org.welvitra.diary.base.architecture.Result

internal object FireAddPhotosMapper: Function<FireAddPhotosAction, Observable<Result>>  {
    override fun apply(it: FireAddPhotosAction): Observable<Result> {
        return it.mapToAddPhotos()
    }

    private fun FireAddPhotosAction.mapToAddPhotos(): Observable<Result> {
       // The photos are copied into a new ArrayList, so the request holds its own list.
       return Observable.just(ToFireAddPhotosRequest(ArrayList(photos)),
               ToStopPickingRecentPhoto())
   }

}
