/*
 * Bridges app-wide EventBus notifications into the user event flow: once construction starts the
 * coordinated data stream, ScheduleRequest and PurchaseConfirmed messages are re-fired as the
 * matching user events, which the event composer then maps to use cases.
 */
package org.welvitra.diary.appcore.business.user

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.architecture.PurchaseConfirmed
import org.welvitra.diary.appcore.architecture.ScheduleRequest
import org.welvitra.diary.appcore.data.repository.Repositories

class UserCoordinator(
        repositories: Repositories,
        viewState: UserViewState,
        eventComposer: UserEventComposer,
        resultComposer: UserResultComposer
): BaseCoordinator<UserViewState, UserEvent, UserEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreamAndStartEventEmission()
        // Each bus subscription goes through disposeOnDestroy so it ends with the coordinator.
        disposeOnDestroy(EventBus.onEventOf(ScheduleRequest::class.java).subscribe { fireEvent(RequestScheduleEvent) })
        disposeOnDestroy(EventBus.onEventOf(PurchaseConfirmed::class.java).subscribe { fireEvent(PurchaseConfirmedEvent(it.boughtItem)) })
    }
}
