/*
 * Folds use case results into the entity list view state and returns the updated state. Query
 * successes replace the list, the diff and the spec. Ad successes mark the ad as shown. Every
 * other result goes to the base composer.
 */
package org.welvitra.diary.appcore.presentation.feature.entitiesList

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.loge

class EntitiesListResultComposer<T : Entity>(viewState: EntitiesListViewState<T>) : BaseResultComposer<EntitiesListViewState<T>>(viewState) {

    override fun updateState(result: Result, state: EntitiesListViewState<T>): EntitiesListViewState<T> {
        return when (result) {
            is EntityUseCase.Query.Success<*> -> {
                // This is an unchecked cast: the result's items are assumed to match this screen's
                // entity type T.
                val items: List<T> = result.items as List<T>
                // Storing the result's spec makes it the spec that later database-update queries
                // reuse.
                state.listUpdated(items, result.diffResult, result.querySpec)
                        .also {
                            loge {
                                "EntitiesListResultComposer updateState: for ${viewState.model} ${currentTime()}"
                            }
                        }
            }
            is UserUseCase.LoadAds.Success -> {
                state.showAd(result.nativeAd)
            }
            else -> {
                // Results not matched above, such as the finish-view result, are handled by the
                // base class.
                super.updateState(result, state) as EntitiesListViewState<T>
            }
        }
    }
}
