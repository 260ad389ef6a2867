/*
 * Builds the controller for a note widget's configuration screen. `info` writes the widget
 * identifier into the `"widgetId"` parameter as a serialized string, and `newInstance` parses that
 * string back with the same serializer. `newInstance` then resolves the controller from a
 * `ConfigNoteWidgetModule` extended with the given injector. The notes list controller is passed
 * to the base class in a map keyed by its id, and the state is rendered by first converting it to
 * render data and then to a map.
 */
package org.welvitra.diary.core.presentation.screen.configNoteWidget

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import component.widget.WidgetIdentifier
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.notesList.NotesListViewController
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.WidgetIdentifierSerializable
import serializable.toSerializable
import utils.extend

class ConfigNoteWidgetViewController (
        override val id: ViewControllerId,
        notesList: NotesListViewController,
        injector: DirectDI
): BaseKodeinViewController<ConfigNoteWidgetViewState, ConfigNoteWidgetCoordinator, ConfigNoteWidgetEvent>(
        injector.instance(),
        injector.instance(),
        injector,
        hashMapOf(notesList.id to notesList)
) {
    /**
     * The state goes through `toRD` first, so the map keys are those written by
     * `RDConfigNoteWidgetState.toMap`.
     */
    override fun ConfigNoteWidgetViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): ConfigNoteWidgetViewController {
            // The key must match the `"widgetId"` key written by `info`, or the identifier cannot
            // be rebuilt.
            val widgetId = parse(WidgetIdentifierSerializable.serializer(), info.params.getStringFromMap("widgetId")).toWidgetIdentifier()
            return ConfigNoteWidgetModule(info, widgetId, injector).module.extend(injector).instance()
        }

        /**
         * The same stringified identifier is used as the differentiator, so configuration screens
         * for different widgets get different infos of one type.
         */
        fun info(widgetId: WidgetIdentifier): ViewControllerInfo {
            return ViewControllerInfo(
                    type = "ConfigNoteWidget",
                    params = mapOf(
                            "widgetId" to widgetId.toSerializable().stringify()
                    ),
                    differentiator = widgetId.toSerializable().stringify()
            )
        }
    }
}
