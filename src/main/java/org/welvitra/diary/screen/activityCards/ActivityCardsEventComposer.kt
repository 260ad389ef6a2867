/*
 * Maps each NewActivitiesFromTitlesEvent to a NewActivitiesFromTitles action and attaches the
 * injected repository, so the action composer needs no repository of its own.
 */
package org.welvitra.diary.screen.activityCards

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.data.repository.entriesContainer.activity.ActivityRepository

class ActivityCardsEventComposer(val repository: ActivityRepository): BaseEventComposer<ActivityCardsEvent>() {
    override fun toActionObservable(events: Observable<ActivityCardsEvent>): ArrayList<Observable<out Action>> {
        // ofType drops every other event type.
        return arrayListOf(events.ofType(NewActivitiesFromTitlesEvent::class.java).map { NewActivitiesFromTitles(it.title, repository) })
    }
}
