/*
 * Plugs note editing into the generic edit-entity coordinator by handing it three note-specific
 * factories. One builds NoteData for a new item, giving it a default order and nested organizers,
 * one parses serialized note data, and one maps a Note to its UI form.
 */
package org.welvitra.diary.core.presentation.screen.note

import component.architecture.editEntity.EditEntityCoordinator
import entity.Note
import entity.entityData.NoteData
import entity.support.ui.toUINote
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.includeNestedOrganizersIfNeeded
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.kodein.di.DirectDI
import presentation.communication.ViewControllerId
import presentation.screen.note.NoteConfigs
import presentation.screen.note.asEditEntityConfigs
import serializable.NoteDataSerializable

class NoteCoordinator(
    id: ViewControllerId,
     val noteConfigs: NoteConfigs,
    repositories: Repositories,
    preferences: Preferences,
    injector: DirectDI,
    viewState: NoteViewState,
    eventComposer: NoteEventComposer,
    resultComposer: NoteResultComposer
): EditEntityCoordinator<Note, NoteViewState, NoteEvent, NoteEventComposer>(
    id,
    noteConfigs.asEditEntityConfigs(),
    NoteModel,
    repositories, preferences, injector,
    "Note",
    viewState,
    eventComposer, resultComposer,
    {
        // A new note without an order goes after the first note by order
        val newItemInfo = if (it.order == null) {
            // Sorting by order and taking the first gives one note. If that note's order is 5.0,
            // the new note gets 7.0; if no note exists, the new note gets 2.0.
            val lastNote = repositories.notes.firstDeprecated(OldQuerySpec.sortedByOrder())
            it.copy(order = (lastNote?.order ?: 0.0) + 2.0)
        } else it
        val infoWithNestedOrganizers = newItemInfo.includeNestedOrganizersIfNeeded(repositories)
        /**
         * The cast to NoteConfigs.New means this factory expects new-note configs and throws
         * ClassCastException for any other kind.
         */
        NoteData.withNewItemInfo(infoWithNestedOrganizers, (noteConfigs as NoteConfigs.New).noteType)
    },
    {
        // The non-null assertion makes a null result from toNoteData throw NullPointerException
        // rather than pass null data on.
        parse(NoteDataSerializable.serializer(), it).toNoteData()!!
    },
    false,
    toUI = { note ->
        note.toUINote(repositories, true, note.organizers)
    },
) {
    init {
        // This runs after the superclass constructor and the noteConfigs property are set, so
        // emission starts only on a fully built coordinator.
        startEventEmission()

    }
}
