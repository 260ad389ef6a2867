/*
 * Ties the templates list screen to a nested templates list coordinator. It registers under the
 * name "TemplatesListScreen" and starts event emission as soon as it is built. It forwards each
 * SearchEvent key to the nested coordinator's search. On teardown it destroys the nested
 * coordinator before running the base teardown.
 */
package org.welvitra.diary.appcore.presentation.screen.templatesListScreen

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator
import org.welvitra.diary.core.data.Repositories

class TemplatesListScreenCoordinator(
        val templatesListCoordinator: TemplatesListCoordinator,
                                     repositories: Repositories,
                                     viewState: TemplatesListScreenViewState,
                                     eventComposer: TemplatesListScreenEventComposer,
                                     resultComposer: TemplatesListScreenResultComposer
): BaseCoordinator<TemplatesListScreenViewState, TemplatesListScreenEvent, TemplatesListScreenEventComposer>("TemplatesListScreen",viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()
        // SearchEvent is the only event handled here, and its key is passed to search unchanged.
        listenToEvent { event ->
            when(event) {
                is SearchEvent -> templatesListCoordinator.search(event.key)
            }
        }
    }

    override fun destroy() {
        // The nested coordinator is not torn down by the base class, so it is destroyed here
        // first.
        templatesListCoordinator.destroy()
        super.destroy()
    }


}
