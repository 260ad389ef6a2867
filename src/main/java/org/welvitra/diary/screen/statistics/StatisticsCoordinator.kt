/*
 * Sets up the statistics screen. On construction it starts the event-to-result pipeline and fires
 * a query for the view state's start date with the given range type. It also fires a
 * ToReloadPhotoFiles result when the database reports changes to photo records.
 */
package org.welvitra.diary.screen.statistics

import business.useCase.StatisticsRangeType
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.extensionFunction.debounceMillis

class StatisticsCoordinator(initialRangeType: StatisticsRangeType, repositories: Repositories,
                            viewState: StatisticsViewState,
                            eventComposer: StatisticsEventComposer,
                            resultComposer: StatisticsResultComposer)
    : BaseCoordinator<StatisticsViewState, StatisticsEvent, StatisticsEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreamAndStartEventEmission()

        fireEvent(QueryEvent(viewState.start, initialRangeType))

        // Photo update notifications pass through debounceMillis(200) and switch to the main
        // scheduler before the reload result is fired.
        EventBus.onDatabaseUpdated(PhotoModel)
                .debounceMillis(200)
                .observeOn(DI.schedulers.main)
                .subscribe {
                    fireResult(ToReloadPhotoFiles)
                }
                .disposeOnDestroy()
    }

}
