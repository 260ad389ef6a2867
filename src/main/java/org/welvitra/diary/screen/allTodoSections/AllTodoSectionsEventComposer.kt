/*
 * Maps this screen's events to use-case observables for the base pipeline, holding the same view
 * state and repositories the module gives the coordinator.
 */
package org.welvitra.diary.screen.allTodoSections

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.data.repository.Repositories

class AllTodoSectionsEventComposer(val viewState: AllTodoSectionsViewState, val repositories: Repositories) : BaseEventComposer<AllTodoSectionsEvent>() {

    /**
     * Returns a new empty list on every call, so no use case comes from the events stream.
     */
    override fun toActionObservable(events: Observable<AllTodoSectionsEvent>): ArrayList<Observable<out UseCase>> {
        return ArrayList<Observable<out UseCase>>()
    }
}
