/*
 * Screen-scoped Dagger component that depends on the user-scope component, combines EntryModule
 * with CommentsListModule, and is typed as an Injector over EntryViewController and
 * EntryCoordinator.
 */
package app.ixbetro.ixbetro.screen.entry

import app.ixbetro.ixbetro.di.CommentsListModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator

@ScreenScope
@Component(
        dependencies = arrayOf((UserScopeInjector::class)),
        modules = arrayOf(EntryModule::class, CommentsListModule::class)
)
interface EntryInjector: Injector<EntryViewController, EntryCoordinator> {

}
