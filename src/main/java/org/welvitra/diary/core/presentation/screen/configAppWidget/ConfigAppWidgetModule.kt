/*
 * Kodein DI module for the widget configuration screen, built from the view controller id, widget
 * type and widget identifier it carries. It binds the view state, the coordinator and the view
 * controller as singletons. The coordinator gets an event composer and a result composer that
 * share the view state with it.
 */
package org.welvitra.diary.core.presentation.screen.configAppWidget

import component.widget.AppWidgetType
import component.widget.WidgetIdentifier
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class ConfigAppWidgetModule(
        val viewControllerId: ViewControllerId,
        val type: AppWidgetType,
        val identifier: WidgetIdentifier
) {
    val module = DI.Module("ConfigAppWidget") {
        bind<ConfigAppWidgetViewState>() with singleton {
            ConfigAppWidgetViewState(type, identifier)
        }
        // Each instance() call here resolves the single ConfigAppWidgetViewState binding, so the
        // coordinator, event composer and result composer all work on one view state object.
        bind<ConfigAppWidgetCoordinator>() with singleton {
            ConfigAppWidgetCoordinator(
                    viewState = instance(),
                    eventComposer = ConfigAppWidgetEventComposer(
                            viewState = instance(),
                            injector = directDI
                    ),
                    resultComposer = ConfigAppWidgetResultComposer(
                            viewState = instance()
                    )
            )
        }
        bind<ConfigAppWidgetViewController>() with singleton {
            // The controller is created with no parent view and receives directDI to resolve its
            // own dependencies.
            ConfigAppWidgetViewController(id = viewControllerId, parentViewId = null, injector = directDI)
        }
    }
}
