/*
 * Builds a Kodein DI module, named by uid, that wires the user screen controller for one view. It
 * imports the widgets module under an id derived from viewId, then binds UserViewController as a
 * singleton built from the coordinator, state and widgets controller resolved from the container.
 */
package org.welvitra.diary.core.presentation.screen.user

import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.widgets.WidgetsModule
import org.welvitra.diary.core.presentation.screen.widgets.WidgetsViewController
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class UserKodeinProvider (
    val viewId: String,
    val uid: String
) {
    val module = DI.Module(uid) {
        val kodeinBind = this
        // This id goes both to the widgets module as its second argument and to the controller;
        // for viewId "main" the widgets id is ("Widgets", "mainWidgets").
        val id = ViewControllerId("User", viewId)
        import(WidgetsModule(ViewControllerId("Widgets", viewId + "Widgets"), id).module)

        kodeinBind.bind<UserViewController>() with singleton {
            val coordinator: UserCoordinator = instance()
            val state: UserViewState = instance()
            loge { "UserKodeinProvider kodeinBind userViewController: ok" }
            val controller: WidgetsViewController = instance()
            UserViewController(id, coordinator, state, directDI, controller)
        }

    }
}
