/*
 * Controls a list view of entities of type T placed inside a parent view. It turns UI events into
 * list events and turns its view state into a map for rendering. Both conversions override hooks
 * of the base class. The lifecycle is set up once, at construction.
 */
package app.ixbetro.ixbetro.screen.entitiesList

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListEvent
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListStringsHelper
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListViewState
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI

class EntitiesListViewController<T: Entity>(parentViewId: String, viewState: EntitiesListViewState<T>, coordinator: EntitiesListCoordinator<T>, injector: DirectDI): BaseKodeinViewControllerChild<EntitiesListViewState<T>, EntitiesListCoordinator<T>, EntitiesListEvent>(viewState, coordinator, parentViewId, "EntitiesList", injector) {
    init {
        // This runs in init, after the base class constructor has run, so setup happens as soon as
        // the controller exists.
        setupLifecycle()
    }

    override fun convertToEvent(e: UIEvent): EntitiesListEvent {
        // Each UI event is translated in one step by the strings helper, with no extra logic here.
        return EntitiesListStringsHelper.toEvent(e)
    }

    override fun EntitiesListViewState<T>.toMap(): Map<String, Any?> {
        // The state becomes render data and then a map; apply returns that same map after logging.
        return this.toRD().toMap().apply {
            // The qualified this is needed because inside apply this is the map, and in the
            // extension it is the view state.
            loge {"EntitiesListViewController viewState for ${this@EntitiesListViewController.viewId}"}
        }
    }

}
