/*
 * Builds a direct Kodein container for the about screen that inherits every binding of the
 * views-scope injector and adds singletons for view state, coordinator and view controller.
 */
package org.welvitra.diary.core.presentation.screen.about

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getEncryptionKey
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class AboutKodeinProvider(val info: ViewInfo, val viewsScopeInjector: DirectDI)  {
    val kodein = DI.direct {
        extend(viewsScopeInjector)
        // Singletons are per provider instance, since each provider builds its own container.
        bind<AboutViewState>() with singleton {
            AboutViewState(
                    versionName = instance(tag = "appVersionName"),
                    encryptionKey = instance<Preferences>().getEncryptionKey()
            )
        }
        bind<AboutCoordinator>() with singleton {
            AboutCoordinator(
                    instance<Repositories>(), instance(), AboutEventComposer(instance(), instance()), AboutResultComposer(instance())
            )
        }


        bind<AboutViewController>() with singleton {
            // directDI here is this container, so the controller can reach the bindings above.
            AboutViewController(ViewControllerId(info.type, info.viewId), directDI)
        }
    }
}
