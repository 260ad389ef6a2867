/*
 * Builds the color picker screen controller from a controller description and turns its view state
 * into a map for rendering.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import java.io.File
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.communication.getStringNullableFromMap
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class ColorPickerViewController(override val id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI): BaseKodeinViewController<ColorPickerViewState, ColorPickerCoordinator, ColorPickerEvent>(injector.instance<ColorPickerViewState>(), injector.instance<ColorPickerCoordinator>(), injector, parentViewControllerId = parentViewControllerId) {

    /**
     * The map is produced from the render-data snapshot, so its keys are the ones written by
     * RDColorPickerState.toMap.
     */
    override fun ColorPickerViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(injector: DirectDI, info: ViewControllerInfo): ColorPickerViewController {
            val id = info.id
            val parent = info.parent
            // A missing or null "cover" parameter leaves file null. Any other string is wrapped as
            // a File path without checking that it exists.
            val file: File? = info.params.getStringNullableFromMap("cover")?.let { File(it) }
            val module = ColorPickerModule(
                id, parent, file
            )
            // The controller is resolved from the module extended with the given injector, so the
            // view state and coordinator it is built with come from those bindings.
            return module.module.extend(injector).instance()
        }
    }
}
