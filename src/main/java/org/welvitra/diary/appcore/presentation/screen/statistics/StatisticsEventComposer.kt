/*
 * Turns each statistics event into the use cases to run, usually a single statistics fetch for one
 * interval. A query uses the start and type carried by the event. Next and previous moves derive
 * their start from the view state with its current range type. A range-type change asks the view
 * state for a start suited to the new type.
 */
package org.welvitra.diary.appcore.presentation.screen.statistics

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase.RequestDownloadPreferThumbnail
import org.welvitra.diary.appcore.business.useCase.StatisticUseCase.GetStatisticForInterval
import org.welvitra.diary.core.component.PhotosDownloader
import org.welvitra.diary.core.data.Repositories

class StatisticsEventComposer(
        val viewState: StatisticsViewState,
        val repositories: Repositories,
        val photosDownloader: PhotosDownloader
) : EventComposer<StatisticsEvent> {

    override fun toUseCase(event: StatisticsEvent): List<UseCase> {
        // There is no else branch because the event class is sealed, so adding an event type
        // requires a new case here.
        return when (event) {
            is QueryEvent -> listOf(GetStatisticForInterval(event.start, event.rangeType, repositories))
            is NextIntervalEvent -> {
                val date = viewState.intervalNextStart()
                listOf(GetStatisticForInterval(date, viewState.rangeType, repositories))
            }
            is PreviousIntervalEvent -> {
                val date = viewState.intervalPreviousStart()
                listOf(GetStatisticForInterval(date, viewState.rangeType, repositories))
            }
            is RequestPhotoDownloadEvent -> listOf(RequestDownloadPreferThumbnail(null, event.photo, photosDownloader, repositories))
            is SetIntervalTypeEvent -> {
                // The fetch takes the event's new type, not viewState.rangeType.
                val date = viewState.getIntervalForNewIntervalType(event.type)
                listOf(GetStatisticForInterval(date, event.type, repositories))
            }
        }
    }
}
