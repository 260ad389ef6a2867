/*
 * Activity-scoped Dagger component for the reorder screen, built on user-scope dependencies and
 * typed by Injector over its view controller and coordinator.
 */
package org.welvitra.diary.screen.reorder

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Component(dependencies = [UserScopeInjector::class], modules = [ReorderModule::class, ActivityScopeModule::class])
@ActivityScope
interface ReorderInjector: Injector<ReorderViewController, ReorderCoordinator> {
}
