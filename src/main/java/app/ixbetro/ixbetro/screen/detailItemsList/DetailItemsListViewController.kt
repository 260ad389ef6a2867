/*
 * Runs a child view controller that shows a list of detail items, typed by a DetailItem subtype.
 * It is attached to its parent screen by id under the fixed name "DetailItemsList". View state and
 * coordinator come from the injector, and lifecycle setup happens as soon as the object is built.
 * Events and state convert the same way as in the other screen controllers.
 */
package app.ixbetro.ixbetro.screen.detailItemsList

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListCoordinator
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListEvent
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListStringsHelper
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class DetailItemsListViewController<T: DetailItem>(
    parentScreenId: String,
    injector: DirectDI) : BaseKodeinViewControllerChild<DetailItemsListViewState<T>, DetailItemsListCoordinator<T>, DetailItemsListEvent>(
    viewState = injector.instance(),
    coordinator = injector.instance(),
    parentScreenId = parentScreenId,
    name = "DetailItemsList",
    injector = injector) {

    /**
     * This runs after the superclass constructor has taken the state, coordinator and parent id,
     * so the lifecycle setup sees them already in place.
     */
    init {
        setupLifecycle()
    }

    override fun convertToEvent(uiEvent: UIEvent) : DetailItemsListEvent {
        return DetailItemsListStringsHelper.toEvent(uiEvent)
    }

    /**
     * The state becomes render data first, and the generated converter then flattens it into a
     * string-keyed map.
     */
    override fun DetailItemsListViewState<T>.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
