/*
 * Maps this screen's view events to use-case streams. The returned list is always empty, so no
 * view event starts a use case; the screen changes only through results the coordinator fires.
 */
package org.welvitra.diary.feature.detailItemPhotos

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.data.repository.Repositories

class DetailItemPhotosEventComposer(val viewState: DetailItemPhotosViewState, val repositories: Repositories): BaseEventComposer<DetailItemPhotosEvent>() {
    override fun toActionObservable(events: Observable<DetailItemPhotosEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf<Observable<out UseCase>>()
    }
}
