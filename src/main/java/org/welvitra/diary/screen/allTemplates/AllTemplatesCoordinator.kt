/*
 * Coordinator for the all-templates screen, which hands view state, the event and result
 * composers, a Realm and schedulers to BaseCoordinator, along with a fresh UseCaseActionComposer
 * for actions.
 */
package org.welvitra.diary.screen.allTemplates

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.UseCaseActionComposer

class AllTemplatesCoordinator(viewState: AllTemplatesViewState,
                              eventComposer: AllTemplatesEventComposer,
                              resultComposer: AllTemplatesResultComposer, realm: Realm,
                              schedulers: Schedulers)
    : BaseCoordinator<AllTemplatesViewState, AllTemplatesEvent, UseCaseActionComposer, AllTemplatesEventComposer>(
        viewState, UseCaseActionComposer(), eventComposer, resultComposer, realm,
        schedulers) {
    init {
        // Runs after the superclass constructor has stored every dependency, so the streams it
        // starts can use them.
        coordinateDataStreamAndStartEventEmission()
    }
}
