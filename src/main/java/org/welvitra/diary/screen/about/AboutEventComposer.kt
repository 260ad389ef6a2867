/*
 * Supplies the about screen's mapping from events to use cases. The mapping is empty, so no event
 * from this screen reaches a use case.
 */
package org.welvitra.diary.screen.about

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.data.repository.Repositories

class AboutEventComposer(val viewState: AboutViewState, val repositories: Repositories) : BaseEventComposer<AboutEvent>() {


    override fun toActionObservable(events: Observable<AboutEvent>): ArrayList<Observable<out UseCase>> {
        // Returning an empty list means there are no action streams for the base composer to
        // merge.
        return ArrayList<Observable<out UseCase>>()
    }
}
