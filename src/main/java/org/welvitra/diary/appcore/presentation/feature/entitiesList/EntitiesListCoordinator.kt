/*
 * Drives an entity list screen by turning calls into events for the base coordinator and watching
 * its results. Construction starts event emission and then fires the first query if the state
 * already holds a spec. Each database update for the model triggers a fresh query, using whatever
 * spec the state holds at that moment. The spec can be replaced by a search, because each
 * successful query writes its spec back into the state. When ads are enabled, the first successful
 * query decides whether a single ad load is requested.
 */
package org.welvitra.diary.appcore.presentation.feature.entitiesList

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.extensionFunction.loge

class EntitiesListCoordinator<T : Entity>(
        showAd: Boolean,
        model: EntityModel<T>,
        viewState: EntitiesListViewState<T>,
        eventComposer: EntitiesListEventComposer<T>,
        resultComposer: EntitiesListResultComposer<T>
) : BaseCoordinator<EntitiesListViewState<T>, EntitiesListEvent, EntitiesListEventComposer<T>>(viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreamAndStartEventEmission()
        viewState.querySpec?.let {
            query(it)
        }

        // A burst of updates arriving less than 200 ms apart is collapsed into one query, run on
        // the main scheduler 200 ms after the last update.
        EventBus.onDatabaseUpdated(model)
                .debounce(200, TimeUnit.MILLISECONDS, DI.schedulers.main)
                .subscribe {
                    viewState.querySpec?.let {
                        query(it)
                    }
                }.disposeOnDestroy()

        if (showAd) {
            // Only the first successful query is checked. If it returns 0 or 1 item, no ad is
            // requested for this coordinator, even when later queries return more.
            observeForResult(EntityUseCase.Query.Success::class.java)
                    .firstElement()
                    .subscribe {
                        if (it.items.size >= 2) {
                            fireEvent(LoadAdEvent)
                        }
                    }.disposeOnDestroy()
        }
    }

    fun query(spec: QuerySpec) {
        fireEvent(QueryEvent(spec))
    }

    fun search(key: String) {
        viewState.querySpec?.let {
            // The whole contain map is replaced with a title match, so other conditions are dropped.
            // Nothing happens while querySpec is null.
            fireEvent(QueryEvent(it.copy(contain = hashMapOf("title" to key))))
        }
    }

    /**
     * Emits the item count of every successful query, including those caused by searches and
     * database updates.
     */
    fun onResultCount(): Observable<Int> {
        return observeForResult(EntityUseCase.Query.Success::class.java)
                .map {
                    it.items.size
                }
    }

    override fun destroy() {
        loge {
            "EntitiesListCoordinator destroy: "
        }
        super.destroy()
    }
}
