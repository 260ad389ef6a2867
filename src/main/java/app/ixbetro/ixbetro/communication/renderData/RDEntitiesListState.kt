/*
 * Flattens an entities-list view state into render data. The model, every entity and any error go
 * through their own toRD conversions, while the four boolean flags are copied unchanged. The star
 * projection accepts a view state of any entity type.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListViewState

data class RDEntitiesListState(val model: RDEntityModel,
                               val entitiesList: List<RDEntity>,
                               val renderContent: Boolean,
                               val finished: Boolean,
                               val progressIndicatorShown: Boolean,
                               val progressIndicatorVisibilityChanged: Boolean,
                               val error: RDThrowable?)


fun EntitiesListViewState<*>.toRD(): RDEntitiesListState {
    return RDEntitiesListState(model = model.toRD(),
            entitiesList = entitiesList.map { it.toRD() },
            renderContent = renderContent,
            finished = finished,
            progressIndicatorShown = progressIndicatorShown,
            progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
            error = error?.toRD()
    )
}
