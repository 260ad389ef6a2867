/*
 * Hands the drawer's view state and its event and result composers to BaseCoordinator, and starts
 * the data stream and event emission at construction.
 */
package org.welvitra.diary.screen.drawer

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.Repositories

class DrawerCoordinator(repositories: Repositories,
						viewState: DrawerViewState,
						eventComposer: DrawerEventComposer,
						resultComposer: DrawerResultComposer)
	: BaseCoordinator<DrawerViewState, DrawerEvent, DrawerEventComposer>(viewState, eventComposer, resultComposer) {

	init {
		coordinateDataStreamAndStartEventEmission()
	}
}
