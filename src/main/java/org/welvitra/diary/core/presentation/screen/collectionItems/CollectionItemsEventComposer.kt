/*
 * Maps each collection-items screen event to the embedding use cases that carry it out. The note
 * comes from the event or the view state, and the shared repositories are passed through.
 */
package org.welvitra.diary.core.presentation.screen.collectionItems

import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class CollectionItemsEventComposer(
    val viewState: CollectionItemsViewState,
    val repositories: Repositories,
    val notificationScheduler: NotificationScheduler

): EventComposer<CollectionItemsEvent> {

    /**
     * The when has no else branch, so it must cover every CollectionItemsEvent subclass. Load
     * takes its note from the event, while delete-all takes it from viewState.noteId.
     */
    override fun toUseCase(event: CollectionItemsEvent): List<UseCase> {
        return when (event) {
            is LoadEvent ->  {
                // Passes viewState.forArchived along with the note to the collection-items query.
                listOf(
                    EmbeddingUseCase.QueryForCollectionItems(
                        event.note,
                        viewState.forArchived,
                        repositories,
                    )
                )
            }

            is DeleteAllFinishedItemsEvent -> listOf(
                EmbeddingUseCase.DeleteAllFinishedNoteItems(
                    note = viewState.noteId,
                    repositories = repositories
                )
            )
        }
    }
}
