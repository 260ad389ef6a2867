/*
 * Builds a Kodein DI module, named by uid, that wires the user screen. It first imports the
 * widgets module under a child id derived from viewControllerId. It then binds UserViewController,
 * whose widgets controller comes from that import and whose coordinator and state are resolved
 * from whatever container includes this module.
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
import presentation.communication.forChild

data class UserViewModule(val viewControllerId: ViewControllerId, val uid: String){

    val module = DI.Module(name = uid){

        val id = viewControllerId.forChild("Widgets")
        import(WidgetsModule(id, viewControllerId).module)

        // As a singleton, the controller is built lazily on first lookup and reused for the rest
        // of that container's life.
        bind<UserViewController>() with singleton {
            UserViewController(
                viewControllerId,
                instance<UserCoordinator>(),
                instance<UserViewState>(),
                directDI.also { loge { "UserKodeinProvider kodeinBind userViewController: ok" } },
                instance<WidgetsViewController>()
            )

        }


    }
}
