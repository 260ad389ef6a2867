/*
 * Declares the Dagger component for the encryption screen at @ScreenScope, taking user-level
 * objects from a UserScopeInjector dependency and screen objects from EncryptionModule.
 */
package app.ixbetro.ixbetro.screen.encryption

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.encryption.EncryptionCoordinator

@ScreenScope
@Component(dependencies = [(UserScopeInjector::class)], modules = [EncryptionModule::class])
interface EncryptionInjector : Injector<EncryptionViewController, EncryptionCoordinator> {
}
