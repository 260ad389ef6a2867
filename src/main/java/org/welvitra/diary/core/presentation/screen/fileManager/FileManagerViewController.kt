/*
 * Defines the file manager's view controller and the factory that builds it from controller info.
 * newInstance extends the caller's injector with a FileManagerModule for this id, parent and
 * decoded config. It then resolves the controller from that extended injector, so its state and
 * coordinator come from the same module.
 */
package org.welvitra.diary.core.presentation.screen.fileManager

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import serializable.FileManagerViewSerializable

import utils.extend

class FileManagerViewController(
        override val id: ViewControllerId,
        parentViewId: ViewControllerId?,
        injector: DirectDI
): BaseKodeinViewController<FileManagerViewState, FileManagerCoordinator, FileManagerEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector,
        parentViewControllerId = parentViewId
) {
    /**
     * State is turned into a map by way of its toRD form.
     */
    override fun FileManagerViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(
                info: ViewControllerInfo,
                injector: DirectDI
        ): FileManagerViewController {
            val id = info.id
            val parent = info.parent
            val injectorExtended =
                    FileManagerModule(id, parent, info.getConfigsOrNull(FileManagerViewSerializable.serializer())?.toFileManagerView()).module.extend(injector)
            return injectorExtended.instance()
        }
    }
}
