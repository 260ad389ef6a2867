/*
 * Coordinator for the entries fragment that wraps a feature-level entries coordinator along with
 * this screen's own view state and composers. Its data stream starts as soon as it is constructed.
 * Tearing it down destroys the wrapped coordinator first and the base machinery second.
 */
package org.welvitra.diary.screen.detailItemEntriesFragment

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.feature.detailItemEntries.DetailItemEntriesCoordinator

class DetailItemEntriesFragmentCoordinator(val detailItemEntriesCoordinator: DetailItemEntriesCoordinator<out DetailItem>,
                                           viewState: DetailItemEntriesFragmentViewState,
                                           eventComposer: DetailItemEntriesFragmentEventComposer,
                                           resultComposer: DetailItemEntriesFragmentResultComposer)
    : BaseCoordinator<DetailItemEntriesFragmentViewState, DetailItemEntriesFragmentEvent, DetailItemEntriesFragmentEventComposer>
    (viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreamAndStartEventEmission()
    }

    override fun destroy() {
        // The inner coordinator goes first, so its streams stop before the base class disposes
        // this screen's own streams.
        detailItemEntriesCoordinator.destroy()
        super.destroy()
    }
}
