/*
 * Dagger component for the encryption screen, built from EncryptionModule and ActivityScopeModule
 * on top of the user-scope injector, with activity-scoped bindings.
 */
package org.welvitra.diary.screen.encryption

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Component(modules = arrayOf(EncryptionModule::class, ActivityScopeModule::class), dependencies = arrayOf(UserScopeInjector::class))
@ActivityScope
interface EncryptionInjector : Injector<EncryptionViewController, EncryptionCoordinator>
