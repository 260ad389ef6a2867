/*
 * Drives the statistics screen through BaseCoordinator under view type Statistics. Construction
 * starts event emission, queries the view state's current range and watches database updates for
 * every entity model.
 */
package org.welvitra.diary.core.presentation.screen.statistics

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.getAll
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

import serializable.toSerializable

class StatisticsCoordinator (
    viewState: StatisticsViewState,
    eventComposer: StatisticsEventComposer,
    resultComposer: StatisticsResultComposer,
): BaseCoordinator<StatisticsViewState, StatisticsEvent, StatisticsEventComposer>(
        viewType = "Statistics",
        viewState = viewState,
        eventComposer = eventComposer,
        resultComposer = resultComposer
){
    init {
        startEventEmission()
        fireEvent(QueryEvent(viewState.range.toSerializable()))
        // Debounce sends one UnderlyingDataChanged only after 400 ms without updates: updates at
        // 0, 100 and 300 ms give one result at 700 ms. The collection stops when coordinatorScope
        // is cancelled.
        EventBus.onDatabasesUpdatedFlow(*EntityModel.getAll().toList().toTypedArray())
            .debounce(400)
            .onEach { fireResult(UnderlyingDataChanged) }
            .launchIn(coordinatorScope)
    }
}
