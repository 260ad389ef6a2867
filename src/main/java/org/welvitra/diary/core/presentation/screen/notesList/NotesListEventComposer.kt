/*
 * Maps each NotesListEvent to the use cases that carry it out, and does nothing else. Filter
 * events go to AidingUseCase and list queries to NoteUseCase.QueryUINotes. Deletes, colors and
 * visibility go through the entity and cover use cases. Query events that are relative to the
 * screen's current state start from viewState.querySpec, so the composer and the coordinator share
 * that spec.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import business.useCase.AidingUseCase
import component.architecture.ToIndicateLoading
import entity.entityData.toData
import entity.support.toItem
import serializable.ItemSerializable
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.appcore.business.useCase.NoteUseCase
import org.welvitra.diary.appcore.component.factory.NoteFactory
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.business.useCase.EntityUseCase
import entity.Note
import entity.Entity
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoFileHelper

class NotesListEventComposer (
        val viewState: NotesListViewState,
        val repositories: Repositories,
        val photoFileHelper: PhotoFileHelper,
        val notificationScheduler: NotificationScheduler,
        val environment: Environment
) : EventComposer<NotesListEvent> {


    /**
     * Returns an empty list for unmatched events, so they run nothing. DeleteItemEvent deletes an
     * embedding item (EmbeddingModel), while DeleteEvent deletes the note itself and adds
     * JustResult(ToIndicateLoading) as a second use case. SetColorEvent passes a null swatch when
     * the event's color is null.
     */
    override fun toUseCase(event: NotesListEvent): List<UseCase> {
        return when (event) {
            is LoadFiltersEvent ->
                listOf(
                        AidingUseCase.GetNoteFilters(
                                repositories
                        )
                )
            is AddFilterEvent ->
                listOf(
                        AidingUseCase.AddNoteFilter(
                                event.filter.toItem(),
                                repositories
                        )
                )
            is RemoveFilterEvent ->
                listOf(
                        AidingUseCase.RemoveFilter(
                                event.filter.toItem(),
                                repositories
                        )
                )
            is ReorderFiltersEvent ->
                listOf(
                        AidingUseCase.SaveFilters(
                                event.filters.map(ItemSerializable::toItem),
                                repositories
                        )
                )
            is QueryEvent -> listOf(NoteUseCase.QueryUINotes(event.querySpec, repositories))
            is SearchEvent -> {
                // Search applies to the current spec, so it keeps the active filter and limit and
                // swaps only the search key.
                val spec = viewState.querySpec.applySearchKey(event.text)
                listOf(NoteUseCase.QueryUINotes(spec, repositories))
            }
            is SetFilterEvent -> {
                // A null filter stands for "no filter".
                val filter = event.filter?.toItem<Entity>()
                // Either branch resets the limit to 20. For example, with no filter it shows the
                // main notes that are not archived and are viewable there. With a filter, it shows
                // the notes for that filter that are not archived and are in no folder.
                val spec = if (filter == null) QueryBuilder.noneArchivedViewableFromMainNotes(20L) else QueryBuilder.noFolderNoneArchivedNotesFor(filter, 20L)
                listOf(NoteUseCase.QueryUINotes(spec, repositories))
            }
            is LoadMoreEvent -> {
                // Widens the limit of the current spec by 40, e.g. 20 becomes 60, and keeps
                // everything else in the spec. The next press adds 40 to whatever limit the view
                // state then holds.
                val spec = viewState.querySpec.copy(limit = viewState.querySpec.limit + 40)
                listOf(NoteUseCase.QueryUINotes(spec, repositories))
            }
            is DeleteItemEvent -> listOf(EntityUseCase.Delete(event.noteItem.toItem(EmbeddingModel), repositories))
            is DeleteEvent -> listOf(EntityUseCase.Delete(event.note.toItem(NoteModel), repositories), JustResult(ToIndicateLoading))
            is SetColorEvent -> listOf(CoverUseCase.SetCustomSwatches(
                    event.color?.toColor()?.toSwatch(),
                    event.note.toItem(NoteModel),
                    repositories
            ))
            is ToggleHideFromMainEvent -> {
                // The modifier below casts the loaded entity to Note, and the cast throws if it is
                // another type.
                val note = event.note.toItem(NoteModel)
                listOf(
                        EntityUseCase.SaveEdited(
                                item = note,
                                repositories = repositories,
                                modifier = { entity -> with(entity as Note) {
                                    // Rebuilds the note from its data with only the visibility
                                    // flipped. HiddenFromMain becomes NoRestriction, and any other
                                    // visibility becomes HiddenFromMain. It keeps the same id and
                                    // the current encryption setting.
                                    NoteFactory.fromData(
                                            toData().copy(
                                                    visibility = if (visibility.hiddenFromMain) Visibility.NoRestriction else Visibility.HiddenFromMain
                                            ),
                                            id,
                                            repositories.shouldEncrypt
                                    )
                                } }
                        )
                )
            }
            is AddItemToNoteEvent -> {
                // Adds a new item with this title to the given note.
                val title = event.title
                val note = event.note
                listOf(EmbeddingUseCase.NewNoteItemFast(title, note, repositories))
            }
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }


}
