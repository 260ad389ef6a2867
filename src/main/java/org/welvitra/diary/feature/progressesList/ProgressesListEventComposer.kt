/*
 * Maps progresses list events to actions. Each event type is picked out of the shared stream and
 * turned into a command that carries the progress id and this composer's repository. The event
 * classes are final data classes, so each event feeds exactly one of the five streams.
 */
package org.welvitra.diary.feature.progressesList

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.Com
import org.welvitra.diary.business.usecase.EntriesContainerUseCase
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.models.Progress

class ProgressesListEventComposer(val repository: ProgressRepository): BaseEventComposer<ProgressesListEvent>() {

    override fun toActionObservable(events: Observable<ProgressesListEvent>): ArrayList<Observable<out Action>> {
        // These repository casts are unchecked: generic arguments are erased, so at runtime only
        // the raw interface is checked, when an event of that type first arrives.
        val action1 = events.ofType(MarkAsFavoriteEvent::class.java).map { Com.FavoriteEntriesContainer(
            it.progress.id,
            Progress::class.java, repository as EntriesContainerRepository<Progress>) }
        // Unfavoriting yields a use-case action rather than a Com command.
        val action2 = events.ofType(UnFavoriteEvent::class.java).map { EntriesContainerUseCase.UnFavorite(
            it.progress.id,
            repository as EntriesContainerRepository<Progress>) }
        // The finish and unfinish commands take the ProgressRepository as is, without a cast.
        val action3 = events.ofType(MarkAsFinishedEvent::class.java).map { Com.MarkProgressAsFinished(
            it.progress.id,
            repository) }
        val action4 = events.ofType(UnfinishProgressEvent::class.java).map { Com.UnfinishProgress(
            it.progress.id,
            repository) }
        // Deletion needs only the plain Repository view of the same object.
        val action5 = events.ofType(DeleteEvent::class.java).map { Com.DeleteEntriesContainer(
            it.progress.id,
            repository as Repository<Progress> ) }

        // The order of this list does not affect routing, since each stream carries a different
        // event type.
        return arrayListOf(action1, action2, action3, action4, action5)
    }
}
