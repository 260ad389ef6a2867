/*
 * Builds a per-screen Kodein module that binds the file manager's view state, coordinator and view
 * controller as singletons, using the controller id, parent id and optional config held by this
 * data class.
 */
package org.welvitra.diary.core.presentation.screen.fileManager

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

import ui.FileManagerView

data class FileManagerModule(
        val viewControllerId: ViewControllerId,
        val parent: ViewControllerId?,
        val config: FileManagerView?
) {

    val module = DI.Module("FileManager") {

        bind<FileManagerViewState>() with singleton {
            // A null config falls back to a view named "empty" with a null second argument.
            FileManagerViewState(config ?: FileManagerView("empty", null))
        }

        bind<FileManagerCoordinator>() with singleton {
            FileManagerCoordinator(instance(), instance(), FileManagerEventComposer(instance(), directDI), FileManagerResultComposer(instance()))
        }

        bind<FileManagerViewController>() with singleton {
            FileManagerViewController(viewControllerId, parent, directDI)
        }

    }

}
