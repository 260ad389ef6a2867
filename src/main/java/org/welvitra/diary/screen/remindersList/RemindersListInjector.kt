/*
 * Dagger component for the reminders list screen. It lives in activity scope on top of the
 * user-scope component, injects the view controller and supplies its coordinator.
 */
package org.welvitra.diary.screen.remindersList

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(modules = [RemindersListModule::class, ActivityScopeModule::class], dependencies = [UserScopeInjector::class])
interface RemindersListInjector: Injector<RemindersListViewController, RemindersListCoordinator> {

}
