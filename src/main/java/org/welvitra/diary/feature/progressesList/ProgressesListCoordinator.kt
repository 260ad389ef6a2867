/*
 * Wires the progresses list screen together. It hands its view state, the action, event and result
 * composers, the Realm instance and the schedulers to the base coordinator, then starts the
 * coordinated streams as soon as it is built.
 */
package org.welvitra.diary.feature.progressesList

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator

class ProgressesListCoordinator(viewState: ProgressesListViewState,
                                actionComposer: ProgressesListActionComposer,
                                eventComposer: ProgressesListEventComposer,
                                resultComposer: ProgressesListResultComposer,
                                realm: Realm, schedulers: Schedulers)
    : BaseCoordinator<ProgressesListViewState, ProgressesListEvent, ProgressesListActionComposer, ProgressesListEventComposer>(
    viewState, actionComposer, eventComposer, resultComposer, realm, schedulers
) {

    init {

        // This runs after the base constructor has received every collaborator, so coordination
        // starts only once the whole object is constructed.
        coordinateDataStreamAndStartEventEmission()
    }
}
