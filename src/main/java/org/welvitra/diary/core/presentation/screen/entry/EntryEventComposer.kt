/*
 * Turns entry-screen events into lists of use cases, reading the shared EntryViewState to decide
 * whether a save is needed and whether to leave edit mode. A save can yield zero, one or two
 * results, and the guide event writes a preference itself and yields none.
 */
package org.welvitra.diary.core.presentation.screen.entry

import business.useCase.MediaUseCase
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.setGuideOrganizingDone
import org.kodein.di.DirectDI
import utils.getPreferences
import utils.getRepositories

class EntryEventComposer(val viewState: EntryViewState, val injector: DirectDI) : EventComposer<EntryEvent> {
    override fun toUseCase(event: EntryEvent): List<UseCase> = when (event) {
        is SaveEvent -> {
            val data = (event.data).toTimelineRecordData()

            // Saving is skipped when the converted data equals the persisted data and the entry is
            // not new. For example, an unchanged existing entry saved with toViewMode while
            // editing yields only JustResult(ToViewMode).
            listOfNotNull(
                if (data == viewState.persistedData && !viewState.isNew) null else EntityUseCase.Save(
                    data,
                    TimelineRecordModel,
                    viewState.entityId,
                    injector.getRepositories(),
                    event.toViewMode,
                    false
                ),
                if (event.toViewMode && viewState.onEditing) JustResult(ToViewMode) else null
            )
        }
        is ToEditModeEvent -> listOf(JustResult(ToEditMode))
        is MediasAddedEvent -> listOf(MediaUseCase.ExtractTimeAndPlaces(event.medias, injector.getRepositories()))
        is DeleteEntryEvent -> listOf(EntityUseCase.Delete(viewState.entryId.toItem(TimelineRecordModel), injector.getRepositories()))

        is GuideOrganizingDoneEvent -> {
            // This preference is written right away, while the event is being mapped, not by a
            // returned use case.
            injector.getPreferences().setGuideOrganizingDone(true)
            listOf()
        }
        // Events of older versions of this screen that nothing fires any more.
        else -> emptyList()
    }
}
