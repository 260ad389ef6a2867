/*
 * Splits the picker's event stream by subtype and maps each kind to its action: select, deselect
 * and clear become ready results, while loading becomes the GetRecentPhotos use case. A
 * RecentPhotosPickerEvent of any other subtype matches none of the four streams and yields no
 * action.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer

class RecentPhotosPickerEventComposer: BaseEventComposer<RecentPhotosPickerEvent>() {
    override fun toActionObservable(events: Observable<RecentPhotosPickerEvent>): ArrayList<Observable<out Action>> {
        return arrayListOf(
                events.ofType(SelectPhoto::class.java).map(SelectPhotoToResult),
                events.ofType(DeselectPhoto::class.java).map(DeselectPhotoToResult),
                events.ofType(ClearAll::class.java).map(ClearAllToResult),
                events.ofType(LoadRecentPhotos::class.java).map(LoadRecentPhotosToUseCase)
        )
    }
}
