/*
 * Turns config-screen events into use-case observables for the coordinator; it keeps the view
 * state and repositories it is given, and the list it returns is empty, so no event yields a use
 * case.
 */
package org.welvitra.diary.screen.widgets.detailItem.config

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.data.repository.Repositories

class DetailItemAppWidgetConfigEventComposer(val viewState: DetailItemAppWidgetConfigViewState, val repositories: Repositories) : BaseEventComposer<DetailItemAppWidgetConfigEvent>() {

    override fun toActionObservable(events: Observable<DetailItemAppWidgetConfigEvent>): ArrayList<Observable<out UseCase>> {
        val actionObservables: ArrayList<Observable<out UseCase>>? = ArrayList()

        return actionObservables!!
    }
}
