/*
 * Declares the Dagger component for the lock-screen PIN screen, using user-scope bindings plus
 * SetLockScreenPinModule.
 */
package app.ixbetro.ixbetro.screen.setLockScreenPin

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinCoordinator

/**
 * Each instance of this component keeps its own ScreenScope objects.
 */
@ScreenScope
@Component(dependencies = [UserScopeInjector::class], modules = [SetLockScreenPinModule::class])
interface SetLockScreenPinInjector : Injector<SetLockScreenPinViewController, SetLockScreenPinCoordinator>
