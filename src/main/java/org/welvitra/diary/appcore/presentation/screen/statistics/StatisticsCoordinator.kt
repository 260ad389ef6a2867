/*
 * Drives the statistics screen. It starts event emission, fires an initial query and keeps a
 * photos coordinator on the same date range as the statistics. The view state and both composers
 * are handed to the base coordinator, and the event composer turns each event into use cases. The
 * result composer folds what comes back into the view state. Beside that flow, this class listens
 * to photo database updates to trigger a file reload, and on next or previous moves it queries the
 * photos coordinator for the new interval. Destroying it also destroys the photos coordinator.
 */
package org.welvitra.diary.appcore.presentation.screen.statistics

import business.useCase.StatisticsRangeType
import com.badoo.reaktive.observable.observeOn
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.business.useCase.StatisticResult
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosCoordinator
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class StatisticsCoordinator(
    val photosCoordinator: PhotosCoordinator,
    initialRangeType: StatisticsRangeType,
    repositories: Repositories,
    viewState: StatisticsViewState,
    eventComposer: StatisticsEventComposer,
    resultComposer: StatisticsResultComposer
): BaseCoordinator<StatisticsViewState, StatisticsEvent, StatisticsEventComposer>(
    "Statistics", viewState, eventComposer, resultComposer
) {
    init {
        startEventEmission()
        // The first query uses the view state's current start with the range type given to the
        // constructor, not the view state's own type.
        fireEvent(QueryEvent(viewState.start, initialRangeType))

        // Updates are debounced by 200 ms, so a burst of photo writes leads to a single reload
        // result on the main scheduler.
        EventBus.onDatabaseUpdated(PhotoModel)
                .debounceMillisMain(200)
                .observeOn(DI.schedulers.main)
                .subscribeThreadLocal {
                    fireResult(ToReloadPhotoFiles)
                }

        listenToEvent {
            when (it) {
                is NextIntervalEvent -> {
                    val date = viewState.intervalNextStart()
                    // The end is derived from the range type for this start. The photo query
                    // therefore spans the same interval that the event composer requests
                    // statistics for.
                    photosCoordinator.query(QueryBuilder.dateCreatedInterval(date, viewState.rangeType.getDateEnd(date)))
                }
                is PreviousIntervalEvent -> {
                    val date = viewState.intervalPreviousStart()
                    photosCoordinator.query(QueryBuilder.dateCreatedInterval(date, viewState.rangeType.getDateEnd(date)))
                }
                else -> {}
            }
        }
    }

    override fun destroy() {
        // The photos coordinator is destroyed before the base teardown runs.
        photosCoordinator.destroy()
        super.destroy()
    }
}
