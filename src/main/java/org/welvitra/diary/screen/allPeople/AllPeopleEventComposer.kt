/*
 * Event composer for the all-people screen; it maps events to an empty list, so events produce no
 * actions.
 */
package org.welvitra.diary.screen.allPeople

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer

class AllPeopleEventComposer: BaseEventComposer<AllPeopleEvent>() {
	override fun toActionObservable(events: Observable<AllPeopleEvent>): ArrayList<Observable<out Action>> {
		return arrayListOf()
	}
}
