/*
 * Reloads journey card content whenever any entity database changes. On construction it starts
 * event emission, then subscribes to update signals for every entity model and fires LoadEvent for
 * each signal that gets through. The event composer turns each LoadEvent into a use case. The
 * subscription runs in coordinatorScope, so it ends when that scope is cancelled.
 */
package org.welvitra.diary.core.presentation.screen.journeyCardContent

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.getAll
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class JourneyCardContentCoordinator constructor(
    viewState: JourneyCardContentViewState,
    eventComposer: JourneyCardContentEventComposer,
    resultComposer: JourneyCardContentResultComposer
) : BaseCoordinator<JourneyCardContentViewState,JourneyCardContentEvent, JourneyCardContentEventComposer>(
    "JourneyCardContent",
    viewState,
    eventComposer,
    resultComposer,
    false
){
    init {
        startEventEmission()
        EventBus.onDatabasesUpdatedFlow(*EntityModel.getAll().toList().toTypedArray())
                .debounce(2000)
                .onStart {
                    // onStart comes after debounce, so this first emission is not delayed and
                    // fires one load at once; later bursts of updates yield one load after two
                    // quiet seconds.
                    emit(Unit)
                }
                .onEach { fireEvent(LoadEvent) }
                .launchIn(coordinatorScope)

    }
}
