/*
 * Turns each note screen event into the list of use cases to run. Mode switches are wrapped in
 * JustResult. Delete, save and export build entity or guidance use cases with repositories taken
 * from the injector. Save reads the shared view state to choose between doing nothing, only
 * notifying of a change, or saving the timeline item.
 */
package org.welvitra.diary.core.presentation.screen.note

import entity.support.toItem

import org.welvitra.diary.appcore.business.useCase.GuidanceUseCase
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

import utils.getRepositories

class NoteEventComposer(
    val viewState: NoteViewState,
    val injector: DirectDI
) : EventComposer<NoteEvent> {

    override fun toUseCase(event: NoteEvent): List<UseCase> = when (event) {
        is ToEditModeEvent -> listOf(JustResult(ToEditMode))
        is DeleteEvent -> listOf(EntityUseCase.Delete(
            viewState.noteId.toItem(NoteModel),
            injector.getRepositories()
        ))
        is SaveEvent -> {
            // If the event data converts to null, this throws before any use case is built.
            val noteData = event.data.toNoteData()!!
            // listOfNotNull drops the null branches, so the list can be empty. For example,
            // unchanged data on an existing note, with notifyChanged false and toViewMode true
            // while editing, yields only JustResult(ToViewMode). A new note is always saved, even
            // when its data equals the persisted data. The timeline date and organizers are
            // overwritten from the note data.
            listOfNotNull(
                if (noteData == viewState.persistedData && !viewState.isNew) (
                    if (event.notifyChanged)
                        EntityUseCase.NotifyDatabaseChanged(viewState.noteItem)
                    else null
                    )
                else
                    EntityUseCase.SaveTimelineItem(
                        noteData,
                        event.onTimelineInfo.toOnTimelineInfo().copy(
                            dateTime = noteData.dateCreated,
                            organizers = noteData.organizers
                        ),
                        NoteModel,
                        viewState.entityId,
                        injector.getRepositories(),
                        event.notifyChanged,
                        event
                    )
                ,
                if (event.toViewMode && viewState.onEditing) JustResult(ToViewMode) else null
            )
        }
        is ExportAsGuidanceEvent -> listOf(
            GuidanceUseCase.ExportOutlineNote(
                noteId = event.noteId,
                version = event.version,
                changelog = event.changelog,
                repositories = injector.getRepositories(),
                os = DI.os
            )
        )
        // Events of older versions of this screen that nothing fires any more.
        else -> emptyList()
    }
}
