/*
 * Turns the export screen's events into photo-preparation use cases. Both event kinds map to the
 * same PrepareEntriesPhotosPreferOriginal use case: an explicit entry list is paired with a null
 * query, and a query is paired with null entries. Each use case gets the shared repositories,
 * photo storage and connectivity.
 */
package org.welvitra.diary.feature.exportPdf

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories

class ExportPDFEventComposer(val viewState: ExportPDFViewState,
                             val repositories: Repositories,
                             val photoStorage: PhotoStorage,
                             val connectivity: Connectivity) : BaseEventComposer<ExportPDFEvent>() {
    /**
     * Each list element is a separate stream filtered by event class, so an event of neither type
     * produces no use case.
     */
    override fun toActionObservable(events: Observable<ExportPDFEvent>): ArrayList<Observable<out UseCase>> =
            arrayListOf(
                    events.ofType(PreparePhotosEvent::class.java)
                            .map { PhotoUseCase.PrepareEntriesPhotosPreferOriginal(it.entries, null, repositories, photoStorage, connectivity) },
                    events.ofType(GetEntriesAndPreparePhotos::class.java)
                            .map { PhotoUseCase.PrepareEntriesPhotosPreferOriginal(null, it.querySpec, repositories, photoStorage, connectivity) }
            )
}
