package org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase

/**
 * Returns no action streams, so events on this screen start no use case.
 */
class TaskOccurrenceEntryEventComposer(val viewState: TodoSectionEntryViewState): BaseEventComposer<TodoSectionEntryEvent>() {
    override fun toActionObservable(events: Observable<TodoSectionEntryEvent>): ArrayList<Observable<out UseCase>> = arrayListOf(
    )
}
