/*
 * Fires a LoadEvent once at start and again whenever the date scheduler, scheduled date item or
 * planning item databases change. It answers LoadMoreEvent by requesting twice the current
 * finished limit. The event composer turns each LoadEvent into a use case. lastQueryLimit stops
 * the same doubled limit from being requested twice in a row.
 */
package org.welvitra.diary.core.presentation.screen.allPlanningItems

import com.badoo.reaktive.observable.startWithValue

import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.PlanningItemModel
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

import serializable.toSerializable

class AllPlanningItemsCoordinator(
        viewState: AllPlanningItemsViewState,
        eventComposer: AllPlanningItemsEventComposer,
        resultComposer: AllPlanningItemsResultComposer) :
        BaseCoordinator<AllPlanningItemsViewState, AllPlanningItemsEvent, AllPlanningItemsEventComposer>("AllPlanningItems", viewState, eventComposer, resultComposer) {

    /**
     * Holds the last limit requested through LoadMoreEvent. It starts at 30, so with a finished
     * limit of 15 the first doubling gives 30 and is skipped.
     */
    private var lastQueryLimit = 30L

    private fun query(limit: Long) {
        fireEvent(LoadEvent(viewState.container?.toSerializable(), limit))
    }

    init {

        startEventEmission()
        disposeOnDestroy(
                EventBus.onDatabasesUpdated(DateSchedulerModel, ScheduledDateItemModel, PlanningItemModel)
                        .debounceMillisMain(300)
                        .startWithValue(Any())
                        .subscribeThreadLocal {
                            // Reloads with the current finished limit rather than lastQueryLimit,
                            // so a refresh keeps the number of finished items already shown.
                            query(viewState.finishedLimit)
                        }
        )

        listenToEvent {
            when (it) {
                LoadMoreEvent -> {
                    // For example, a finished limit of 30 gives 60. A second LoadMoreEvent before
                    // the view state changes gives 60 again and is dropped.
                    val limit = viewState.finishedLimit * 2
                    if (limit != lastQueryLimit && viewState.finishedHasMore) {
                        lastQueryLimit = limit
                        query(lastQueryLimit)
                    }
                }
                else -> {}
            }
        }
    }

}
