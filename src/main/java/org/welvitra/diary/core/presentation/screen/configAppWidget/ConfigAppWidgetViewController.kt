/*
 * Builds the view controller for configuring an app widget, along with the descriptor used to
 * recreate it. info stores the widget type and identifier as serialized strings under the keys
 * "type" and "id", with a fresh generated id. newInstance reads those same keys back, so the two
 * methods must stay in step. The controller instance is resolved from a DI module built for that
 * id, type and identifier and extended with the given injector.
 */
package org.welvitra.diary.core.presentation.screen.configAppWidget

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import component.widget.AppWidgetType
import component.widget.WidgetIdentifier
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.AppWidgetTypeSerializable
import serializable.WidgetIdentifierSerializable
import serializable.toSerializable
import utils.extend

class ConfigAppWidgetViewController(
    override val id: ViewControllerId,
    parentViewId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<ConfigAppWidgetViewState, ConfigAppWidgetCoordinator, ConfigAppWidgetEvent>(
    injector.instance(),
    injector.instance(),
    injector,
    parentViewControllerId = parentViewId
) {

    /**
     * The state is turned into a map by first converting it with toRD.
     */
    override fun ConfigAppWidgetViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun info(
            type: AppWidgetType,
            identifier: WidgetIdentifier
        ): ViewControllerInfo {
            return ViewControllerInfo(
                "ConfigAppWidget", mapOf(
                    "type" to type.toSerializable().stringify(),
                    "id" to identifier.toSerializable().stringify()
                ),
                IdGenerator.newId()
            )
        }

        fun newInstance(
            info: ViewControllerInfo,
            injector: DirectDI
        ): ConfigAppWidgetViewController {
            val id = info.id
            // The !! throws if getSerializable returns null for this key, so info should come from
            // info().
            val type = info.getSerializable("type", AppWidgetTypeSerializable.serializer())!!.toAppWidgetType()
            val identifier = info.getSerializable("id", WidgetIdentifierSerializable.serializer())!!.toWidgetIdentifier()
            return ConfigAppWidgetModule(id, type, identifier).module.extend(injector).instance()
        }
    }
}
