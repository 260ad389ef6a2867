/*
 * Coordinator of the all-people screen, passing its view state, composers, Realm and schedulers to
 * the base coordinator.
 */
package org.welvitra.diary.screen.allPeople

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator

class AllPeopleCoordinator(
	viewState: AllPeopleViewState,
	actionComposer: AllPeopleActionComposer,
	eventComposer: AllPeopleEventComposer,
	resultComposer: AllPeopleResultComposer,
	realm: Realm,
	schedulers: Schedulers
) : BaseCoordinator<AllPeopleViewState, AllPeopleEvent, AllPeopleActionComposer, AllPeopleEventComposer>(
	viewState, actionComposer, eventComposer, resultComposer, realm, schedulers

) {
	init {
		// Starts the stream once the base constructor has stored every argument.
		coordinateDataStreamAndStartEventEmission()
	}
}
