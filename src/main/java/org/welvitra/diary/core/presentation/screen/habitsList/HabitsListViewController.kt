/*
 * Controller for the habits list screen, taking its state and coordinator from the injector it is
 * given. newInstance builds a module for an all-habits query, layers it over the views-scope
 * injector and takes the controller from that.
 */
package org.welvitra.diary.core.presentation.screen.habitsList

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.data.QueryBuilder
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import utils.extend

class HabitsListViewController(override val id: ViewControllerId,
                               injector: DirectDI
) : BaseKodeinViewController<HabitsListViewState, HabitsListCoordinator, HabitsListEvent>(
        viewState = injector.instance<HabitsListViewState>(),
        coordinator = injector.instance<HabitsListCoordinator>(),
        injector = injector) {

    /**
     * Converts the state to its toRD form, then flattens that to a key-value map.
     */
    override fun HabitsListViewState.toMap(): Map<String, Any?> {
        return this.toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): HabitsListViewController {
            val id = info.id
            val spec = QueryBuilder.allHabits()
            // The controller binding passes its injector to the constructor, which resolves the
            // state and coordinator singletons from it.
            return HabitsListModule(id, viewsScopeInjector, spec).module.extend(viewsScopeInjector).instance<HabitsListViewController>()
        }
    }
}
