/*
 * Turns the progress screen's event stream into a list of action streams. The list starts with the
 * streams from the base composer. One stream is then added for each progress-specific event type;
 * each stream filters with ofType and maps the event to an action. Most of these actions read
 * viewState.id inside the lambda, so they use the id in effect when the event arrives. The
 * description-field event is the exception: DescriptionFieldMapper maps it to a JustResult instead
 * of an id-carrying action.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import io.reactivex.Observable

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.business.Com
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.models.Progress
import org.welvitra.diary.screen.base.ProgressesContainer
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEvent
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEventComposer
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo

class ProgressContentEventComposer(
        info: EntriesContainerInfo<Progress>,
        viewState: ProgressViewState,
        repository: ProgressRepository,
        repositories: Repositories,
        photoStorage: PhotoStorage
)
    : BaseEntriesContainerEventComposer<Progress>(
        info,
        viewState,
        repository,
        repositories,
        photoStorage,
        Progress::class.java
) {
    /**
     * Each event reaches only the streams whose ofType matches its class. An event type matched
     * neither here nor in the base list yields no action.
     */
    override fun compose(event: Observable<BaseEntriesContainerEvent>): ArrayList<Observable<out Action>> {
        val state = viewState as ProgressViewState
        val list = super.compose(event)
        // SetDescription casts the base repository back to ProgressRepository. The cast holds
        // because this constructor hands a ProgressRepository to the base.
        list.addAll(arrayListOf(

                event.ofType(DescriptionFieldChangedEvent::class.java).map(DescriptionFieldMapper),

                event.ofType(AddItemEvent::class.java)
                        .map { AddItem(viewState.id, it.clazz as Class<out ProgressesContainer>, it.itemId) },

                event.ofType(RemoveItemEvent::class.java)
                        .map { RemoveItem(viewState.id, it.clazz as Class<out ProgressesContainer>, it.itemId) },

                event.ofType(SetDescriptionEvent::class.java)
                        .map { Com.SetDescription(viewState.id, it.description, repository as ProgressRepository) },

                event.ofType(SetDateStartEvent::class.java)
                        .map { SetDateStarted(viewState.id, it.date) },

                event.ofType(SetDateEndEvent::class.java)
                        .map { SetDateEnded(viewState.id, it.data) },

                event.ofType(MarkAsFinishedEvent::class.java)
                        .map { MarkAsFinish(viewState.id) },

                event.ofType(MarkAsNotFinishedEvent::class.java)
                        .map { MarkAsNotFinished(viewState.id) }

        ))
        // The returned list is the base composer's list, extended in place.
        return list
    }
}
