/*
 * Coordinates the note widget config screen. It starts the base event stream and forwards the key
 * of each SearchEvent to the embedded entities list coordinator.
 */
package org.welvitra.diary.screen.widgets.note.config

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListCoordinator

class NoteWidgetConfigCoordinator constructor(
        val entitiesListCoordinator: EntitiesListCoordinator<Note>,
        repositories: Repositories,
        viewState: NoteWidgetConfigViewState,
        eventComposer: NoteWidgetConfigEventComposer,
        resultComposer: NoteWidgetConfigResultComposer
) : BaseCoordinator<NoteWidgetConfigViewState, NoteWidgetConfigEvent, NoteWidgetConfigEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        // Starts the base event flow before the search subscription is made; that subscription is
        // disposed when the coordinator is destroyed.
        coordinateDataStreamAndStartEventEmission()
        observeForEvent(SearchEvent::class.java)
                .subscribe { entitiesListCoordinator.search(it.key) }
                .disposeOnDestroy()
    }

    override fun destroy() {
        // The embedded list coordinator is torn down first, then the base coordinator.
        entitiesListCoordinator.destroy()
        super.destroy()
    }
}
