package org.welvitra.diary.core.presentation.screen.configDetailItemWidget

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.feature.widget.WidgetUseCase
import org.welvitra.diary.screen.widgets.AppWidget
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.getRepositories

class ConfigDetailItemWidgetEventComposer(val viewState: ConfigDetailItemWidgetViewState, val injector: DirectDI) : EventComposer<ConfigDetailItemWidgetEvent> {
    override fun toUseCase(event: ConfigDetailItemWidgetEvent): List<UseCase> {
        return when (event) {
            is DetailItemSelectedEvent -> {
                // Every selection saves an organizer widget for the picked item under this screen's
                // widgetId, the config the organizer widget reads back. A null item saves nothing.
                val widget = event.item?.let { AppWidget.Organizer.Universal(viewState.widgetId, organizer = it.toItem()) } ?: return emptyList()
                return listOf(WidgetUseCase.SaveConfig(widget, injector.instance(), true, event, getRepositories(injector)))
            }
        }
    }
}
