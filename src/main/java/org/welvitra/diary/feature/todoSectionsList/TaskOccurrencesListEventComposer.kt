package org.welvitra.diary.feature.todoSectionsList

import io.reactivex.Observable

import java.util.ArrayList

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer

/**
 * Maps this screen's events to actions. The view controller emits no events for it.
 */
class TaskOccurrencesListEventComposer(val viewState: TodoSectionsListViewState): BaseEventComposer<TaskOccurrencesListEvent>() {
    override fun toActionObservable(events: Observable<TaskOccurrencesListEvent>): ArrayList<Observable<out Action>> {
        return arrayListOf()
    }
}
