/*
 * Creates and describes the controller for the detail-item widget configuration screen. The
 * companion's info stores a widget identifier as a serialized string. newInstance parses that
 * string back, builds a module from the info and identifier, extends the injector with it and
 * resolves the controller.
 */
package org.welvitra.diary.core.presentation.screen.configDetailItemWidget

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import component.widget.WidgetIdentifier

import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.organize.OrganizeViewController
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import serializable.WidgetIdentifierSerializable
import serializable.toSerializable

import utils.extend

/**
 * The OrganizeViewController is handed to the base class as a child map keyed by its own id.
 */
class ConfigDetailItemWidgetViewController(id: ViewControllerId, editLabels: OrganizeViewController, injector: DirectDI) : BaseKodeinViewController<ConfigDetailItemWidgetViewState, ConfigDetailItemWidgetCoordinator, ConfigDetailItemWidgetEvent>(
        injector.instance<ConfigDetailItemWidgetViewState>(), injector.instance<ConfigDetailItemWidgetCoordinator>(), injector, hashMapOf(editLabels.id to editLabels)) {
    override val id: ViewControllerId = id

    override fun ConfigDetailItemWidgetViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun info(widgetId: WidgetIdentifier): ViewControllerInfo {
            return ViewControllerInfo(
                    type = "ConfigDetailItemWidget",
                    params = mapOf("widgetId" to widgetId.toSerializable().stringify()),
                    differentiator = widgetId.toSerializable().stringify()
            )
        }

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): ConfigDetailItemWidgetViewController {
            // Reads the same "widgetId" key that info writes, so the two methods must stay in
            // step.
            val widgetId = WidgetIdentifierSerializable.serializer().parse(info.params.getStringFromMap("widgetId")).toWidgetIdentifier()
            return ConfigDetailItemWidgetModule(info, widgetId).module.extend(injector).instance()
        }
    }
}
