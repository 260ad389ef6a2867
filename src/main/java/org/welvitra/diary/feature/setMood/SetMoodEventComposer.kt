/*
 * Turns each kind of SetMoodEvent into a UseCase. Events that touch stored feels become
 * MoodUseCase or EntityUseCase instances built with the shared repositories. Local edits to the
 * selection are wrapped as JustResult around a To… result, which SetMoodResultComposer matches on.
 * The returned list holds one stream per event type, each picked out with ofType, so an event type
 * not listed here yields no action. The search query is given viewState.suggestions, so this
 * composer is tied to the same view state the result composer updates.
 */
package org.welvitra.diary.feature.setMood

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy
import org.welvitra.diary.appcore.extensionFunction.loge

class SetMoodEventComposer(val defaultFeels: List<String>, val viewState: SetMoodViewState, val repositories: Repositories)
    : BaseEventComposer<SetMoodEvent>() {

    override fun toActionObservable(events: Observable<SetMoodEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(CheckAndGenerateDefaultIfNeededEvent::class.java).map {
                    MoodUseCase.CheckAndGenerateDefaultFeels(defaultFeels, repositories)
                },
                events.ofType(SearchFieldUpdatedEvent::class.java).flatMapIterable {
                    listOf(
                            EntityUseCase.Query(QueryBuilder.search(it.searchKey), viewState.suggestions, repositories.feels),
                            JustResult(ToUpdateSearchKey(it.searchKey))
                    )
                },
                events.ofType(SetCurrentMoodEvent::class.java).map {
                    JustResult(ToSetMood(it.mood))
                },
                events.ofType(AddFeelEvent::class.java)
                    .doOnNext { loge { "SetMoodEventComposer toActionObservable: addFeel: ${it.feel}" } }
                    .map {
                        JustResult(ToAddFeel(it.feel))
                    },
                events.ofType(RemoveFeelEvent::class.java).map {
                    JustResult(TooRemoveFeel(it.feel))
                },
                events.ofType(ClearEvent::class.java).map {
                    JustResult(ToClear)
                },
                events.ofType(NewFeelEvent::class.java).map {
                    MoodUseCase.NewFeel(it.title, repositories)
                },
                events.ofType(DeleteFeelEvent::class.java).map {
                    MoodUseCase.DeleteFeel(it.feel, repositories)
                },
                events.ofType(UpdateFeelEvent::class.java).map {
                    // The feel passed to SaveEdited is the one returned by applyChangeCopy with
                    // its title set to newTitle, not the event's feel as received.
                    EntityUseCase.SaveEdited(it.feel.applyChangeCopy { title = it.newTitle }, repositories)
                }
        )
    }


}
