package org.welvitra.diary.screen.entriesCollection.todoSectionEntry

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer

class TaskOccurrenceEntryEventComposer(val viewState: TodoSectionEntryViewState): BaseEventComposer<TodoSectionEntryEvent>() {
    /**
     * Turns no events into actions, because the returned list is always empty.
     */
    override fun toActionObservable(events: Observable<TodoSectionEntryEvent>): ArrayList<Observable<out Action>>
            = arrayListOf()
}
