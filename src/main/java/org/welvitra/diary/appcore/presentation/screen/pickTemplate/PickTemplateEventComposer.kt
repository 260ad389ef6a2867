/*
 * Maps no events to use cases, because toActionObservable returns an empty list. Search events are
 * handled by the coordinator's own subscription instead.
 */
package org.welvitra.diary.appcore.presentation.screen.pickTemplate

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase

class PickTemplateEventComposer(val viewState: PickTemplateViewState): BaseEventComposer<PickTemplateEvent>() {
    override fun toActionObservable(events: Observable<PickTemplateEvent>): ArrayList<Observable<out UseCase>> =
            arrayListOf()
}
