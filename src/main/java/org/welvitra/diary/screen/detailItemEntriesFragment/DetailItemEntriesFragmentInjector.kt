/*
 * Activity-scoped Dagger component for the entries fragment, built on the user-scope injector plus
 * this screen's module and the shared activity-scope module; Dagger generates the builder the view
 * controller calls.
 */
package org.welvitra.diary.screen.detailItemEntriesFragment

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = [UserScopeInjector::class],
        modules = [DetailItemEntriesFragmentModule::class, ActivityScopeModule::class])
interface DetailItemEntriesFragmentInjector: Injector<DetailItemEntriesFragmentViewController, DetailItemEntriesFragmentCoordinator>
