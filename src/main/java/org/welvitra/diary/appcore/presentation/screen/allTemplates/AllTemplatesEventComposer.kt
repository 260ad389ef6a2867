/*
 * Maps the all-templates event stream to use-case observables, but returns an empty list, so no
 * event here produces any use case.
 */
package org.welvitra.diary.appcore.presentation.screen.allTemplates

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase

class AllTemplatesEventComposer(val viewState: AllTemplatesViewState) : BaseEventComposer<AllTemplatesEvent>(){

    override fun toActionObservable(events: Observable<AllTemplatesEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf()
    }


}
