/*
 * Coordinates the progress cards screen by passing its view state, action, event and result
 * composers, Realm and schedulers to BaseCoordinator. It keeps the progresses list coordinator as
 * a private field and, on construction, starts the base data stream and event emission.
 */
package org.welvitra.diary.screen.progressCards

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListCoordinator

class ProgressCardsCoordinator constructor(private val progressesListCoordinator: ProgressesListCoordinator,
                                           viewState: ProgressCardsViewState,
                                           actionComposer: ProgressCardsActionComposer,
                                           eventComposer: ProgressCardsEventComposer,
                                           resultComposer: ProgressCardsResultComposer,
                                           realm: Realm,
                                           schedulers: Schedulers)
    : BaseCoordinator<ProgressCardsViewState,
        ProgressCardsEvent,
        ProgressCardsActionComposer,
        ProgressCardsEventComposer>(viewState,
        actionComposer,
        eventComposer,
        resultComposer,
        realm,
        schedulers) {
    init {
        // Runs once per instance, so the stream is live as soon as construction ends.
        coordinateDataStreamAndStartEventEmission()
    }
}
