/*
 * Keeps the journal section loaded by firing LoadEvent on start and after tracker or template
 * database updates. The screen name, view state and composers go to BaseCoordinator, and the event
 * composer turns each event into use cases.
 */
package org.welvitra.diary.core.presentation.screen.journalSection

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class JournalSectionCoordinator(
    viewState: JournalSectionViewState,
    eventComposer: JournalSectionEventComposer,
    resultComposer: JournalSectionResultComposer
) : BaseCoordinator<JournalSectionViewState, JournalSectionEvent, JournalSectionEventComposer>(
    "JournalSection", viewState, eventComposer, resultComposer
) {
    init {
        startEventEmission()
        // Reload on start and whenever trackers or templates change
        EventBus.onDatabasesUpdatedFlow(TrackerModel, TemplateModel)
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach { fireEvent(LoadEvent) }
            .launchIn(coordinatorScope)
    }

}
