/*
 * Turns change notifications into LoadEvent firings for the quick access section, running on the
 * coordinator scope. Updates to the organizer item and to the embedding, note and file databases
 * are merged into one stream and debounced. Because debounce(300) comes before onStart, the
 * startup emission is not delayed. For example, three updates within 300 ms produce a single
 * LoadEvent.
 */
package org.welvitra.diary.core.presentation.screen.quickAccessSection

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class QuickAccessSectionCoordinator(
    viewState: QuickAccessSectionViewState,
    eventComposer: QuickAccessSectionEventComposer,
    resultComposer: QuickAccessSectionResultComposer
): BaseCoordinator<QuickAccessSectionViewState, QuickAccessSectionEvent, QuickAccessSectionEventComposer>(
    "QuickAccessSection", viewState, eventComposer, resultComposer
) {
    init {
        // This runs before the reload flow is launched, so event emission has started before
        // onStart fires the first LoadEvent.
        startEventEmission()
        // Reload on organizer or related database changes, and once on start
        merge(EventBus.onSingleItemUpdatedFlow(viewState.organizer), EventBus.onDatabasesUpdatedFlow(EmbeddingModel, NoteModel, JIFileModel))
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach { fireEvent(LoadEvent) }
            .launchIn(coordinatorScope)
    }
}
