/*
 * Turns entity list events into use cases for the base composer to run. Query events become
 * repository queries for the state's model. They carry the spec and the list the state currently
 * holds, so they depend on the state as it is when each event arrives. Ad events are passed on
 * only when the preference allows ads.
 */
package org.welvitra.diary.appcore.presentation.feature.entitiesList

import io.objectbox.BoxStore
import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.appcore.component.AdsProvider
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.Preference
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.loge

class EntitiesListEventComposer<T : Entity>(
        val viewState: EntitiesListViewState<T>,
        val repositories: Repositories,
        val preference: Preference,
        val adsProvider: AdsProvider,
        val boxStore: BoxStore
) : BaseEventComposer<EntitiesListEvent>() {

    /**
     * Returns two separate streams, one for query events and one for ad events. Any other event
     * type produces no use case here.
     */
    override fun toActionObservable(events: Observable<EntitiesListEvent>): ArrayList<Observable<out UseCase>> {
        val queryObservable = events.ofType(QueryEvent::class.java)
                .map {
                    loge {
                        "EntitiesListEventComposer toActionObservable: for ${viewState.model} ${currentTime()}"
                    }
                    // Once the object store is closed, a query would have nothing to read. The
                    // event is turned into a finish-view result, so a late database update cannot
                    // query a closed store.
                    if (boxStore.isClosed) {
                        loge { "EntitiesListEventComposer toActionObservable: boxStore already closed" }
                        // The casts give both branches the common UseCase type, so the mapped
                        // stream is Observable of UseCase.
                        JustResult(ToFinishView) as UseCase
                    } else
                        EntityUseCase.Query(
                                it.spec,
                                viewState.entitiesList,
                                repositories.forModel(viewState.model)
                        ) as UseCase

                }

        val loadAdObservable = events.ofType(LoadAdEvent::class.java)
                .filter { preference.canDisplayAd }
                .map {
                    UserUseCase.LoadAds(adsProvider, DI.schedulers.main)
                }
        return arrayListOf(queryObservable, loadAdObservable)
    }
}
