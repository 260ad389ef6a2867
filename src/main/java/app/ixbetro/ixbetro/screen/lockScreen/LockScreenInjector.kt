/*
 * Declares the lock screen's screen-scoped Dagger component, built on top of the user-scope
 * component.
 */
package app.ixbetro.ixbetro.screen.lockScreen

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenCoordinator

@ScreenScope
@Component(dependencies = [UserScopeInjector::class], modules = [LockScreenModule::class])
interface LockScreenInjector: org.welvitra.diary.appcore.architecture.Injector<LockScreenViewController, LockScreenCoordinator> {
}
