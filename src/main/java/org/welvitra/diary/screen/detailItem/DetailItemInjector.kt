/*
 * Dagger component for the detail-item screen. It combines DetailItemModule with the
 * activity-scope module, takes bindings from UserScopeInjector, and keeps one instance of each
 * @ActivityScope binding.
 */
package org.welvitra.diary.screen.detailItem

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Component(modules = [DetailItemModule::class, ActivityScopeModule::class],
        dependencies = [UserScopeInjector::class])
@ActivityScope
interface DetailItemInjector: Injector<DetailItemViewController, DetailItemCoordinator>
