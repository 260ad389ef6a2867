/*
 * Hosts the sticker picker screen on a Kodein-backed base controller that receives view state and
 * coordinator from the given injector, and exposes the state as a map via toRD.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import utils.extend

class StickerPickerViewController(override val id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI) :
    BaseKodeinViewController<StickerPickerViewState, StickerPickerCoordinator, StickerPickerEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector, parentViewControllerId = parentViewControllerId

    ) {

    companion object {
        /**
         * Builds a child container from the given injector plus this screen's module, then
         * resolves the controller from it.
         */
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): StickerPickerViewController = StickerPickerModule(info.id, info.parent).module.extend(injector).instance()
    }

    override fun StickerPickerViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
