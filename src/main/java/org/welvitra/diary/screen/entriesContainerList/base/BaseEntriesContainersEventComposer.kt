/*
 * Translates view events into business actions for the list screen. A DeleteItemEvent becomes a
 * Com.DeleteEntriesContainer carrying the item's id and this screen's repository, and the action
 * composer then sends that action to the delete transformer.
 */
package org.welvitra.diary.screen.entriesContainerList.base

import io.reactivex.Observable

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.base.architecture.Event
import org.welvitra.diary.business.Com
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.screen.base.EntriesContainer

open class BaseEntriesContainersEventComposer<T : EntriesContainer>(
        val viewState: BaseEntriesContainersViewState<T>,
        val repository: Repository<T>): BaseEventComposer<Event>() {
    /**
     * Only delete events produce actions here; ofType filters out every other event type.
     */
    override fun toActionObservable(events: Observable<Event>): ArrayList<Observable<out Action>> {
        return arrayListOf(
                events.ofType(DeleteItemEvent::class.java).map { Com.DeleteEntriesContainer<T>(it.item.id, repository) }
        )
    }
}
