/*
 * Connects the color picker presenter to the view layer. newInstance decodes the cover file and
 * current color from the view parameters, builds a provider container and takes the controller
 * from it. UI events become color picker events through the strings helper, and the view state is
 * sent out as a map.
 */
package app.ixbetro.ixbetro.screen.colorPicker

import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getMapNullable
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerCoordinator
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerEvent
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerStringsHelper
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * Both injector.instance() calls resolve by the expected parameter types, so they pick up the view
 * state and coordinator singletons from the container passed in.
 */
class ColorPickerViewController(override val viewId: String, injector: DirectDI):
        BaseKodeinViewController<ColorPickerViewState, ColorPickerCoordinator, ColorPickerEvent>(injector.instance(), injector.instance(), injector) {

    override fun convertToEvent(uiEvent: UIEvent): ColorPickerEvent {
        return ColorPickerStringsHelper.toEvent(uiEvent)
    }

    override fun ColorPickerViewState.toMap(): Map<String,Any?> {return toRD().toMap()}

    companion object{
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): ColorPickerViewController{
            // A null map for either key leaves that argument null, which gives a state with
            // hasFile false or no current color.
            return ColorPickerKodeinProvider(info.viewId,
                    viewsScopeInjector,
                    info.params.getMapNullable("cover")?.let { MapToObject.toFile(it) },
                    info.params.getMapNullable("currentColor")?.let { MapToObject.toColor(it) }
            ).kodein.instance()
        }
    }
}
