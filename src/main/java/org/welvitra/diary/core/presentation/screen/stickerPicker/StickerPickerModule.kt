/*
 * Declares a Kodein module for one sticker picker screen, binding view state, coordinator and view
 * controller as singletons, so each is built once per container that includes this module.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class StickerPickerModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?
) {
    val module = DI.Module(name = "StickerPicker", init = {

        bind<StickerPickerViewState>() with singleton {
            StickerPickerViewState()
        }
        bind<StickerPickerCoordinator>() with singleton {
            val viewState = instance<StickerPickerViewState>()
            val evenComposer = StickerPickerEventComposer(instance(), directDI)
            // Resolves the singleton view state, so the result composer and the coordinator update
            // the same state object.
            val resultComposer = StickerPickerResultComposer(instance())
            StickerPickerCoordinator(viewState, evenComposer, resultComposer)
        }
        bind<StickerPickerViewController>() with singleton {
            StickerPickerViewController(viewControllerId, parentViewControllerId, directDI)
        }
    })
}
