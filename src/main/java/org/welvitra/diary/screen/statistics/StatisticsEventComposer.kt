/*
 * Turns statistics-screen events into use cases. Each event class gets its own stream, filtered by
 * type, which maps each event to one use case, and all five streams are returned together. Next,
 * previous and range-type events take the current start or range type from the shared view state
 * at the moment they are mapped. A QueryEvent carries both values itself. Photo download events
 * become download use cases that prefer thumbnails.
 */
package org.welvitra.diary.screen.statistics

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.StatisticUseCase
import org.welvitra.diary.appcore.component.PhotosDownloader
import org.welvitra.diary.appcore.data.repository.Repositories

class StatisticsEventComposer(val viewState: StatisticsViewState,
                              val repositories: Repositories,
                              val photosDownloader: PhotosDownloader): BaseEventComposer<StatisticsEvent>() {

    /**
     * An event whose class none of the ofType filters below name yields no use case at all.
     */
    override fun toActionObservable(events: Observable<StatisticsEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(QueryEvent::class.java)
                        .map {
                            StatisticUseCase.GetStatisticForInterval(it.start, it.rangeType, repositories)
                        },

                events.ofType(NextIntervalEvent::class.java)
                        .map {
                            // The next start is computed from the view state when the event
                            // arrives, so two quick presses each step from whatever interval the
                            // view state holds at that moment.
                            val date = viewState.intervalNextStart()
                            StatisticUseCase.GetStatisticForInterval(date, viewState.rangeType, repositories)
                        },

                events.ofType(PreviousIntervalEvent::class.java)
                        .map {
                            val date = viewState.intervalPreviousStart()
                            StatisticUseCase.GetStatisticForInterval(date, viewState.rangeType, repositories)
                        },

                events.ofType(RequestPhotoDownloadEvent::class.java)
                        .map {
                            PhotoUseCase.RequestDownloadPreferThumbnail(null, it.photo,
                                    photosDownloader)
                        },

                events.ofType(SetIntervalTypeEvent::class.java)
                        .map {
                            // The new start comes from the view state, but the range type comes
                            // from the event. This lets the query use the new type before the view
                            // state has changed.
                            val date = viewState.getIntervalForNewIntervalType(it.type)
                            StatisticUseCase.GetStatisticForInterval(date, it.type, repositories)
                        }
        )
    }

}
