/*
 * Declares the activity-scoped Dagger component for the input dialog. It depends on
 * UserScopeInjector for user-level bindings and adds the dialog's own module plus the shared
 * activity module.
 */
package org.welvitra.diary.screen.inputDialog

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = [UserScopeInjector::class], modules = [InputDialogModule::class, ActivityScopeModule::class])
interface InputDialogInjector: Injector<InputDialogViewController, InputDialogCoordinator>
