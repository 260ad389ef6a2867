/*
 * Connects the habits list feature to the generic Kodein view controller base. It turns incoming
 * UI events into habits list events and flattens the view state into a map through its render-data
 * form. Instances come from newInstance, which builds a new container for each view.
 */
package app.ixbetro.ixbetro.screen.habitsList

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListCoordinator
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListEvent
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListStringsHelper
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListViewState
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * Both injector.instance() arguments resolve by the base constructor's parameter types, which are
 * the view state and coordinator singletons from the habits list container.
 */
class HabitsListViewController(override val viewId: String, injector: DirectDI) :
        BaseKodeinViewController<
                HabitsListViewState,
                HabitsListCoordinator,
                HabitsListEvent
                >
            (
        injector.instance(),
        injector.instance(),
        injector
) {

    override fun convertToEvent(uiEvent: UIEvent): HabitsListEvent {
        return HabitsListStringsHelper.toEvent(uiEvent)
    }

    override fun HabitsListViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): HabitsListViewController {
            // The query is always all habits. Each call builds a new provider, so every controller
            // gets its own state and coordinator.
            return HabitsListKodeinProvider(info.viewId, viewsScopeInjector, QueryBuilder.allHabits()).kodein.instance()
        }
    }

}
