/*
 * Child controller for the progress cards, registered under the fixed name "ProgressCards" for its
 * parent screen id. It holds a nested detail-items list controller typed on Progress entities. The
 * base class receives two instances resolved from the injector by inferred type. Lifecycle setup
 * runs at construction, and UI events and outgoing state are converted by the progress-cards
 * string helper and the render-data mapper.
 */
package app.ixbetro.ixbetro.screen.progressCards

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import app.ixbetro.ixbetro.screen.detailItemsList.DetailItemsListViewController
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsEvent
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsStringsHelper
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class ProgressCardsViewController(parentScreenId: String,
                                  injector: DirectDI,
                                  val detailItemsListViewController: DetailItemsListViewController<Progress>):
        BaseKodeinViewControllerChild<ProgressCardsViewState, ProgressCardsCoordinator, ProgressCardsEvent>(injector.instance(), injector.instance(), parentScreenId, "ProgressCards", injector) {

    /**
     * Runs after the base constructor and after the nested list controller field has been
     * assigned.
     */
    init {
        setupLifecycle()
    }

    override fun convertToEvent(uiEvent: UIEvent): ProgressCardsEvent {
        return ProgressCardsStringsHelper.toEvent(uiEvent)
    }

    override fun ProgressCardsViewState.toMap(): Map<String, Any?> = toRD().toMap()

}
