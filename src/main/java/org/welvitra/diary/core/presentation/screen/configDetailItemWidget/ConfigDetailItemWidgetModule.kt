/*
 * Assembles the DI module for this widget config screen: it nests an organize module set to single
 * pick under a child id, and binds the view state, coordinator and view controller as singletons
 * that share one view state.
 */
package org.welvitra.diary.core.presentation.screen.configDetailItemWidget

import component.widget.WidgetIdentifier
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.organize.OrganizeModule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.forChild
import presentation.screen.organize.OrganizeConfigs

data class ConfigDetailItemWidgetModule(
    val info: ViewControllerInfo,
    val widgetId: WidgetIdentifier
) {
    /**
     * The same child id goes to the imported organize module and to the view state, linking both
     * to one child view.
     */
    val editLabelsViewId = info.id.forChild("Organize")
    val module = DI.Module("ConfigDetailItemWidget") {
        import(OrganizeModule(editLabelsViewId, OrganizeConfigs.PickSingle(
            listOf(),
            listOf(),
            null,
            false
        )).module)
        // Carries widgetId, so the event composer saves the picked item under it.
        bind<ConfigDetailItemWidgetViewState>() with singleton { ConfigDetailItemWidgetViewState(editLabelsViewId, widgetId) }
        bind<ConfigDetailItemWidgetCoordinator>() with singleton {
            ConfigDetailItemWidgetCoordinator(
                    viewState = instance(),
                    eventComposer = ConfigDetailItemWidgetEventComposer(instance(), directDI),
                    resultComposer = ConfigDetailItemWidgetResultComposer(instance())
            )
        }
        bind<ConfigDetailItemWidgetViewController>() with singleton { ConfigDetailItemWidgetViewController(info.id, instance(), directDI) }
    }
}
