/*
 * Turns activity cards events into use cases. Each NewActivitiesFromTitlesEvent becomes an
 * ActivityUseCase.NewItemsWithTitles that carries its titles and the composer's repositories, and
 * no other event type yields a use case here.
 */
package org.welvitra.diary.appcore.presentation.screen.activitiesCard

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.ActivityUseCase
import org.welvitra.diary.appcore.data.repository.Repositories

class ActivityCardsEventComposer(val repositories: Repositories): BaseEventComposer<ActivityCardsEvent>() {

    override fun toActionObservable(events: Observable<ActivityCardsEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
            events.ofType(NewActivitiesFromTitlesEvent::class.java).map {
                ActivityUseCase.NewItemsWithTitles(it.titles, repositories)
            }
        )
    }
}
