/*
 * Builds the dependency-injection module for one color picker screen, binding its view state,
 * coordinator and view controller as singletons.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import java.io.File
import org.kodein.di.*
import presentation.communication.ViewControllerId

data class ColorPickerModule(val viewControllerId: ViewControllerId,
                             val parentViewControllerId: ViewControllerId?,
                             val cover: File?) {
    val module = DI.Module("ColorPicker") {
        // The view state only learns whether a cover file was given, while the coordinator
        // receives the file itself.
        bind { singleton { ColorPickerViewState(cover != null) } }
        // Both composers resolve the view state to the singleton bound above, so they share one
        // state object.
        bind { singleton { ColorPickerCoordinator(cover, instance(), instance(), ColorPickerEventComposer(instance(), instance(), instance()), ColorPickerResultComposer(instance())) } }
        bind { singleton { ColorPickerViewController(viewControllerId, parentViewControllerId, directDI)}}
    }
}
